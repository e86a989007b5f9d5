/*
 * Draws a text watermark, built from a stored phone value, and moves it on a timer. The
 * constructor reads colour, size, interval and position mode from ClsSharedPreference. After 500
 * ms it starts a background thread that sets the target coordinates x and y. In mode 1 the thread
 * loops through corner positions, sleeping timeSleep between steps and having the main thread
 * animate the view's translation. Modes 2 to 5 place the text once and let the thread end.
 * destroy, also run on detach, stops the loop, drops pending main-thread work and interrupts the
 * thread.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

public class WaterMarkMovable extends View {

    private int widthText;
    private int heightText;
    /**
     * Colour and text size come from initPaint; the text width and height are measured with this
     * paint, so they are only meaningful after initPaint has run.
     */
    private final Paint paint = new Paint();
    private int step = 0;
    /**
     * True only until the first loop pass, which places the text top-left and sets step to 1
     * before the first sleep.
     */
    private boolean firstTurn = true;
    /**
     * beforex and beforey hold the origin that animateToPosition subtracts from x and y to get the
     * view translation.
     */
    private float beforex;
    private float beforey;
    /**
     * Written by the background thread and read in onDraw on the main thread, hence postInvalidate
     * rather than invalidate.
     */
    private float x;
    private float y;
    private String text;
    private int paddingTop = 70;
    private int paddingBottom = 70;
    private int alpha0_255 = 128;
    private int textColorShadow = Color.WHITE;
    /**
     * Static, so a non-zero stored interval read by one instance applies to every instance created
     * afterwards.
     */
    private static long timeSleep = 15000;
    public Thread thread;
    private ClsSharedPreference clsSharedPreference;
    /**
     * Volatile so the background loop sees destroy setting it false without delay.
     */
    private volatile boolean running = true;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable startRunnable;


    public WaterMarkMovable(Context context) {
        super(context);
        clsSharedPreference = new ClsSharedPreference(context);
        // A stored value of zero keeps the 15000 ms default.
        if (clsSharedPreference.get_wm_time() != 0) timeSleep = clsSharedPreference.get_wm_time();

        // With an empty stored colour the constructor stops here, so no paint, text or start timer
        // is set up.
        if (clsSharedPreference.get_wm_color().equals("")) return;

        initPaint(context);
        // String.replace with a CharSequence matches literally, so the asterisk is a plain
        // character, not a pattern.
        text = clsSharedPreference.get_phone().replace("98*", "0");
        widthText = getTextWidth(String.valueOf(text), paint);
        heightText = getTextHeight(String.valueOf(text), paint);

        startRunnable = new Runnable() {
            @Override
            public void run() {
                thread = new Thread(() -> {
                    // Values outside 1 to 5 set no position, leaving x and y at 0.
                    int position = clsSharedPreference.get_wm_position();

                    if (position == 1) {
                        // Moves around the four corners, one step per timeSleep
                        while (running && !Thread.currentThread().isInterrupted()) {
                            try {
                                if (firstTurn) {
                                    x = paddingTop;
                                    y = paddingTop + heightText;
                                    beforex = x;
                                    beforey = y;
                                    firstTurn = false;
                                    step++;
                                    postInvalidate();
                                }

                                // An interrupt from destroy wakes this sleep with
                                // InterruptedException, and the catch turns that into a break.
                                Thread.sleep(timeSleep);

                                // Rechecked after waking so a destroy during the sleep triggers no
                                // further move.
                                if (!running || Thread.currentThread().isInterrupted()) break;

                                if (step == 0) {
                                    beforex = paddingTop;
                                    beforey = heightText + paddingTop;
                                    x = paddingTop;
                                    y = heightText + paddingTop;
                                } else if (step == 1) {
                                    // With paddingTop 70, paddingBottom 70, heightText 30 and a
                                    // height of 1000, the origin stays at (70, 100) and the target
                                    // is (70, 930), giving a translation of (0, 830).
                                    beforex = x;
                                    beforey = y;
                                    x = paddingTop;
                                    y = getHeight() - paddingBottom;
                                } else if (step == 2) {
                                    beforex = paddingTop;
                                    beforey = heightText + paddingTop;
                                    x = getWidth() - widthText - paddingTop;
                                    y = getHeight() - paddingBottom;
                                } else if (step == 3) {
                                    beforex = paddingTop;
                                    beforey = heightText + paddingTop;
                                    x = getWidth() - widthText - paddingTop;
                                    y = heightText + paddingTop;
                                }

                                step++;
                                // After the first pass the steps run 1, 2, 3, 0 and repeat; step 0
                                // targets the origin itself, so its translation is zero and the
                                // view returns to its start.
                                if (step == 4) step = 0;

                                animateToPosition();

                            } catch (InterruptedException e) {
                                // The throw clears the interrupt flag, so it is restored before
                                // leaving the loop.
                                Thread.currentThread().interrupt();
                                break;
                            }
                        }
                    } else if (position == 2) {
                        // Modes 2 to 5 fix the text at top-left, top-right, bottom-left or
                        // bottom-right respectively, and the thread ends after one redraw.
                        x = paddingTop;
                        y = heightText + paddingTop;
                        postInvalidate();
                    } else if (position == 3) {
                        x = getWidth() - widthText - paddingTop;
                        y = heightText + paddingTop;
                        postInvalidate();
                    } else if (position == 4) {
                        x = paddingTop;
                        y = getHeight() - paddingBottom;
                        postInvalidate();
                    } else if (position == 5) {
                        x = getWidth() - widthText - paddingTop;
                        y = getHeight() - paddingBottom;
                        postInvalidate();
                    }
                }, "WaterMarkMovable");
                thread.start();
            }
        };
        // Because of this delay, getWidth and getHeight are read after 500 ms rather than during
        // construction, when they are still 0.
        mainHandler.postDelayed(startRunnable, 500);
    }

    public void destroy() {
        running = false;
        // A null token removes every pending callback on this handler, including the delayed start
        // and any queued animation.
        mainHandler.removeCallbacksAndMessages(null);
        animate().cancel();
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * Returns bottom plus height of the glyph bounds; for bounds with top -20 and bottom 5, that
     * is 5 + 25 = 30.
     */
    public int getTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.bottom + rect.height();
    }

    /**
     * Returns left plus width, which is the right edge of the glyph bounds measured from the
     * drawing origin.
     */
    public int getTextWidth(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.left + rect.width();
    }

    public void initPaint(Context context) {
        try {
            // An unparseable colour string throws IllegalArgumentException, which is caught so the
            // paint keeps its previous colour.
            paint.setColor(Color.parseColor(clsSharedPreference.get_wm_color()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        paint.setShadowLayer(10, 0, 0, textColorShadow);
        // The stored size is in dp and is converted to pixels for the display density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, clsSharedPreference.get_wm_size(), getResources().getDisplayMetrics()));
    }

    @Override
    public void onDetachedFromWindow() {
        destroy();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Concatenating an empty string turns a null text into the word null instead of passing
        // null to drawText.
        canvas.drawText(text + "", x, y, paint);
    }

    public void postInvalid() {
        postInvalidate();
    }

    public void setAlpha0_255(int alpha) {
        this.alpha0_255 = alpha;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setText(String value) {
        // The text is measured before it is stored so the width and height match the new value; no
        // redraw or repositioning happens here.
        widthText = getTextWidth(String.valueOf(value), paint);
        heightText = getTextHeight(String.valueOf(value), paint);
        text = value;
    }

    public void animateToPosition() {
        // Posted to the main handler because ViewPropertyAnimator has to run on the UI thread;
        // over one second the whole view is shifted by the target minus the origin.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the animation once destroyed or when the view is no longer attached to a
                // window.
                if (running && getWindowToken() != null) {
                    animate()
                            .translationX(x - beforex)
                            .translationY(y - beforey)
                            .setDuration(1000)
                            .start();
                }
            }
        }, 100);
    }
}
