/*
 * Checks the offline-files screen for one course, whose tabs list saved video, voice and PDF
 * files. saved() writes a file into the app's external files directory, unless it is marked gone,
 * and inserts a matching row for course tr-1 and user u-1001 into DbAdapter's files table. open()
 * launches the screen with that course id, and tab() finds a tab fragment by class among the
 * host's fragments. Tests read each tab's adapter count and tap rows to check the viewer intent.
 * They also cover the temporary PDF copy, recreation and the play dialog's close button.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Pdf_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Video_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Voice_Offline;
import garvidor.companyapp.training.Base_Partion.PlayFileCanal.Dialog_play_filecanal;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Act_Offline_FileTest extends AppTestBase {

    /** A file the course download saved, and its row; gone leaves the file off the device. */
    private File saved(String title, int type, String name, boolean gone) throws Exception {
        File file = new File(app.getExternalFilesDir(null), name);
        // When gone is set, no file is written, so the row points at a path that does not exist.
        // This is how a saved file later removed from the device is modelled.
        if (!gone) try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("%PDF " + title).getBytes());
        }
        // Opening and closing DbAdapter once lets it create the database file and its tables.
        // Without that, the raw SQLiteDatabase open below, which uses OPEN_READWRITE without a
        // create flag, would fail on a missing file.
        new DbAdapter(app).open().close();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(DbAdapter.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            ContentValues row = new ContentValues();
            // The file name also serves as the row uuid, so each call in a test needs a distinct
            // name.
            row.put("uuid", name);
            row.put("title", title);
            row.put("type", type);
            row.put("path", file.getPath());
            row.put("course_id", "tr-1");
            row.put("user_uuid", "u-1001");
            db.insert(DbAdapter.TABLE_FILES, null, row);
        }
        return file;
    }

    /**
     * Returns the first attached fragment of the requested class. If there is none it throws an
     * AssertionError carrying the class name, so a missing tab fails the test instead of giving
     * null.
     */
    private <T extends Fragment> T tab(Act_Offline_File host, Class<T> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return type.cast(fragment);
        throw new AssertionError(type.getSimpleName());
    }

    private Act_Offline_File open() {
        return launch(Act_Offline_File.class, new Intent(app, Act_Offline_File.class).putExtra("course_id", "tr-1"));
    }

    @Test
    public void eachTabListsTheCoursesSavedFilesOfItsTypeThatAreStillOnTheDevice() throws Exception {
        // Two videos for the course, one of them gone, plus one voice file. The video tab must
        // list only the file that exists, the voice tab one row, and the PDF tab must show its
        // tvNoitem empty view.
        saved("جلسه اول", Act_Offline_File.TYPE_VIDEO, "one.mp4", false);
        saved("جلسه دوم", Act_Offline_File.TYPE_VIDEO, "two.mp4", true);
        saved("پادکست", Act_Offline_File.TYPE_VOICE, "one.mp3", false);
        Act_Offline_File host = open();
        Frg_File_Video_Offline video = tab(host, Frg_File_Video_Offline.class);
        assertEquals(1, video.rvList.getAdapter().getItemCount());
        assertEquals(1, tab(host, Frg_File_Voice_Offline.class).rvList.getAdapter().getItemCount());
        assertTrue(shown(tab(host, Frg_File_Pdf_Offline.class).tvNoitem));

        click(video.rvList.getChildAt(0));
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void aPdfOpensFromATemporaryCopyThatIsRemovedOnReturn() throws Exception {
        saved("جزوه", Act_Offline_File.TYPE_PDF, "notes.pdf", false);
        Act_Offline_File host = open();
        Frg_File_Pdf_Offline pdf = tab(host, Frg_File_Pdf_Offline.class);
        click(pdf.rvList.getChildAt(0));
        // Before the viewer starts, the PDF is expected to be copied to the fixed name
        // namePdfFile.pdf from Global's file provider. Calling onResume, as on returning from the
        // viewer, must delete that copy.
        File temp = Global.getProviderFindFile(app).getFileByType("namePdfFile.pdf", Act_Offline_File.TYPE_PDF);
        assertTrue(temp.exists());
        Intent read = nextStarted();
        assertEquals("application/pdf", read.getType());

        pdf.onResume();
        assertFalse(temp.exists());
    }

    @Test
    public void aRecreatedScreenStillListsTheCoursesFiles() throws Exception {
        saved("جلسه اول", Act_Offline_File.TYPE_VIDEO, "one.mp4", false);
        // The activity is built through a controller so recreate() can rebuild it and its
        // fragments. The re-created video tab must still list the course's one file.
        ActivityController<Act_Offline_File> controller = Robolectric.buildActivity(Act_Offline_File.class,
                new Intent(app, Act_Offline_File.class).putExtra("course_id", "tr-1")).setup();
        controller.recreate();
        assertEquals(1, tab(controller.get(), Frg_File_Video_Offline.class).rvList.getAdapter().getItemCount());
        // Pauses, stops and destroys the activity this test built itself, since launch() was not
        // used here.
        controller.pause().stop().destroy();
    }

    @Test
    public void thePlayDialogClosesOnItsCloseButton() {
        // Clicking iv_close must leave the dialog activity finishing.
        Dialog_play_filecanal dialog = launch(Dialog_play_filecanal.class);
        click(dialog.findViewById(R.id.iv_close));
        assertTrue(dialog.isFinishing());
    }
}
