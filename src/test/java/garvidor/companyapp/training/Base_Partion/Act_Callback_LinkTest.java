/*
 * Checks that Act_Callback_Link passes every VIEW link on to Splash, copying its type and value
 * query parameters into extras only for the app's own scheme.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;

public class Act_Callback_LinkTest extends AppTestBase {

    private Intent open(String link) {
        launch(Act_Callback_Link.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return nextStarted();
    }

    @Test
    public void aLinkOfTheAppReachesSplashWithItsTypeAndValue() {
        Intent splash = open("sampleacademy://open?type=course&value=tr-1");
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        assertEquals("course", splash.getStringExtra("type_link"));
        assertEquals("tr-1", splash.getStringExtra("value_link"));

        // Feeds the forwarded intent to Splash itself, showing the extras still let it draw its
        // title text.
        Splash screen = launch(Splash.class, splash);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("آکادمی آموزشی"));
    }

    @Test
    public void aLinkWithoutTheAppsNameReachesSplashWithNoExtras() {
        // The same query parameters under a web scheme give no extras, so the scheme alone
        // decides.
        Intent splash = open("https://other.example/open?type=course&value=tr-1");
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        assertNull(splash.getStringExtra("type_link"));
        assertNull(splash.getStringExtra("value_link"));
    }
}
