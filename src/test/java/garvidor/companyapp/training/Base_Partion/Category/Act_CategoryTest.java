package garvidor.companyapp.training.Base_Partion.Category;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;

public class Act_CategoryTest extends AppTestBase {

    @Test
    public void aSessionThatLoggedOutGets401AndTheScreenEndsInLogoutAndSplash() {
        ClsSharedPreference pref = new ClsSharedPreference(app);
        String token = pref.get_api_token();
        Act_Category first = launch(Act_Category.class);
        waitFor(() -> first.tvNoitem.getVisibility() != android.view.View.VISIBLE && first.rvList.getAdapter() != null);

        first.SetLogOut();
        waitFor(() -> requests("user/logout") == 1);
        assertEquals("", pref.get_uuid());

        // the old session, used again, is refused
        pref.set_api_token(token);
        pref.set_uuid("u-1001");
        nextStarted();
        launch(Act_Category.class);
        waitFor(() -> pref.get_uuid().isEmpty());
        Intent splash = nextStarted();
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
    }
}
