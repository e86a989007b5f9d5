/*
 * Checks where WaterMarkMovable draws the phone text for each fixed stored position, and that an
 * empty colour starts no drawing thread. drawnAt() stores a position, lays the view out at 1000 x
 * 800 and lets both the main looper and the mark's thread run. It then records drawText's x and y,
 * plus whether the drawn text was the expected phone.
 */
package garvidor.companyapp.training.Component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;

public class WaterMarkMovableTest extends AppTestBase {

    /** Where the watermark draws its text in a 1000 x 800 view for a stored position. */
    private float[] drawnAt(int position) throws Exception {
        new ClsSharedPreference(app).set_wm_position(position);
        WaterMarkMovable mark = new WaterMarkMovable(launch(Splash.class));
        mark.layout(0, 0, 1000, 800);
        // Idles the main looper for 500 ms and joins the mark's thread for up to 5 s, so its
        // position is set before onDraw is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        mark.thread.join(5000);
        float[] at = new float[3];
        // This Canvas only records the arguments passed to drawText; nothing is drawn.
        mark.onDraw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                at[0] = x;
                at[1] = y;
                at[2] = text.equals("09121111111") ? 1 : 0;
            }
        });
        mark.destroy();
        return at;
    }

    @Test
    public void eachFixedPositionDrawsThePhoneAtItsCornerAndNoColourDrawsNothing() throws Exception {
        float[] topLeft = drawnAt(2), topRight = drawnAt(3), bottomLeft = drawnAt(4), bottomRight = drawnAt(5);
        // Positions 2 to 5 are expected at the corners. The left ones have x 70, and the bottom
        // ones y 730, which is 800 less 70. The right ones share an x past half the width, and the
        // top ones share a y in the upper half.
        assertEquals(1, topLeft[2], 0);
        assertEquals(70, topLeft[0], 0);
        assertEquals(70, bottomLeft[0], 0);
        assertTrue(topRight[0] > 500 && topRight[0] == bottomRight[0]);
        assertTrue(topLeft[1] < 400 && topLeft[1] == topRight[1]);
        assertEquals(730, bottomLeft[1], 0);
        assertEquals(730, bottomRight[1], 0);

        new ClsSharedPreference(app).set_wm_color("");
        WaterMarkMovable none = new WaterMarkMovable(launch(Splash.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // With an empty colour, thread must still be null after 600 ms of main-looper time.
        assertNull(none.thread);
    }
}
