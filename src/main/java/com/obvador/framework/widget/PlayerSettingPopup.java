/*
 * Sets up a drawer of player settings from AppState when it is created, and hands every user
 * action to one of three listeners given at construction. The two switches show the stored flags
 * and report changes to the same switch listener. Each speed entry pairs an id in SPEED_IDS with
 * the value at the same index in SPEEDS; a tap highlights that entry, reports the value and closes
 * the drawer. Back closes the drawer and then passes the tap on to the click listener. The
 * player-core button also goes to the click listener but does not close the drawer.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kyleduo.switchbutton.SwitchButton;
import com.lxj.xpopup.core.DrawerPopupView;
import com.obvador.framework.R;

import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.PlayerSettingCallback;

/**
 * Right-side drawer with the player settings: playback speed (0.5x to 2x, the current one
 * highlighted), the bottom-progress and sensor-rotation switches, and "change player core".
 * Switch changes go to the switch listener, speed picks to the callback, and the core and back
 * buttons to the click listener.
 */
public class PlayerSettingPopup extends DrawerPopupView {

    /**
     * SPEED_IDS and SPEEDS are parallel arrays: index i of one matches index i of the other, so
     * both must keep the same length and order.
     */
    public static final int[] SPEED_IDS = {R.id.speed050, R.id.speed100, R.id.speed125, R.id.speed150, R.id.speed175, R.id.speed200};
    public static final float[] SPEEDS = {0.5f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f};

    public CompoundButton.OnCheckedChangeListener switchListener;
    public PlayerSettingCallback settingCallback;
    public NoDoubleClickListener clickListener;
    public SwitchButton bottomProgressSwitch;
    public SwitchButton sensorSwitch;

    public PlayerSettingPopup(@NonNull Context context) {
        super(context);
    }

    public PlayerSettingPopup(@NonNull Context context, CompoundButton.OnCheckedChangeListener switchListener,
                              PlayerSettingCallback settingCallback, NoDoubleClickListener clickListener) {
        super(context);
        this.switchListener = switchListener;
        this.settingCallback = settingCallback;
        this.clickListener = clickListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_player_setting;
    }

    @Override
    public final void onCreate() {
        bottomProgressSwitch = findViewById(R.id.switch_bottom_progress);
        sensorSwitch = findViewById(R.id.switch_sensor_progress);
        AppState appState = AppState.instance;
        // Checked states are set before the listener so opening the drawer reports no change.
        bottomProgressSwitch.setChecked(appState.isShowPlayProgress());
        sensorSwitch.setChecked(appState.isPlaySensorEnabled());
        bottomProgressSwitch.setOnCheckedChangeListener(switchListener);
        sensorSwitch.setOnCheckedChangeListener(switchListener);
        // With a null click listener this button does nothing.
        findViewById(R.id.change_player_core).setOnClickListener(clickListener);
        findViewById(R.id.back).setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
        for (int i = 0; i < SPEED_IDS.length; i++) {
            // Copying the value on each loop pass gives each entry's click handler its own speed.
            final float speed = SPEEDS[i];
            findViewById(SPEED_IDS[i]).setOnClickListener(v -> {
                highlightSpeed(speed);
                if (settingCallback != null) {
                    settingCallback.onSpeedSelected(speed);
                }
                dismiss();
            });
        }
        // The stored speed is marked when the drawer opens; a stored value not in SPEEDS leaves
        // every entry in the normal colour.
        highlightSpeed(appState.getPlaySpeed());
    }

    /** Colours the entry of the given speed as selected and the others as normal. */
    public final void highlightSpeed(float speed) {
        for (int i = 0; i < SPEED_IDS.length; i++) {
            TextView view = findViewById(SPEED_IDS[i]);
            // Floats are compared exactly: a stored 1.25 matches the 1.25 entry, while a value
            // such as 1.2 matches none.
            int color = SPEEDS[i] == speed ? R.color.md_blue_grey_900 : R.color.md_blue_grey_400;
            AppUtils.setPopupTextColor(this, color, view);
        }
    }
}
