/*
 * Writes the new checked state to AppState.setAutoPlay on every toggle, sharing that one setting
 * with AutoPlaySwitchHandler.
 */
package unnamed

import android.widget.CompoundButton

/** The auto-play switch of the detail screen: saves whether the next episode or source plays by itself. */
object AutoPlaySwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppState.instance.setAutoPlay(isChecked)
    }
}
