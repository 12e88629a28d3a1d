// Stand-in for SlantedTextView (com.haozhang.lib, not served by any registry): a corner badge, a coloured
// triangle in the top-left corner with its text drawn along the slant.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0xFFFF4081);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        postInvalidate();
        return this;
    }

    public String getText() {
        return text;
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        postInvalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, backgroundPaint);
        canvas.save();
        canvas.rotate(-45, w / 2f, h / 2f);
        canvas.drawText(text, w / 2f, h / 2f - h / 6f, textPaint);
        canvas.restore();
    }
}
