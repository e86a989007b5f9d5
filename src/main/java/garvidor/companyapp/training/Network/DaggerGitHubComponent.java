/*
 * Wraps the one RetrofitApiInterface from Global in a Provider. Each GitHubComponent inject method
 * hands that same instance to a screen, either through the screen's MembersInjector or by
 * assigning the screen's field. retrofitApiInterface() returns the same object to callers that
 * take it directly, such as BaseListFragment. Global calls create once in onCreate, so every
 * screen shares one client and one set of session headers.
 */
package garvidor.companyapp.training.Network;

import javax.inject.Provider;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Club.Form.ClubFormActivity;
import garvidor.companyapp.training.Base_Partion.Club.Form.ClubFormActivity_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Club.History.ClubHistoryActivity;
import garvidor.companyapp.training.Base_Partion.Club.History.ClubHistoryActivity_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Club.Intro.ClubIntroActivity;
import garvidor.companyapp.training.Base_Partion.Club.Intro.ClubIntroActivity_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Club.Show.ClubShowCardActivity;
import garvidor.companyapp.training.Base_Partion.Club.Show.ClubShowCardActivity_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Discount.Act_DiscountList;
import garvidor.companyapp.training.Base_Partion.Discount.Act_DiscountList_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.FrgHistoryList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.FrgHistoryList_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.FrgScoreList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.FrgScoreList_MembersInjector;

/**
 * Written by hand in the shape Dagger generates: one provider of the shared RetrofitApiInterface,
 * handed on through the MembersInjectors, or set directly where a screen has none.
 */
public final class DaggerGitHubComponent implements GitHubComponent {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  private DaggerGitHubComponent(final RetrofitApiInterface retrofitApiInterface) {
    // The lambda returns the captured instance, so every get() yields the same object and no new
    // client is built.
    this.retrofitApiInterfaceProvider = () -> retrofitApiInterface;
  }

  /**
   * The constructor is private, so this static factory is the only way to build the component.
   */
  public static GitHubComponent create(RetrofitApiInterface retrofitApiInterface) {
    return new DaggerGitHubComponent(retrofitApiInterface);
  }

  @Override
  public RetrofitApiInterface retrofitApiInterface() {
    // Lets screens without an inject method take the interface directly.
    return retrofitApiInterfaceProvider.get();
  }

  @Override
  public void inject_packet_list(Act_List_Buy_Packet activity) {
    // Assigns the activity's field directly, because this screen is not set up through a
    // MembersInjector.
    activity.retrofitApi = retrofitApiInterfaceProvider.get();
  }

  @Override
  public void inject_category(Act_Category activity) {
    activity.retrofitApi = retrofitApiInterfaceProvider.get();
  }

  @Override
  public void inject_club_form(ClubFormActivity activity) {
    // The MembersInjector performs the assignment, so the screen's field keeps the name its
    // injector expects.
    ClubFormActivity_MembersInjector.injectRetrofitInterface(activity, retrofitApiInterfaceProvider.get());
  }

  @Override
  public void inject_club_history(ClubHistoryActivity activity) {
    ClubHistoryActivity_MembersInjector.injectRetrofitInterface(activity, retrofitApiInterfaceProvider.get());
  }

  @Override
  public void inject_club_intro(ClubIntroActivity activity) {
    ClubIntroActivity_MembersInjector.injectRetrofitInterface(activity, retrofitApiInterfaceProvider.get());
  }

  @Override
  public void inject_club_show(ClubShowCardActivity activity) {
    ClubShowCardActivity_MembersInjector.injectRetrofitInterface(activity, retrofitApiInterfaceProvider.get());
  }

  @Override
  public void inject_discount_list(Act_DiscountList activity) {
    Act_DiscountList_MembersInjector.injectRetrofitInterface(activity, retrofitApiInterfaceProvider.get());
  }

  @Override
  public void inject_scoreConvertAndHistory(ActScoreConvertAndHistory activity) {
    // Assigned straight to the field, the same way as the packet list and category screens.
    activity.retrofitApiInterface = retrofitApiInterfaceProvider.get();
  }

  /**
   * Two overloads share this name. Java picks one by the argument's static type, so FrgHistoryList
   * and FrgScoreList each reach their own injector.
   */
  @Override
  public void inject_scoreList(FrgHistoryList fragment) {
    FrgHistoryList_MembersInjector.injectRetrofitInterface(fragment, retrofitApiInterfaceProvider.get());
  }

  @Override
  public void inject_scoreList(FrgScoreList fragment) {
    FrgScoreList_MembersInjector.injectRetrofitInterface(fragment, retrofitApiInterfaceProvider.get());
  }
}
