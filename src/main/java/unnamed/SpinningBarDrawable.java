/*
 * Animatable drawable that draws an open arc and turns it with a value animator. The animator's
 * listener stores each angle and calls invalidateSelf so the host redraws, and draw paints the arc
 * from that angle.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/** The spinning arc a progress button shows while it loads: an arc that turns once a second. */
public final class SpinningBarDrawable extends Drawable implements Animatable {
    private final ProgressButton button;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Linear timing with an infinite repeat keeps the speed even, and the restart at 0 after 360
     * lands on the same position, so the arc never jumps.
     */
    private final ValueAnimator rotation = ValueAnimator.ofFloat(0f, 360f);
    private float angle;

    public SpinningBarDrawable(ProgressButton button, float width, int color) {
        this.button = button;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        rotation.setDuration(1000L);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.addUpdateListener(animator -> {
            angle = (Float) animator.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        // The stroke is centred on the path, so the rectangle shrinks by half the stroke width to
        // keep it inside the bounds: width 8 on 0..100 gives 4..96.
        float inset = paint.getStrokeWidth() / 2f;
        arcBounds.set(getBounds());
        arcBounds.inset(inset, inset);
        // A 270-degree sweep drawn without the centre leaves a 90-degree gap that turns with the
        // arc.
        canvas.drawArc(arcBounds, angle, 270f, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Checking for a running animator first keeps a second start from resetting the angle to
        // 0.
        if (!rotation.isRunning()) {
            rotation.start();
        }
    }

    @Override
    public void stop() {
        // cancel leaves angle where it was, so a stopped bar stays drawn at its last position.
        rotation.cancel();
    }

    @Override
    public boolean isRunning() {
        return rotation.isRunning();
    }
}
