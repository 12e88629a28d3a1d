/*
 * A settings change listener whose onChanged receives a video and does nothing with it.
 */
package com.obvador.framework.widget;

import unnamed.SettingChangeListener;
import unnamed.Video;

public final class DefaultSettingChangeListener implements SettingChangeListener {
    @Override
    public final void onChanged(Video video) {

    }
}
