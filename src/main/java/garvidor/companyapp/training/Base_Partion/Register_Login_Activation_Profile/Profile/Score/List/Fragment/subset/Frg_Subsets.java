package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Fragment.subset;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Fragment.best.Frg_Best_Seller;

/**
 * The users this user brought in, each with their score, in the same list as the best users.
 */
public class Frg_Subsets extends Frg_Best_Seller {

    @Override
    protected void load(String api_token, String uuid) {
        scoreListPresenter.getSubsets(api_token, uuid);
    }
}
