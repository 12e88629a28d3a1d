/*
 * Owns the shapes, layered drawables, checked-state animation and padding math behind a
 * MaterialCardView. The constructor builds foregroundShape from the view's style and copies its
 * shape model, taking an optional corner radius from the CardView style. It then creates
 * backgroundShape and pushes the model to every shape through setShapeModel. getBackgroundDrawable
 * lazily stacks a ripple, backgroundShape and backgroundDrawable; setForegroundDrawable swaps that
 * third layer, setChecked fades it and updateLayerInsets positions it. Shadow sizes from
 * getMaxShadowPadding and getCardPaddingRadius set the insets used by wrapInsetDrawable,
 * updateLayerInsets and updateContentPadding.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.just.agentweb.R;

public final class CardViewDelegate {
    /**
     * 1 - COS_45, about 0.293, is the share of a rounded corner's size taken as shadow padding; a
     * corner of 20 gives about 5.86.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));
    /**
     * On SDK 28 and below this is a transparent ColorDrawable, otherwise null;
     * setForegroundDrawable(null) stores it, and a null value makes setChecked return early.
     */
    public static final ColorDrawable TRANSPARENT_DRAWABLE;
    public int contentPaddingLeft;
    public int contentPaddingRight;
    public Drawable foregroundDrawable;
    /**
     * Third layer of layerDrawable; setForegroundDrawable replaces it and setChecked drives its
     * alpha.
     */
    public Drawable backgroundDrawable;
    public ColorStateList rippleColor;
    /**
     * Tint applied to each drawable passed to setForegroundDrawable.
     */
    public ColorStateList strokeColor;
    public ShapeModel shapeAppearance;
    /**
     * Stroke color that updateStrokeColor gives backgroundShape, with contentPaddingRight as the
     * width.
     */
    public ColorStateList checkedIconTint;
    public RippleDrawable rippleDrawable;
    public LayerDrawable layerDrawable;
    /**
     * Null until getBackgroundDrawable creates it as the ripple's mask; from then on setShapeModel
     * keeps it on the current model.
     */
    public ShapeHelper shapeDrawable;
    /**
     * At most one animation runs, because each animated setChecked cancels the previous animator
     * before starting a new one.
     */
    public ValueAnimator checkAnimator;
    public final MaterialCardView cardView;
    public final ShapeHelper foregroundShape;
    public final ShapeHelper backgroundShape;
    public final TimeInterpolator checkInterpolator;
    public final int checkedDuration;
    public final int uncheckedDuration;
    public int contentPaddingTop;
    /**
     * Only the END and BOTTOM bits are read, in updateLayerInsets, to decide which side of the
     * checked layer gets the small inset.
     */
    public int gravity;
    public boolean checked;
    /**
     * Base padding per side; updateContentPadding adds the shadow offset to each side before
     * handing it to the card.
     */
    public final Rect contentPaddingRect = new Rect();
    /**
     * When true, updateBackground leaves the card's background unchanged and only rewraps the
     * foreground.
     */
    public boolean preventCornerOverlap = false;
    /**
     * Checked fraction from 0 to 1. An animated setChecked starts from this value and scales its
     * duration by the distance still to cover.
     */
    public float checkedProgress = 0.0f;

    static {
        TRANSPARENT_DRAWABLE = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    }

    public CardViewDelegate(MaterialCardView materialCardView, AttributeSet attributeSet, int i) {
        this.cardView = materialCardView;
        // Shape and elevation come from the card's attributes, with the Material card style as
        // fallback. Both are initialized before the model is copied below.
        ShapeHelper foreground2 = new ShapeHelper(materialCardView.getContext(), attributeSet, i, R.style.Widget_MaterialComponents_CardView);
        this.foregroundShape = foreground2;
        foreground2.initializeElevation(materialCardView.getContext());
        foreground2.initializeShape();
        ShapeModel mainModel = foreground2.drawableState.shapeAppearanceModel;
        // Throws NullPointerException here if the model is null, before the builder copies it.
        mainModel.getClass();
        ShapeModel.Builder cardViewShapeBuilder = new ShapeModel.Builder(mainModel);
        TypedArray cardViewStyle = materialCardView.getContext().obtainStyledAttributes(attributeSet, R.styleable.CardView, i, R.style.CardView);
        // Only a value at index 3 of the CardView attributes overrides the corner radius;
        // otherwise the copied corners stay as they are.
        if (cardViewStyle.hasValue(3)) {
            cardViewShapeBuilder.setCornerRadius(cardViewStyle.getDimension(3, 0.0f));
        }
        // Created before setShapeModel runs so that it also receives the model; setShapeModel
        // skips this shape while it is null.
        this.backgroundShape = new ShapeHelper();
        setShapeModel(new ShapeModel(cardViewShapeBuilder));
        // The interpolator and both durations come from theme attributes, falling back to
        // Interpolators.DEFAULT and 300 ms.
        this.checkInterpolator = MotionUtils.resolveInterpolator(materialCardView.getContext(), 2130969585, Interpolators.DEFAULT);
        this.checkedDuration = MotionUtils.resolveInteger(materialCardView.getContext(), 2130969575, 300);
        this.uncheckedDuration = MotionUtils.resolveInteger(materialCardView.getContext(), 2130969574, 300);
        cardViewStyle.recycle();
    }

    /**
     * Pairs each corner treatment of shapeAppearance with a size resolved from foregroundShape's
     * model against its current bounds, and keeps the largest shadow size. For example, a rounded
     * corner of 20 (5.86) and a cut corner of 20 (10) give 10.
     */
    public final float getMaxShadowPadding() {
        float shadowPadding = getEdgeShadowSize(shapeAppearance.topLeftCorner, foregroundShape.drawableState.shapeAppearanceModel.leftEdge.resolve(foregroundShape.getBoundsSize()));
        ShapeHelper shapeHelper = foregroundShape;
        shadowPadding = Math.max(shadowPadding, getEdgeShadowSize(shapeAppearance.topRightCorner, shapeHelper.drawableState.shapeAppearanceModel.topEdge.resolve(shapeHelper.getBoundsSize())));
        ShapeHelper shapeHelper2 = foregroundShape;
        shadowPadding = Math.max(shadowPadding, getEdgeShadowSize(shapeAppearance.bottomRightCorner, shapeHelper2.drawableState.shapeAppearanceModel.rightEdge.resolve(shapeHelper2.getBoundsSize())));
        ShapeHelper shapeHelper3 = foregroundShape;
        return Math.max(shadowPadding, getEdgeShadowSize(shapeAppearance.bottomLeftCorner, shapeHelper3.drawableState.shapeAppearanceModel.bottomEdge.resolve(shapeHelper3.getBoundsSize())));
    }

    /**
     * Rounded corners give (1 - COS_45) times the size, cut corners half the size, and any other
     * treatment 0; for a size of 16 that is about 4.69, 8 and 0.
     */
    public final float getEdgeShadowSize(CornerSize cornerSize, float f) {
        if (cornerSize instanceof RoundedCornerSize) {
            return (float) ((1.0d - COS_45) * f);
        }
        if (cornerSize instanceof CutCornerSize) {
            return f / 2.0f;
        }
        return 0.0f;
    }

    /**
     * One and a half times the maximum elevation, plus the corner shadow padding when
     * isShapeClipped is true; elevation 4 unclipped gives 6.
     */
    public final float getCardPaddingRadius() {
        return cardView.getMaxCardElevation() * 1.5f + (isShapeClipped() ? getMaxShadowPadding() : 0.0f);
    }

    /**
     * Built once and cached. Later changes reach the layers only through setDrawableByLayerId,
     * updateRippleColor or setShapeModel.
     */
    public final Drawable getBackgroundDrawable() {
        if (rippleDrawable == null) {
            int[] rippleStates = RippleUtils.stateSet;
            shapeDrawable = new ShapeHelper(this.shapeAppearance);
            rippleDrawable = new RippleDrawable(this.rippleColor, null, this.shapeDrawable);
        }
        if (layerDrawable == null) {
            // Layer order is ripple, backgroundShape, backgroundDrawable. The id goes to index 2
            // so that the checked layer can be swapped by id and inset by index.
            layerDrawable = new LayerDrawable(new Drawable[]{rippleDrawable, backgroundShape, backgroundDrawable});
            layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return layerDrawable;
    }

    /**
     * Without compat padding every inset is 0. With it, left and right get ceil(maxElevation +
     * clipped shadow padding) and top and bottom get ceil(getCardPaddingRadius); elevation 4
     * unclipped gives 4 and 6.
     */
    public final Drawable wrapInsetDrawable(Drawable drawable) {
        int i = 0;
        int paddingVertical = 0;
        if (cardView.getUseCompatPadding()) {
            int cpr = (int) Math.ceil(getCardPaddingRadius());
            int ces = (int) Math.ceil(cardView.getMaxCardElevation() + (isShapeClipped() ? getMaxShadowPadding() : 0.0f));
            paddingVertical = cpr;
            i = ces;
        }
        return new InsetCardDrawable(drawable, i, paddingVertical, i, paddingVertical);
    }

    /**
     * Does nothing until getBackgroundDrawable has built layerDrawable.
     */
    public final void updateLayerInsets(int cardX, int cardY) {
        if (layerDrawable != null) {
            int cpr = 0;
            int cpv = 0;

            // check if compatibility padding is used and set paddings accordingly
            if (cardView.getUseCompatPadding()) {
                // Both values are doubled shadow sizes, rounded up; elevation 4 unclipped gives
                // cpr 12 and cpv 8.
                cpr = (int) Math.ceil(getCardPaddingRadius() * 2);
                cpv = (int) Math.ceil((cardView.getMaxCardElevation() + (isShapeClipped() ? getMaxShadowPadding() : 0.0f)) * 2);
            }

            // calculate left, top, right, and bottom based on gravity and side
            int left = ((gravity & 0x800005) == Gravity.END) ? cardX - contentPaddingLeft - contentPaddingTop - cpv : contentPaddingLeft;
            // END gravity swaps the horizontal pair: with cardX 200, contentPaddingLeft 8,
            // contentPaddingTop 24 and cpv 0, left becomes 168 and right 8. BOTTOM gravity chooses
            // between the vertical pair the same way.
            int top = ((gravity & 0x50) == Gravity.BOTTOM) ? contentPaddingLeft : cardY - contentPaddingLeft - contentPaddingTop - cpr;
            int right = ((gravity & 0x800005) == Gravity.END) ? contentPaddingLeft : cardX - contentPaddingLeft - contentPaddingTop - cpv;
            int bottom = ((gravity & 0x50) == Gravity.BOTTOM) ? cardY - contentPaddingLeft - contentPaddingTop - cpr : contentPaddingLeft;

            // get the layout direction
            int sideDirection = ViewCompat.Api17Impl.getLayoutDirection(cardView);

            // set the layer insets
            LayerDrawable layerDrawable = this.layerDrawable;
            int inset;
            // A layout direction of 1 swaps the left and right values before they are applied.
            if (sideDirection == 1) {
                inset = right;
                right = left;
            } else {
                inset = left;
            }
            layerDrawable.setLayerInset(2, inset, bottom, right, top);
        }
    }

    /**
     * With no drawable to fade, the call returns without touching checkedProgress.
     */
    public final void setChecked(boolean isChecked, boolean animate) {
        Drawable drawable = backgroundDrawable;
        if (drawable == null) {
            return;
        }
        if (!animate) {
            // Immediate path: alpha jumps to 255 or 0 and the progress to 1 or 0 to match.
            drawable.setAlpha(isChecked ? 255 : 0);
            this.checkedProgress = isChecked ? 1.0f : 0.0f;
            return;
        }
        float target = isChecked ? 1.0f : 0.0f;
        // fraction is the distance left to cover. Checking from 0.25 gives 0.75, so a 300 ms
        // checkedDuration becomes 225 ms.
        float fraction = isChecked ? 1.0f - this.checkedProgress : this.checkedProgress;
        ValueAnimator valueAnimator = this.checkAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.checkAnimator = null;
        }
        this.checkAnimator = ValueAnimator.ofFloat(this.checkedProgress, target);
        // Frame updates go to a CheckedUpdateListener bound to this delegate.
        this.checkAnimator.addUpdateListener(new CheckedUpdateListener(this));
        this.checkAnimator.setInterpolator(checkInterpolator);
        this.checkAnimator.setDuration((long) ((isChecked ? checkedDuration : uncheckedDuration) * fraction));
        this.checkAnimator.start();
    }

    public final void setForegroundDrawable(Drawable drawable) {
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint and alpha set here do not
            // reach other drawables that share its constant state.
            backgroundDrawable = drawable.mutate();
            DrawableTintHelper.IMPL.applyTintList(backgroundDrawable, strokeColor);
            // Brings the new layer in line with the card's current checked state, without
            // animation.
            setChecked(cardView.isChecked(), false);
        } else {
            backgroundDrawable = TRANSPARENT_DRAWABLE;
        }
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, backgroundDrawable);
        }
    }

    public final void setShapeModel(ShapeModel model) {
        shapeAppearance = model;
        foregroundShape.setShapeAppearanceModel(model);
        ShapeHelper shapeHelper = foregroundShape;
        boolean clip = true;
        // Clipping is enabled only when the foreground shape is not a round rect.
        if (shapeHelper.isRoundRect()) {
            clip = false;
        }
        shapeHelper.clipEnabled = clip;
        ShapeHelper shapeHelper2 = backgroundShape;
        // backgroundShape and the ripple mask, when present, follow the same model, so all layers
        // share one outline.
        if (shapeHelper2 != null) {
            shapeHelper2.setShapeAppearanceModel(model);
        }
        ShapeHelper shapeHelper3 = shapeDrawable;
        if (shapeHelper3 != null) {
            shapeHelper3.setShapeAppearanceModel(model);
        }
    }

    /**
     * True only when corner overlap prevention, a round-rect shape and compat padding are all on.
     */
    public final boolean isShapeClipped() {
        return cardView.getPreventCornerOverlap() && foregroundShape.isRoundRect() && cardView.getUseCompatPadding();
    }

    public final void updateContentPadding() {
        // The offset is the corner shadow padding, taken when overlap prevention is on with a
        // non-round-rect shape or when isShapeClipped is true. From it is subtracted (1 - COS_45)
        // times the card radius, taken when overlap prevention and compat padding are both on, and
        // the result is truncated toward zero. A clipped round rect with shadow padding 5.86 and
        // radius 20 gives 0.
        int maxShadowOffset = (int) (((((cardView.getPreventCornerOverlap() && !foregroundShape.isRoundRect()) || isShapeClipped()) ? getMaxShadowPadding() : 0.0f) - (cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding() ? (float) ((1.0d - COS_45) * cardView.getCardViewRadius()) : 0.0f)));
        CardView card = cardView;
        int left = contentPaddingRect.left + maxShadowOffset;
        int top = contentPaddingRect.top + maxShadowOffset;
        int right = contentPaddingRect.right + maxShadowOffset;
        int bottom = contentPaddingRect.bottom + maxShadowOffset;
        // Writes the padded rect into the card's content padding, then has the card implementation
        // apply it.
        card.mContentPadding.set(left, top, right, bottom);
        CardView.IMPL.updatePadding(card.mCardViewDelegate);
    }

    public final void updateBackground() {
        if (!preventCornerOverlap) {
            cardView.setBackgroundInternal(wrapInsetDrawable(foregroundShape));
        }
        cardView.setForeground(wrapInsetDrawable(foregroundDrawable));
    }

    public final void updateRippleColor() {
        int[] rippleStates = RippleUtils.stateSet;
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null) {
            rippleDrawable.setColor(rippleColor);
        }
    }

    public final void setCheckedIconTint(ColorStateList colorStateList) {
        foregroundShape.setTintList(colorStateList);
    }

    public final void updateStrokeColor() {
        backgroundShape.setStroke(contentPaddingRight, checkedIconTint);
    }
}
