/*
 * Each flip of the switch writes its new state to KeyValueStore at once; the stored flag follows
 * the last toggle, and nothing here reads it back.
 */
package unnamed;

import android.widget.CompoundButton;

/** The download setting "merge m3u8 into one file": stores the switch under download_video_is_merge. */
public final class MergeSettingOption implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        KeyValueStore.setBooleanValue("download_video_is_merge", isChecked);
    }
}
