/*
 * Sets FrgScoreList's retrofitInterface field from a Provider; the fragment needs this filled
 * before it builds its presenter.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class FrgScoreList_MembersInjector implements MembersInjector<FrgScoreList> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public FrgScoreList_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<FrgScoreList> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new FrgScoreList_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(FrgScoreList instance) {
    // Takes one instance from the provider on each call and passes it to the static setter, which
    // writes the public field directly.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(FrgScoreList instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
