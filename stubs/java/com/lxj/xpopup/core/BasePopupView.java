// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): the base of all popups. show() inflates the
// popup's layout (once), adds the popup over the activity window's decor view and calls onCreate()/onShow();
// dismiss() removes it again and calls onDismiss(), then onDestroy() when popupInfo.isDestroyOnDismiss is set.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    /** Holds the popup's own content; sized by getMaxWidth/getMaxHeight/getPopupWidth/getPopupHeight. */
    protected FrameLayout popupContentView;
    private LifecycleRegistry lifecycleRegistry;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        setFocusableInTouchMode(true);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** The layout inflated as the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** Fills the content container; the default inflates getImplLayoutId(). */
    protected void addInnerContent(ViewGroup container) {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, container, true);
        }
    }

    /** Where the content sits in the full-window popup. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
                lifecycleRegistry = new LifecycleRegistry(this);
            }
            popupContentView = new ContentContainer(getContext());
            addInnerContent(popupContentView);
            addView(popupContentView, contentLayoutParams());
            created = true;
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : 0x7F000000);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decor.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // XPopup plays a show animation first and calls onShow when it ends; this stub adds the
        // popup and calls onShow at once.
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // Removal is immediate here, while XPopup first plays a dismiss animation and calls
        // onDismiss after it finishes.
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /** Ends the popup: onDestroy(), lifecycle destroyed, content dropped (a later show() builds it again). */
    public void destroy() {
        if (!created) {
            return;
        }
        onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        removeAllViews();
        popupContentView = null;
        created = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupContentView != null) {
            Rect rect = new Rect();
            popupContentView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())
                    && (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside))) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP
                    && (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed))) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The activity this popup was made in, or null. */
    public Activity getActivity() {
        return findActivity(getContext());
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Applies the size limits the popup asks for to its content. */
    private final class ContentContainer extends FrameLayout {
        ContentContainer(Context context) {
            super(context);
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            widthMeasureSpec = limit(widthMeasureSpec, getPopupWidth(), getMaxWidth());
            heightMeasureSpec = limit(heightMeasureSpec, getPopupHeight(), getMaxHeight());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        private int limit(int spec, int exact, int max) {
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (exact > 0) {
                if (max > 0) {
                    exact = Math.min(exact, max);
                }
                if (mode != MeasureSpec.UNSPECIFIED) {
                    exact = Math.min(exact, size);
                }
                return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
            }
            if (max > 0) {
                if (mode == MeasureSpec.UNSPECIFIED) {
                    return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                }
                return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
            }
            return spec;
        }
    }
}
