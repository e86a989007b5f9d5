/*
 * Injects ClubHistoryActivity's dependencies through Dagger. injectMembers takes a
 * RetrofitApiInterface from the provider and stores it in the activity's retrofitApiInterface
 * field. Only that one field is set, and the provider is asked for a value on every injection.
 */
package garvidor.companyapp.training.Base_Partion.Club.History;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class ClubHistoryActivity_MembersInjector implements MembersInjector<ClubHistoryActivity> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public ClubHistoryActivity_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<ClubHistoryActivity> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new ClubHistoryActivity_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(ClubHistoryActivity instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Static, so a caller that already holds an interface can set the field without going through a
   * provider.
   */
  public static void injectRetrofitInterface(ClubHistoryActivity instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
