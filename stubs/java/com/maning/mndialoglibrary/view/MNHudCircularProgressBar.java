// Stand-in for MNProgressHUD (com.maning.mndialoglibrary, not served by any registry): a ring drawn over a
// background ring, filled in proportion to progress (0-100).
package com.maning.mndialoglibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MNHudCircularProgressBar extends View {
    /** 0 to 100; written directly by animators, then postInvalidate(). */
    public float progress;
    private float progressBarWidth = 6;
    private float backgroundProgressBarWidth = 6;
    private int color = Color.WHITE;
    private int backgroundColor = Color.GRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public MNHudCircularProgressBar(Context context) {
        this(context, null);
    }

    public MNHudCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public float getProgress() {
        return progress;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setProgressBarWidth(float width) {
        this.progressBarWidth = width;
        requestLayout();
        invalidate();
    }

    public void setBackgroundProgressBarWidth(float width) {
        this.backgroundProgressBarWidth = width;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(progressBarWidth, backgroundProgressBarWidth);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(backgroundProgressBarWidth);
        canvas.drawOval(oval, paint);
        paint.setColor(color);
        paint.setStrokeWidth(progressBarWidth);
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
    }
}
