/*
 * Common screen base: onCreate asks the subclass for its content view before setting up the status
 * bar, and one lazily built progress dialog serves every loading request of the screen. The
 * several showLoading and hideLoading names all end in the same two methods, and onDestroy
 * dismisses the dialog. The ad-removal request either runs its callback at once or shows a toast,
 * and the tracking methods send every event under one name pattern.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's screens: the subclass supplies its content view; shows a loading dialog on request. */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first showLoading and reused afterwards, so repeated calls only change its
     * message and cancelable flag.
     */
    private ProgressDialog loadingDialog;

    public abstract View createContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        setupImmersiveBar();
    }

    /** Lets the screen draw under the status bar; screens may change it. */
    public void setupImmersiveBar() {
        ParamsHelper.setup(this);
    }

    /** Reloads the screen's data (after a language or source change). */
    public void refreshPage() {
        recreate();
    }

    public void showLoading(String message, boolean cancelable) {
        // A dialog shown on a finishing activity would have no window left to attach to, so the
        // request is dropped.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    /** showLoading with the default "loading" text, cancelable. */
    public void showLoading() {
        showLoadingDialog(null, true);
    }

    /** Same as showLoading; a null message shows the default "loading" text. */
    public void showLoadingDialog(String message, boolean cancelable) {
        showLoading(message != null ? message : getString(com.obvador.framework.R.string.loading), cancelable);
    }

    /** Same as hideLoading. */
    public void hideLoadingDialog() {
        hideLoading();
    }

    /** The user asks to drop the ads: granted at once when ads are already off for them (VIP or a no-ad period). */
    public void requestRemoveAd(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        if (AppState.instance.isVip(null) || AppState.instance.isInNoAdPeriod()) {
            callback.invoke();
        } else {
            android.widget.Toast.makeText(this, com.obvador.framework.R.string.ad_limit_reached, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Same as hideLoading. */
    public void dismissLoading() {
        hideLoading();
    }

    /** Reports a numbered screen event (e.g. a page opened or a search started) with a value to the event listeners. */
    public void trackEvent(long id, String value) {
        // Id 12 with value "home" reports the name EVENT_12 with the value home.
        EventListener.report("EVENT_" + id, value);
    }

    /** Same as trackEvent. */
    public void trackPage(long id, String value) {
        trackEvent(id, value);
    }

    /** Same as trackEvent. */
    public void trackAction(long id, String value) {
        trackEvent(id, value);
    }

    /** showLoading with default arguments: bit 0 of mask = default message, bit 1 = default cancelable. */
    public static void showLoading(BaseActivity activity, String message, boolean cancelable, int mask, Object unused) {
        // This goes straight to the two-argument showLoading, so bit 0 sets the dialog's message
        // to null rather than the loading text; a mask of 2 or 3 makes the dialog cancelable
        // whatever cancelable says.
        activity.showLoading((mask & 1) != 0 ? null : message, (mask & 2) != 0 || cancelable);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super keeps the dialog from outliving the activity's window.
        hideLoading();
        super.onDestroy();
    }
}
