package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter;

import android.content.Context;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Adapter.AdapterScoreList;

/**
 * The score history's rows: each change of score with its points and date, as the score list
 * shows them.
 */
public class AdapterScoreHistory extends AdapterScoreList {

    public AdapterScoreHistory(Context context) {
        super(context);
    }
}
