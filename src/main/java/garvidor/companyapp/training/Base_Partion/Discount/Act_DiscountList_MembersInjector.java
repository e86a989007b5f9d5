/*
 * Sets Act_DiscountList's retrofitApiInterface from a Provider: injectMembers asks the provider
 * for an instance on each call and passes it to the static helper, which writes the public field
 * directly. create only wraps the constructor, returning the MembersInjector type.
 */
package garvidor.companyapp.training.Base_Partion.Discount;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_DiscountList_MembersInjector implements MembersInjector<Act_DiscountList> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_DiscountList_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_DiscountList> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_DiscountList_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_DiscountList instance) {
    // Whether repeated calls share one instance depends on the provider passed in.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

  public static void injectRetrofitInterface(
      Act_DiscountList instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
