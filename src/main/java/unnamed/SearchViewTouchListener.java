/*
 * Clears focus and hides the keyboard of a SearchView on touch, but only when that view's soft
 * input mode is SOFT_INPUT_ADJUST_NOTHING.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {
    public final SearchView searchView;

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        final var searchView = this.searchView;
        if (searchView.getSoftInputMode() == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            searchView.clearFocusAndHideKeyboard();
        }
        // Returning false leaves the touch unconsumed, so normal touch handling still runs.
        return false;
    }

    public SearchViewTouchListener(final SearchView searchView) {
        this.searchView = searchView;
    }
}
