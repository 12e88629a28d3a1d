/*
 * Saves each play-setting switch under its own key when it is toggled. The bottom-progress switch
 * is only saved; the sensor switch is saved and also applied at once to the fragment's player
 * controller. Toggles from other views are ignored.
 */
package unnamed

import android.widget.CompoundButton

/** The switches of MoviePlayFragment's play settings: bottom progress bar and sensor rotation, saved and applied. */
class ConfirmAction(private val fragment: MoviePlayFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.switch_bottom_progress -> KeyValueStore.setBooleanValue("show_play_progress", isChecked)
            R.id.switch_sensor_progress -> {
                KeyValueStore.setBooleanValue("play_sensor", isChecked)
                fragment.playController.setEnableOrientation(isChecked)
            }
        }
    }
}
