/*
 * Declares what Global's getGitHubComponent returns: a getter for the API interface, used by
 * UnauthorizedLogout and by the tests, plus one inject method per screen that takes the screen
 * instance to fill.
 */
package garvidor.companyapp.training.Network;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Club.Form.ClubFormActivity;
import garvidor.companyapp.training.Base_Partion.Club.History.ClubHistoryActivity;
import garvidor.companyapp.training.Base_Partion.Club.Intro.ClubIntroActivity;
import garvidor.companyapp.training.Base_Partion.Club.Show.ClubShowCardActivity;
import garvidor.companyapp.training.Base_Partion.Discount.Act_DiscountList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.FrgHistoryList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.FrgScoreList;

/**
 * Hands the one RetrofitApiInterface to the screens that ask for it.
 */
public interface GitHubComponent {

    /**
     * Callers chain off this getter, as in getGitHubComponent().retrofitApiInterface(), and send
     * every request through the object it returns.
     */
    RetrofitApiInterface retrofitApiInterface();

    void inject_packet_list(Act_List_Buy_Packet activity);

    void inject_category(Act_Category activity);

    void inject_club_form(ClubFormActivity activity);

    void inject_club_history(ClubHistoryActivity activity);

    void inject_club_intro(ClubIntroActivity activity);

    void inject_club_show(ClubShowCardActivity activity);

    void inject_discount_list(Act_DiscountList activity);

    void inject_scoreConvertAndHistory(ActScoreConvertAndHistory activity);

    /**
     * Shares its name with the next method; Java picks the overload from the argument's static
     * type, FrgHistoryList here and FrgScoreList below.
     */
    void inject_scoreList(FrgHistoryList fragment);

    void inject_scoreList(FrgScoreList fragment);
}
