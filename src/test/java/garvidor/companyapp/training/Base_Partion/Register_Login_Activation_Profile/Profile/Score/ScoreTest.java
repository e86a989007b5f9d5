/*
 * Tests the score screens: the four-tab Act_Score_Fragment and the conversion screen that trades
 * points for wallet credit. tabs() and convertScreen() wait until every list shows its seeded
 * rows, and convert() picks an option, submits and accepts the confirmation dialog. addRows()
 * grows a seeded server table so paging can be exercised, and laterPages() counts logged requests
 * for a path other than page 1. The tests check the shown score, the wallet, paging counts,
 * reloads on tab selection, recreation, and an EventBus score update that reaches a stopped
 * screen.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Act_Score_Fragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class ScoreTest extends AppTestBase {

    private Act_Score_Fragment tabs() {
        Act_Score_Fragment tabs = launch(Act_Score_Fragment.class);
        // Child counts show rows that were actually laid out: 3 score ways, 3 history rows, 3 best
        // sellers and 2 subsets from the seed. The null check is needed because the first
        // fragment's list may not exist yet when waiting starts.
        waitFor(() -> tabs.scoreListFragment.rvList != null && tabs.scoreListFragment.rvList.getChildCount() == 3
                && tabs.historyListFragment.rvList.getChildCount() == 3 && tabs.bestSellerFragment.rvList.getChildCount() == 3
                && tabs.subsetsFragment.rvList.getChildCount() == 2);
        return tabs;
    }

    private ActScoreConvertAndHistory convertScreen() {
        ActScoreConvertAndHistory screen = launch(ActScoreConvertAndHistory.class);
        waitFor(() -> screen.rvListConvert.getChildCount() == 3 && screen.rvList.getAdapter() != null
                && screen.rvList.getAdapter().getItemCount() == 3);
        return screen;
    }

    private void convert(ActScoreConvertAndHistory screen, int option) {
        // option is a row position in rvListConvert, where each row carries its own radioButton; 0
        // picks the first.
        click(screen.rvListConvert.getChildAt(option).findViewById(R.id.radioButton));
        click(screen.tvSubmit);
        // Accepts the confirmation dialog opened by tvSubmit, the most recent one shown.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
    }

    @Test
    public void theFourTabsShowTheUsersScoreListsAndASelectedTabReloads() {
        Act_Score_Fragment tabs = tabs();
        assertEquals("1200", tabs.scoreListFragment.tvScore.getText().toString());
        assertTrue(texts(tabs.scoreListFragment.rvList).contains("معرفی هر دوست"));
        assertTrue(texts(tabs.historyListFragment.rvList).contains("معرفی رضا کریمی"));
        assertTrue(texts(tabs.bestSellerFragment.rvList.getChildAt(0)).contains("علی رضایی"));
        assertTrue(texts(tabs.subsetsFragment.rvList).contains("مریم احمدی"));

        // Setting the current item to 0 is expected to reload the best-seller list, raising
        // score/best requests to 2.
        tabs.viewpager.setCurrentItem(0);
        waitFor(() -> requests("score/best") == 2);
    }

    /** Rows added to a seeded table, each a copy of its first row under a new title. */
    private void addRows(String table, int count) {
        for (int i = 0; i < count; i++) {
            // deepCopy keeps each new row separate from row 0, so the new title does not change
            // the original.
            JsonObject row = server.db.getAsJsonArray(table).get(0).getAsJsonObject().deepCopy();
            row.addProperty("title", table + " " + i);
            server.db.getAsJsonArray(table).add(row);
        }
    }

    /** How many further pages of an endpoint were asked for. */
    private long laterPages(String path) {
        synchronized (server.log) {
            // The shared log is read under its own lock. The path plus a space keeps similar paths
            // from matching, and lines with page=1 are dropped. For example, a line for
            // "score/list" with page=2 counts, while one with page=1 does not.
            return server.log.stream().filter(line -> line.startsWith(path + " ") && !line.contains("page=1")).count();
        }
    }

    @Test
    public void theHistoryTabShowsTenRowsThenAsksOnceForTheRestAtTheEnd() {
        // 14 copies plus 3 seeded rows make 17. Page one shows 10, and scrolling to row 9 brings
        // the other 7. Scrolling to row 16 must not ask again, because that page was short, so
        // exactly one later page is logged.
        addRows("score_history", 14);
        Act_Score_Fragment tabs = launch(Act_Score_Fragment.class);
        waitFor(() -> tabs.historyListFragment.rvList != null && tabs.historyListFragment.rvList.getAdapter() != null
                && tabs.historyListFragment.rvList.getAdapter().getItemCount() == 10);
        tabs.historyListFragment.rvList.scrollToPosition(9);
        waitFor(() -> tabs.historyListFragment.rvList.getAdapter().getItemCount() == 17);
        tabs.historyListFragment.rvList.scrollToPosition(16);
        waitFor(() -> true);
        assertEquals(1, laterPages("score/list"));
        assertEquals("1200", tabs.historyListFragment.tvScore.getText().toString());
    }

    @Test
    public void aReloadedHistoryTabStillAsksOnceForTheNextPage() {
        addRows("score_history", 14);
        Act_Score_Fragment tabs = launch(Act_Score_Fragment.class);
        waitFor(() -> tabs.historyListFragment.rvList != null && tabs.historyListFragment.rvList.getAdapter() != null
                && tabs.historyListFragment.rvList.getAdapter().getItemCount() == 10);
        // tvRetry reloads from page one with rlLoading shown. Afterwards paging must still ask for
        // the next page only once.
        click(tabs.historyListFragment.getView().findViewById(R.id.tvRetry));
        assertTrue(shown(tabs.historyListFragment.rlLoading));
        waitFor(() -> !shown(tabs.historyListFragment.rlLoading));
        tabs.historyListFragment.rvList.scrollToPosition(9);
        waitFor(() -> tabs.historyListFragment.rvList.getAdapter().getItemCount() == 17);
        // Gives any extra page request 300 ms to show up in the log before counting.
        settle(300);
        assertEquals(1, laterPages("score/list"));
    }

    @Test
    public void afterARecreationTheTabsAreTheShownOnesAndStillReload() {
        ActivityController<Act_Score_Fragment> controller = Robolectric.buildActivity(Act_Score_Fragment.class).setup();
        // Waits for the first history load before recreating, so the checks below see the new
        // activity's fragments.
        waitFor(() -> controller.get().historyListFragment.rvList != null && controller.get().historyListFragment.rvList.getChildCount() == 3);
        controller.recreate();
        Act_Score_Fragment tabs = controller.get();
        waitFor(() -> tabs.historyListFragment.rvList != null && tabs.historyListFragment.rvList.getChildCount() == 3
                && tabs.bestSellerFragment.rvList != null && tabs.bestSellerFragment.rvList.getChildCount() == 3);
        // Captures the count after recreation, because the first and the re-created activities may
        // both have requested score/best already.
        long loads = requests("score/best");
        tabs.viewpager.setCurrentItem(0);
        waitFor(() -> requests("score/best") == loads + 1);
        controller.pause().stop().destroy();
    }

    @Test
    public void theGuideTabShowsEveryWayFromItsOneRequest() {
        // 9 copies plus 3 seeded ways make 12, all expected from one request with no paging.
        addRows("score_ways", 9);
        Act_Score_Fragment tabs = launch(Act_Score_Fragment.class);
        waitFor(() -> tabs.scoreListFragment.rvList != null && tabs.scoreListFragment.rvList.getAdapter() != null
                && tabs.scoreListFragment.rvList.getAdapter().getItemCount() == 12);
        assertEquals("1200", tabs.scoreListFragment.tvScore.getText().toString());
    }

    @Test
    public void aConversionTakesThePointsCreditsTheWalletAndUpdatesTheOpenTabs() {
        Act_Score_Fragment tabs = tabs();
        ActScoreConvertAndHistory screen = convertScreen();
        assertEquals("1200", screen.tvScore.getText().toString());
        // Option 0 turns 500 points into credit: the score drops from 1200 to 700 and the stored
        // wallet goes from 500000 to 550000. The history gains a fourth row, and both open tabs
        // must show 700 without a manual reload.
        convert(screen, 0);
        waitFor(() -> "700".equals(screen.tvScore.getText().toString()));
        assertEquals("550000", new ClsSharedPreference(app).get_wallet());
        assertEquals(4, screen.rvList.getAdapter().getItemCount());
        assertEquals("700", tabs.scoreListFragment.tvScore.getText().toString());
        assertEquals("700", tabs.historyListFragment.tvScore.getText().toString());
    }

    @Test
    public void aConversionReloadsTheHistoryWhichThenAsksOnceForTheNextPage() {
        // 20 copies plus 3 seeded rows exceed two pages. The conversion reloads the history from
        // page one, and scrolling to row 9 must then load at least 20 rows while logging exactly
        // one later page.
        addRows("score_history", 20);
        ActScoreConvertAndHistory screen = launch(ActScoreConvertAndHistory.class);
        waitFor(() -> screen.rvListConvert.getChildCount() == 3 && screen.rvList.getAdapter() != null
                && screen.rvList.getAdapter().getItemCount() == 10);
        convert(screen, 0);
        waitFor(() -> "700".equals(screen.tvScore.getText().toString()) && !shown(screen.rlLoading));
        screen.rvList.scrollToPosition(9);
        waitFor(() -> screen.rvList.getAdapter().getItemCount() >= 20 && !shown(screen.pv_loadingbt));
        settle(300);
        assertEquals(1, laterPages("score/history"));
    }

    @Test
    public void aConversionWithTooFewPointsChangesNothing() {
        ActScoreConvertAndHistory screen = convertScreen();
        // Option 2 needs more than 1200 points. The server must refuse with the toast, and the
        // stored score, the wallet of 500000 and the shown score all stay as seeded.
        convert(screen, 2);
        waitFor(() -> "امتیاز شما برای این تبدیل کافی نیست".equals(toast()));
        JsonObject user = server.db.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(1200, user.get("score").getAsInt());
        assertEquals(500000, user.get("wallet").getAsLong());
        assertEquals("1200", screen.tvScore.getText().toString());
    }

    @Test
    public void updateTotalScoreReachesAnOpenScoreListAlsoWhileAnotherScreenCoversIt() {
        ActivityController<Act_Score_Fragment> controller = Robolectric.buildActivity(Act_Score_Fragment.class).setup();
        Act_Score_Fragment tabs = controller.get();
        waitFor(() -> "1200".equals(tabs.scoreListFragment.tvScore.getText().toString()));
        // Pauses and stops the activity as if another screen covered it. The assertion right after
        // post expects tvScore to be updated before post returns, which also needs the subscriber
        // to stay registered while stopped.
        controller.pause().stop();
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_total_score, 42));
        assertEquals("42", tabs.scoreListFragment.tvScore.getText().toString());
        controller.destroy();
    }
}
