/*
 * Supplies ClubFormActivity with its Retrofit API interface by copying a value from a Dagger
 * provider into the activity's field.
 */
package garvidor.companyapp.training.Base_Partion.Club.Form;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class ClubFormActivity_MembersInjector implements MembersInjector<ClubFormActivity> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public ClubFormActivity_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<ClubFormActivity> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new ClubFormActivity_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(ClubFormActivity instance) {
    // Asks the provider anew on each injection, so whether the same instance is reused depends on
    // the provider's binding.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Static, so a component can set the field from an instance it already holds without going
   * through the provider.
   */
  public static void injectRetrofitInterface(ClubFormActivity instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
