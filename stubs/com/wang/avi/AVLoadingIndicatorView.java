package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the AVLoadingIndicatorView library (not served by any registry): a plain view that
 * draws a row of three dots, the middle one moving, while it is shown.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1565C0"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth() / 8f, getHeight() / 2f);
        for (int i = 0; i < 3; i++) {
            float lift = i == step % 3 ? radius / 2 : 0;
            canvas.drawCircle(getWidth() * (i + 1) / 4f, getHeight() / 2f - lift, radius, paint);
        }
        step++;
        if (isShown()) postInvalidateDelayed(300);
    }
}
