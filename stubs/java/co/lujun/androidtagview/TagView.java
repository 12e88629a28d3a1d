// Stand-in for AndroidTagView (co.lujun.androidtagview, not served by any registry): one rounded tag; a tap
// reports onTagClick, a long press onTagLongPressed. rippleRadius is the touch ripple drawn over it.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class TagView extends View {
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongPressed(String text);

        void onTagCrossClick(int position);
    }

    /** Radius of the touch ripple; animated by the caller, 0 when none. */
    public float rippleRadius;
    private final String text;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int padding;
    private float touchX;
    private float touchY;
    private OnTagClickListener listener;

    public TagView(Context context, String text) {
        super(context);
        this.text = text;
        float density = context.getResources().getDisplayMetrics().density;
        padding = (int) (10 * density);
        backgroundPaint.setColor(0xFFEEEEEE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        ripplePaint.setColor(0x22000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagClick((Integer) getTag(), TagView.this.text);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onTagLongPressed(TagView.this.text);
                }
                return true;
            }
        });
    }

    public String getText() {
        return text;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int w = (int) (textPaint.measureText(text) + 2 * padding);
        int h = (int) (fm.descent - fm.ascent + padding);
        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, backgroundPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, padding, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
        if (rippleRadius > 0) {
            canvas.drawCircle(touchX, touchY, rippleRadius, ripplePaint);
        }
    }
}
