/*
 * Switch listener that maps the checked state to a download directory type and undoes a change
 * that a non-VIP user may not make.
 */
package unnamed;

import android.widget.CompoundButton;

import com.obvador.framework.utils.VipHelper;

/**
 * The download setting "save to the public directory" (directory type 0; 1 is the app's own
 * folder). When downloads need VIP, only a VIP user may change it; otherwise the switch goes back.
 */
public final class VipSettingOption implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppState state = AppState.instance;
        // When the switch already matches the stored state, this returns early; that also ends the
        // second call that setChecked below triggers.
        if (isChecked == (state.getVideoDownDirType() == 0)) {
            return;
        }
        if (state.isVipRequired(2) && !VipHelper.isVip()) {
            // Example: stored type 1, switch turned on, user not VIP; the switch flips back off,
            // and the repeat call returns at the check above.
            buttonView.setChecked(!isChecked);
            AppUtilities.showShortResourceToast(R.string.buy_vip);
            return;
        }
        state.setVideoDownDirType(isChecked ? 0 : 1);
    }
}
