/*
 * Fills ClubIntroActivity's injected field. injectMembers asks the provider for a value on each
 * call and assigns it to the public retrofitApiInterface field, which therefore cannot be private.
 * create and the constructor build the same injector; injectRetrofitInterface can also be called
 * directly with any instance.
 */
package garvidor.companyapp.training.Base_Partion.Club.Intro;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class ClubIntroActivity_MembersInjector implements MembersInjector<ClubIntroActivity> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public ClubIntroActivity_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<ClubIntroActivity> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new ClubIntroActivity_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(ClubIntroActivity instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(ClubIntroActivity instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
