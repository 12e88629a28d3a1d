/*
 * Draws a small round countdown driven by a CountDownTimer. startTimer converts the duration to
 * milliseconds, and on every 100 ms tick it asks the listener for the text and sets progress to
 * the elapsed share of the total. onDraw paints a grey circle, a white arc from 12 o'clock with
 * that share as its sweep, and the text centred inside. Only one timer runs at a time, and
 * detaching the view cancels it.
 */
package com.obvador.framework.widget.progressbar.timer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CircularTimerListener;
import unnamed.TimerUnit;

/**
 * A round countdown: an arc that fills as the time runs out, with the listener's text for the
 * time left in the middle.
 */
public class CircularTimerView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private String text = "";
    private CountDownTimer timer;

    public CircularTimerView(Context context) {
        this(context, null);
    }

    public CircularTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2 * density);
        arcPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Progress from 0 to 100. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** Counts down duration (in unit); each tick sets the text the listener gives. */
    public void startTimer(long duration, final CircularTimerListener listener, TimerUnit unit) {
        // Cancelling any running timer first keeps two timers from writing the text and progress
        // at once.
        stopTimer();
        final long total = unit.toMillis(duration);
        // The text is filled in before the first tick arrives. It appears at the next redraw,
        // because this line makes no invalidate call.
        text = listener.updateDataOnTick(total);
        timer = new CountDownTimer(total, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The text is set before setProgress, whose invalidate then redraws with both new
                // values.
                text = listener.updateDataOnTick(millisUntilFinished);
                // This is the elapsed share in percent: a total of 10000 ms with 2500 ms left
                // gives 100 × 7500 / 10000 = 75.
                setProgress(100f * (total - millisUntilFinished) / total);
            }

            @Override
            public void onFinish() {
                text = listener.updateDataOnTick(0L);
                // The last tick can come before zero is reached, so onFinish forces a full ring
                // and the zero-time text before the listener hears that the timer ended.
                setProgress(100f);
                listener.onTimerFinished();
            }
        };
        timer.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is 28 dp. resolveSize keeps it for UNSPECIFIED, caps it at the given
        // size for AT_MOST, and takes the given size for EXACTLY.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the timer here keeps ticks from calling the listener and redrawing after the
        // view has left its window.
        stopTimer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, trackPaint);
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, arcPaint);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down to
        // centre the glyphs. With ascent -11 and descent 3, the baseline lands 4 px below the
        // middle.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}
