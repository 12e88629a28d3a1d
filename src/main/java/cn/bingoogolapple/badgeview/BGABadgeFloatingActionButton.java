/*
 * Adds a badge and drag handling to a FloatingActionButton by handing drawing, touches and every
 * BGABadgeable call to one BGABadgeViewHelper built in the constructor. Drawing paints the button
 * first and the badge over it. Touches go to the helper alone, and the button's own touch handling
 * stays reachable through callSuperOnTouchEvent.
 */
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cn.bingoogolapple.badgeview.BGABadgeViewHelper.BadgeGravity;
import android.graphics.Bitmap;

/**
 * 描述:给 FloatingActionButton 添加“未读消息数红点”和“拖拽流程”
 */
public class BGABadgeFloatingActionButton extends FloatingActionButton implements BGABadgeable {
    public BGABadgeViewHelper U;

    public BGABadgeFloatingActionButton(Context context) {
        this(context, null);
    }

    public BGABadgeFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABadgeFloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Created after super with RightTop as the badge gravity. Every other method dereferences
        // this field, so it must stay non-null.
        U = new BGABadgeViewHelper(this, context, attrs, BadgeGravity.RightTop);
    }

    // -------------------------- 覆写 FloatingActionButton 的方法 --------------------------

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the badge is painted over the button's own content.
        U.drawBadge(canvas);
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent is not called here. Inside this class it is reached only through
        // callSuperOnTouchEvent, and the helper's return value is what the view system receives.
        return U.onTouchEvent(event);
    }

    /* 将拖拽控制权让出来 */
    @Override
    public final boolean callSuperOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public BGABadgeViewHelper getBadgeViewHelper() {
        return U;
    }
    
    public void setDragDismissDelegate(BGADragDismissDelegate dragDismissDelegate){
        U.setDragDismissDelegage(dragDismissDelegate);
    }

    // -------------------------- BGABadgeable, through the helper --------------------------

    @Override
    public void setDragDismissDelegage(BGADragDismissDelegate delegate) {
        // Routes the interface's spelling through setDragDismissDelegate, so both names end in the
        // same helper call.
        setDragDismissDelegate(delegate);
    }

    @Override
    public void showCirclePointBadge() {
        U.showCirclePointBadge();
    }

    @Override
    public void showTextBadge(String badgeText) {
        U.showTextBadge(badgeText);
    }

    @Override
    public void hiddenBadge() {
        U.hiddenBadge();
    }

    @Override
    public void showDrawableBadge(Bitmap bitmap) {
        U.showDrawable(bitmap);
    }

    @Override
    public boolean isShowBadge() {
        return U.isShowBadge();
    }
}
