/*
 * Bottom sheet that lists two download settings as toggle rows in a vertical list. One row turns
 * merging of m3u8 downloads on or off. The other chooses the public download directory. onCreate
 * reads each row's starting state: the merge flag from the key-value store (off when never saved)
 * and the directory from the app state. It then gives both rows to a settings adapter whose change
 * listener does nothing.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

import unnamed.AppState;
import unnamed.KeyValueStore;
import unnamed.MergeSettingOption;
import unnamed.ScreenUtils;
import unnamed.SettingItem;
import unnamed.SettingsAdapter;
import unnamed.VipSettingOption;

/**
 * Popup 播放器下载相关设置
 */
public class DownloadSettingPopup extends BottomPopupView {

    /**
     * Raw list that holds the setting rows; onCreate appends to it and hands it to the adapter.
     */
    public ArrayList settingItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public String title;
    public SettingsAdapter settingsAdapter;

    public DownloadSettingPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
        title = getContext().getString(R.string.download_setting);
        recyclerView = findViewById(R.id.recyclerView);
        DefaultSettingChangeListener listener = new DefaultSettingChangeListener();
        settingsAdapter = new SettingsAdapter(listener);
        String title2 = getContext().getString(R.string.download_merge_m3u8) + "(" + getContext().getString(R.string.m3u8_only) + ")";
        // The app state's video directory type decides the second row: a type of 0 turns that
        // toggle on, and any other value leaves it off.
        AppState settingConfig = AppState.instance;;
        // The key is read with a default of false, so the merge toggle starts off until a value
        // has been saved under it.
        boolean isMerge = KeyValueStore.INSTANCE.getBooleanValue("download_video_is_merge", false);
        MergeSettingOption option2 = new MergeSettingOption();

        // The stored flag goes into the same argument slot as the second row's directory flag, so
        // that argument is the starting checked state in both rows.
        SettingItem item2 = new SettingItem(title2, 1, false,null,null,"",null, isMerge, false,null,option2, null);
        settingItems.add(item2);

        String title3 = getContext().getString(R.string.download_dir_public);
        boolean isDownReal = settingConfig.getVideoDownDirType() == 0;
        VipSettingOption option3 = new VipSettingOption();
        SettingItem item3 = new SettingItem(title3, 1, false,null,null,"",null, isDownReal, false,null,option3, null);
        settingItems.add(item3);

        settingsAdapter.setList(settingItems);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(settingsAdapter);

        // The header text is replaced only when the title resource is non-empty; otherwise the
        // layout's own text stays.
        if (title != null && title.length() > 0) {
           ((TextView) findViewById(R.id.popup_title)).setText(title);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.setting_bottom_popup;
    }

    /**
     * Caps the sheet at 60% of the screen height; a 1920-pixel screen gives 1152.
     */
    @Override
    public int getMaxHeight() {
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.6);
    }
}
