/*
 * Draws a progress ring as two stroked arcs over the same 270-degree span: a light grey track
 * first, then a coloured arc on top whose sweep is the share progress/max of that span.
 * setProgress and setMax keep progress inside 0..max and redraw, and onDraw recomputes the bounds
 * from the current size on every pass.
 */
package com.obvador.framework.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An open ring (270 degrees, gap at the bottom) that fills clockwise with the progress; the mine
 * page shows the invitation progress with it.
 */
public class ArcProgress extends View {
    private static final float SWEEP = 270f;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private int max = 100;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setColor(Color.rgb(255, 152, 0));
    }

    public int getProgress() {
        return progress;
    }

    /** Clamped to 0..max. */
    public void setProgress(int progress) {
        // Any value is clamped before it is stored, so with max 100 an input of -5 becomes 0 and
        // 130 becomes 100.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A max of zero or less is ignored, so max stays positive and onDraw never divides by
        // zero. Progress is clamped again to the new max, so progress 80 with a new max of 50
        // becomes 50.
        if (max > 0) {
            this.max = max;
            setProgress(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc is inset by the full stroke width, which keeps the stroke and its round caps
        // inside the view.
        float inset = arcPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Android measures angles clockwise from 3 o'clock, so start is 90 + 45 = 135 (lower
        // left). Adding 270 ends the arc at 45 (lower right), which leaves the bottom open.
        float start = 90f + (360f - SWEEP) / 2f;
        canvas.drawArc(bounds, start, SWEEP, false, trackPaint);
        canvas.drawArc(bounds, start, SWEEP * progress / max, false, arcPaint);
    }
}
