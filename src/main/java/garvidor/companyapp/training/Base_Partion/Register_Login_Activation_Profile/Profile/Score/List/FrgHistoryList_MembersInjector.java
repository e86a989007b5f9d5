/*
 * Sets FrgHistoryList's retrofitInterface field from a Provider; the fragment needs this filled
 * before it builds its presenter.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class FrgHistoryList_MembersInjector implements MembersInjector<FrgHistoryList> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public FrgHistoryList_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<FrgHistoryList> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new FrgHistoryList_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(FrgHistoryList instance) {
    // Takes one instance from the provider on each call and hands it to the static setter, which
    // writes the public field directly.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(FrgHistoryList instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
