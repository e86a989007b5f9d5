package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the CircleProgress library (not served by any registry): a circle filled from the
 * bottom up to the progress, with the percentage written in it.
 */
public class CircleProgress extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        circlePaint.setColor(Color.parseColor("#90A4AE"));
        canvas.drawCircle(cx, cy, r, circlePaint);
        circlePaint.setColor(Color.parseColor("#2E7D32"));
        float top = cy + r - 2 * r * progress / 100f;
        canvas.save();
        canvas.clipRect(0, top, getWidth(), getHeight());
        canvas.drawCircle(cx, cy, r, circlePaint);
        canvas.restore();
        textPaint.setTextSize(r / 2);
        canvas.drawText(progress + "%", cx, cy + r / 6, textPaint);
    }
}
