/*
 * Stand-in for me.bakumon.statuslayoutmanager.library.StatusLayoutManager (StatusLayoutManager 1.x,
 * served by no registry), under the name the app's files use. It swaps the content view for a
 * loading, empty or error view in the content view's parent and back, as the library does; a tap
 * on the empty or error view calls the retry listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StatusLayoutManager {
    private final Builder builder;
    private final View contentLayout;
    private View currentLayout;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;

    public StatusLayoutManager(Builder builder) {
        this.builder = builder;
        this.contentLayout = builder.contentLayout;
        this.currentLayout = builder.contentLayout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            FrameLayout frame = frame();
            ProgressBar progressBar = new ProgressBar(context());
            if (builder.loadingColor != 0) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(builder.loadingColor));
            }
            frame.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingLayout = frame;
        }
        replaceWith(loadingLayout);
    }

    public void showSuccessLayout() {
        replaceWith(contentLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = messageLayout("Nothing here yet", builder.emptyColor);
        }
        replaceWith(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = messageLayout("Loading failed, tap to retry", 0);
        }
        replaceWith(errorLayout);
    }

    public void showLoading() {
        showLoadingLayout();
    }

    public void showContent() {
        showSuccessLayout();
    }

    public void showEmpty() {
        showEmptyLayout();
    }

    public void showError() {
        showErrorLayout();
    }

    /** The view shown now: the content view or one of the status views. */
    public View getCurrentLayout() {
        return currentLayout;
    }

    private Context context() {
        return contentLayout.getContext();
    }

    private FrameLayout frame() {
        FrameLayout frame = new FrameLayout(context());
        int background = builder.backgroundColor != 0 ? builder.backgroundColor : builder.color;
        if (background != 0) {
            frame.setBackgroundColor(background);
        }
        return frame;
    }

    private View messageLayout(String message, int textColor) {
        FrameLayout frame = frame();
        TextView text = new TextView(context());
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(textColor != 0 ? textColor : Color.GRAY);
        frame.addView(text, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A tap anywhere on the empty or error view runs every non-null listener; the library
        // reports such clicks through OnStatusChildClickListener instead, with separate empty and
        // error callbacks.
        frame.setOnClickListener(v -> retry());
        return frame;
    }

    private void retry() {
        RetryListener[] listeners = {builder.retryListener, builder.clickListener, builder.listener};
        for (RetryListener listener : listeners) {
            if (listener != null) {
                listener.onRetry();
            }
        }
    }

    /** Puts layout where the current view sits in the content view's parent, with its layout params. */
    private void replaceWith(View layout) {
        if (layout == currentLayout) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        parent.removeViewAt(index);
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parent.addView(layout, index, contentLayout.getLayoutParams());
        currentLayout = layout;
    }

    /** The settings of one StatusLayoutManager: the content view, colours and the retry listener. */
    public static class Builder {
        public final View contentLayout;
        public int loadingColor;
        public int color;
        public int backgroundColor;
        public int emptyColor;
        public RetryListener retryListener;
        public RetryListener clickListener;
        public RetryListener listener;
        /** The pull-refresh header the list was given (its colours). */
        public MaterialHeader header;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setLoadingColor(int loadingColor) {
            this.loadingColor = loadingColor;
            return this;
        }

        public Builder setRetryListener(RetryListener retryListener) {
            this.retryListener = retryListener;
            return this;
        }

        public Builder setRetryAction(RetryListener retryListener) {
            this.retryListener = retryListener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
