/*
 * Checks the club card choice dialog, which is built from a JSON list of two cards passed in the
 * club_cards extra. It checks that Next needs a choice, that choosing one card clears the other,
 * what the form intent carries, and that the rows and the play dialog are laid out at full size.
 */
package garvidor.companyapp.training.Base_Partion.Club.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Club.Form.ClubFormActivity;
import garvidor.companyapp.training.Base_Partion.PlayFileCanal.Dialog_play_filecanal;
import garvidor.companyapp.training.R;

public class Dialog_ClubSelectCardTest extends AppTestBase {

    /**
     * The two cards have different amounts, so the assertions can tell which one was passed on.
     */
    private static final String CARDS = "{\"data\":[{\"uuid\":\"card-digital\",\"title\":\"کارت دیجیتال\",\"amount\":150000},"
            + "{\"uuid\":\"card-physical\",\"title\":\"کارت فیزیکی\",\"amount\":350000}]}";

    @Test
    public void oneCardIsChosenAtATimeAndNextOpensTheCreateFormOnlyWithAChoice() {
        Dialog_ClubSelectCard dialog = launch(Dialog_ClubSelectCard.class,
                new Intent(app, Dialog_ClubSelectCard.class).putExtra("club_cards", CARDS));

        // With nothing chosen, Next only shows a toast and starts nothing.
        click(dialog.findViewById(R.id.tvNext));
        assertEquals("لطفا کارت مورد نظر را انتخاب نمایید", toast());
        assertNull(nextStarted());

        click(dialog.rvCard.getChildAt(0));
        click(dialog.rvCard.getChildAt(1));
        // Lets the second click's change of checked state reach the first row's radio button
        // before it is read.
        waitFor(() -> true);
        assertFalse(((RadioButton) dialog.rvCard.getChildAt(0).findViewById(R.id.radioButton)).isChecked());
        assertTrue(((RadioButton) dialog.rvCard.getChildAt(1).findViewById(R.id.radioButton)).isChecked());
        click(dialog.findViewById(R.id.tvNext));
        Intent form = nextStarted();
        assertEquals(ClubFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("create", form.getStringExtra("type"));
        assertEquals("card-physical", form.getStringExtra("method_uuid"));
        // The card's numeric amount arrives in the form as text.
        assertEquals("350000", form.getStringExtra("method_price"));
        assertEquals("کارت فیزیکی", form.getStringExtra("method_title"));
    }

    @Test
    public void theCardChoiceShowsEachCardsTextsAndThePlayDialogOpensFullWidth() {
        Dialog_ClubSelectCard dialog = launch(Dialog_ClubSelectCard.class,
                new Intent(app, Dialog_ClubSelectCard.class).putExtra("club_cards", CARDS));
        waitFor(() -> dialog.rvCard.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            // A width above zero shows that the text was laid out rather than collapsed.
            assertTrue(dialog.rvCard.getChildAt(i).findViewById(R.id.tvName).getWidth() > 0);
            assertTrue(dialog.rvCard.getChildAt(i).findViewById(R.id.tvPrice).getWidth() > 0);
        }

        Dialog_play_filecanal play = launch(Dialog_play_filecanal.class);
        waitFor(() -> true);
        // The play dialog's window must span the whole display width.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, play.getWindow().getDecorView().getWidth());
    }
}
