/*
 * A Kotlin object that passes every toggle to AppState.setAutoPlay, the same setting
 * AutoPlaySwitchListener writes.
 */
package unnamed

import android.widget.CompoundButton

/** The auto-switch switch of LiveDetailFragment: saves whether a failed stream moves on to the next source. */
object AutoPlaySwitchHandler : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppState.instance.setAutoPlay(isChecked)
    }
}
