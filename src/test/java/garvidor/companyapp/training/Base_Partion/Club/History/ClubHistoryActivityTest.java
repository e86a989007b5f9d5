/*
 * Checks the club request history. The signed-in user's two requests must be listed newest first
 * with a coloured state, a tap must open the request, and paging must stop after a page shorter
 * than a full one.
 */
package garvidor.companyapp.training.Base_Partion.Club.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Club.Show.ClubShowCardActivity;
import garvidor.companyapp.training.R;

public class ClubHistoryActivityTest extends AppTestBase {

    @Test
    public void listsTheUsersOwnRequestsNewestFirstAndOpensOne() {
        ClubHistoryActivity history = launch(ClubHistoryActivity.class);
        // The user has two requests, so the list is complete once two rows are attached.
        waitFor(() -> history.rvList.getChildCount() == 2);
        TextView newest = history.rvList.getChildAt(0).findViewById(R.id.tvState);
        TextView oldest = history.rvList.getChildAt(1).findViewById(R.id.tvState);
        assertEquals("نیاز به اصلاح", newest.getText().toString());
        // A request returned for correction is shown in red, and an active one in green.
        assertEquals(app.getColor(R.color.red_900), newest.getCurrentTextColor());
        assertEquals("فعال", oldest.getText().toString());
        assertEquals(app.getColor(R.color.green_009e4e), oldest.getCurrentTextColor());

        click(history.rvList.getChildAt(0).findViewById(R.id.llItem));
        Intent show = nextStarted();
        assertEquals(ClubShowCardActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("req-2002", show.getStringExtra("uuid"));
    }

    @Test
    public void pagingStopsAfterAShortPage() {
        ClubHistoryActivity history = launch(ClubHistoryActivity.class);
        waitFor(() -> history.rvList.getChildCount() == 2);
        history.rvList.scrollToPosition(1);
        // Gives any next-page load a turn before the check that none started.
        waitFor(() -> true);
        assertFalse(shown(history.rlLoading));
        // Two rows make a short page, so only the first request was sent.
        assertEquals(1, requests("club/history"));
    }
}
