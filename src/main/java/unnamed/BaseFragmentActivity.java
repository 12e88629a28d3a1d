package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** Base of the screens that host fragments (MainActivity): content view from the subclass, loading dialog. */
public abstract class BaseFragmentActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    public abstract View inflateContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflateContentView());
        ParamsHelper.setup(this);
    }

    /** Reloads the hosted fragments (after a language or source change). */
    public void refreshFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().detach(fragment).commitNowAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().attach(fragment).commitNowAllowingStateLoss();
        }
    }

    public void showLoading(String message, boolean cancelable) {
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

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** showLoading with default arguments: bit 0 of mask = default message, bit 1 = default cancelable. */
    public static void showLoading(BaseFragmentActivity activity, String message, boolean cancelable, int mask, Object unused) {
        activity.showLoading((mask & 1) != 0 ? null : message, (mask & 2) != 0 || cancelable);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
