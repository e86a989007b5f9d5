/*
 * Checks the club card screen for several stored requests. An active request shows its card, QR
 * code and download button, and a request returned for correction offers editing. A missing
 * download link makes the button do nothing, a screen left during loading stays empty, and another
 * user's request is refused.
 */
package garvidor.companyapp.training.Base_Partion.Club.Show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Club.Form.ClubFormActivity;
import garvidor.companyapp.training.R;

public class ClubShowCardActivityTest extends AppTestBase {

    /**
     * Opens the screen for one stored request, picked by its uuid.
     */
    private ClubShowCardActivity show(String uuid) {
        return launch(ClubShowCardActivity.class, new Intent(app, ClubShowCardActivity.class).putExtra("uuid", uuid));
    }

    @Test
    public void anActiveRequestShowsItsCardWithQrCodeAndDownloadButNoEdit() {
        ClubShowCardActivity card = show("req-2001");
        waitFor(() -> card.tvName.getText().length() > 0);
        assertEquals("علی رضایی", card.tvName.getText().toString());
        assertEquals("0012345679", card.tvNationalCode.getText().toString());
        assertNotNull(card.ivQrCode.getDrawable());
        assertTrue(shown(card.rlSubmit));
        assertEquals(View.GONE, card.rlEdit.getVisibility());
        // Besides hiding edit, the active request's card shows no address row.
        assertEquals(View.GONE, card.llAddress.getVisibility());
    }

    @Test
    public void aRequestReturnedForCorrectionOffersEditAndHidesDownload() {
        ClubShowCardActivity card = show("req-2002");
        waitFor(() -> shown(card.rlEdit));
        assertEquals(View.GONE, card.rlSubmit.getVisibility());
        click(card.tvEdit);
        Intent edit = nextStarted();
        assertEquals(ClubFormActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("edit", edit.getStringExtra("type"));
        // Edit reopens the form in edit mode on the same request.
        assertEquals("req-2002", edit.getStringExtra("membership_cart_uuid"));
    }

    @Test
    public void aDownloadButtonWithoutALinkDoesNothing() {
        // Removing the first stored request's download link leaves the download button with
        // nothing to open.
        server.db.getAsJsonArray("club_requests").get(0).getAsJsonObject().remove("download_link_card");
        ClubShowCardActivity card = show("req-2001");
        waitFor(() -> card.tvName.getText().length() > 0);
        click(card.tvSubmit);
        assertNull(nextStarted());
    }

    @Test
    public void aCardLeftWhileItLoadsIsNotFilledAfterwards() {
        ActivityController<ClubShowCardActivity> controller;
        // The activity is created and destroyed while the server's monitor is held, so it is gone
        // before its data can arrive.
        synchronized (server) {
            controller = Robolectric.buildActivity(ClubShowCardActivity.class,
                    new Intent(app, ClubShowCardActivity.class).putExtra("uuid", "req-2001")).setup();
            controller.pause().stop().destroy();
        }
        // Gives the late reply time to be handled; the name must still be empty afterwards.
        settle(1000);
        assertEquals("", controller.get().tvName.getText().toString());
    }

    @Test
    public void anotherUsersRequestIsRefused() {
        // req-2003 belongs to another user, so the load fails with the server-failure toast and
        // the retry panel.
        ClubShowCardActivity card = show("req-2003");
        waitFor(() -> shown(card.rlRetry));
        assertEquals(app.getString(R.string.error_server_Failure), toast());
        assertEquals("", card.tvName.getText().toString());
    }
}
