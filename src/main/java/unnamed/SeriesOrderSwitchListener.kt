/*
 * Reverses the adapter's list only when the switch state differs from isReverseOrder, so a
 * repeated event with the same state changes nothing.
 */
package unnamed

import android.widget.CompoundButton

/** The order switch of MovieDetailFragment's episode list: shows the list reversed, keeping the same episode selected. */
class SeriesOrderSwitchListener(private val fragment: MovieDetailFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (fragment.isReverseOrder == isChecked) return
        fragment.isReverseOrder = isChecked
        val adapter = fragment.seriesAdapter
        val size = adapter.data.size
        val selected = adapter.selectedIndex
        adapter.setList(adapter.data.reversed())
        if (selected in 0 until size) {
            // The selection is mirrored across the list: with 10 episodes, index 2 becomes 7. A
            // selection outside the old range is left as it was.
            adapter.selectIndex(size - 1 - selected)
        }
    }
}
