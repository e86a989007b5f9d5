/*
 * Checks the club intro screen. Its text must load, and its buttons must open the history and the
 * card choice dialog. While the screen is loading, a tap must not reach the submit button beneath
 * the loading panel.
 */
package garvidor.companyapp.training.Base_Partion.Club.Intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Club.Dialog.Dialog_ClubSelectCard;
import garvidor.companyapp.training.Base_Partion.Club.History.ClubHistoryActivity;
import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubCards;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class ClubIntroActivityTest extends AppTestBase {

    @Test
    public void showsTheClubTextAndOpensHistoryAndTheCardChoice() {
        ClubIntroActivity intro = launch(ClubIntroActivity.class);
        waitFor(() -> intro.tvText.getText().length() > 0);
        assertTrue(intro.tvText.getText().toString().contains("باشگاه مشتریان"));

        click(intro.findViewById(R.id.tvHistory));
        assertEquals(ClubHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(intro.findViewById(R.id.tvSubmit));
        Intent choice = nextStarted();
        assertEquals(Dialog_ClubSelectCard.class.getName(), choice.getComponent().getClassName());
        // The cards travel as a JSON string, so they are decoded before comparing; the second one
        // is the physical card.
        SerClubCards cards = Global.convertStringToObj(choice.getStringExtra("club_cards"), SerClubCards.class);
        assertEquals(2, cards.getData().size());
        assertEquals("کارت فیزیکی", cards.getData().get(1).getTitle());
    }

    @Test
    public void aTapOnTheLoadingPanelDoesNotReachTheButtonUnderIt() {
        // Everything inside runs while the server's monitor is held, so the screen is expected to
        // still be loading when the taps arrive.
        synchronized (server) {
            ClubIntroActivity intro = launch(ClubIntroActivity.class);
            View submit = intro.findViewById(R.id.tvSubmit);
            int[] at = new int[2];
            // The taps aim at the centre of the submit button, computed from its window position
            // plus half its size.
            submit.getLocationInWindow(at);
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
                intro.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                        at[0] + submit.getWidth() / 2f, at[1] + submit.getHeight() / 2f, 0));
            // Runs the queued main-thread work, so any click the events caused would already have
            // fired.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No started activity means the loading panel took the taps.
        assertNull(nextStarted());
    }
}
