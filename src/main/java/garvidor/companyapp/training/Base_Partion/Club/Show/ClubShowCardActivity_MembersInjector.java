/*
 * Fills the activity's injected RetrofitApiInterface field. injectMembers takes a value from the
 * provider on each call and assigns it through the static injectRetrofitInterface, which writes
 * the field directly and so needs it to be non-private.
 */
package garvidor.companyapp.training.Base_Partion.Club.Show;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class ClubShowCardActivity_MembersInjector implements MembersInjector<ClubShowCardActivity> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public ClubShowCardActivity_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<ClubShowCardActivity> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new ClubShowCardActivity_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(ClubShowCardActivity instance) {
        // Each call asks the provider again; whether that yields a shared instance depends on how
        // the provider is scoped.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(ClubShowCardActivity instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApiInterface = retrofitInterface;
    }
}
