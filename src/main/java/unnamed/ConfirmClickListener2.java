/*
 * Handles a dialog click by unchecking the given setting item and storing "1" under the key
 * "exv2001" in the key-value store. It then puts a new single-item select entity at position 2 of
 * the fragment's settings adapter.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    public final SettingItem settingItem;
    public final MineFragment mineFragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingItem settingItem = this.settingItem;
        MineFragment mineFragment = this.mineFragment;
        int defaultFlag = MineFragment.DEFAULT_INDEX;
        // These checks name captured variables, and both fields come from the constructor and must
        // be non-null.
        Intrinsics.checkNotNullParameter(settingItem, "$greenCheck");
        Intrinsics.checkNotNullParameter(mineFragment, "$this_run");
        settingItem.checked = false;
        AppState settingManager = AppState.INSTANCE;
        KeyValueStore.INSTANCE.setStringValue("exv2001", "1");
        com.chad.library.adapter.base.BaseBinderAdapter settingAdapter = mineFragment.settingAdapter;
        // An unassigned adapter raises an uninitialized-property exception, so the following throw
        // null is never reached.
        if (settingAdapter != null) {
            settingAdapter.setData(2, new SettingSelectItemEntity(kotlin.collections.CollectionsKt.arrayListOf(new SettingItem[]{settingItem})));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mSettingAdapter");
            throw null;
        }
    }

    public ConfirmClickListener2(SettingItem settingItem, MineFragment mineFragment) {
        this.settingItem = settingItem;
        this.mineFragment = mineFragment;
    }
}
