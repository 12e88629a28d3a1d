/*
 * Two switch listeners: one saves the auto-switch choice under switch_auto_source, and the other
 * reverses the channel list and moves the selection to match.
 */
package unnamed

import android.widget.CompoundButton

/** The auto-switch switch of the TV detail screen: saves whether a failed source moves on to the next one. */
class AutoSwitchChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        KeyValueStore.setBooleanValue("switch_auto_source", isChecked)
    }

    companion object {
        @JvmField
        val INSTANCE = AutoSwitchChangeListener()
    }
}

/** The order switch of the TV detail screen's channel list: shows the list reversed, keeping the same channel selected. */
class SeriesSwitchChangeListener(private val fragment: TvCatalogDetailFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Ignores calls that match the current canSwitch, so setting the switch again to the same
        // value does not reverse the list twice.
        if (fragment.canSwitch == isChecked) return
        fragment.canSwitch = isChecked
        val adapter = fragment.mTvTitleAdapter
        val size = adapter.data.size
        val selected = adapter.selectedIndex
        adapter.setList(adapter.data.reversed())
        if (selected in 0 until size) {
            // The same channel's index after reversal: with 10 rows, index 2 becomes 10 - 1 - 2 =
            // 7.
            fragment.mPlayIndex = size - 1 - selected
            adapter.setSelectedIndex(fragment.mPlayIndex)
        }
    }
}
