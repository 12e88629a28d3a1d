/*
 * Handles the switch's changes: turning it on updates the item and the store at once, while
 * turning it off waits for the dialog's choice.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

/**
 * The green-mode switch of the profile tab. Turning it off asks first (ConfirmClickListener2 stores
 * the choice, cancel turns the switch back on); turning it on clears the "exv2001" flag.
 */
public final class GreenSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MineFragment fragment;
    public final SettingItem settingItem;

    public GreenSwitchListener(MineFragment fragment, SettingItem settingItem) {
        this.fragment = fragment;
        this.settingItem = settingItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            settingItem.checked = true;
            KeyValueStore.setStringValue("exv2001", "0");
            return;
        }
        // setCancelable(false) forces a choice. Cancel's setChecked(true) re-enters this listener
        // through the on branch, which sets the item and the stored flag again.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(settingItem.title)
                .setMessage(R.string.green_name)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new ConfirmClickListener2(settingItem, fragment))
                .setNegativeButton(R.string.cancle, (dialog, which) -> button.setChecked(true))
                .show();
    }
}
