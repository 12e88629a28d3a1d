/*
 * A single shared instance, reached from Java through the INSTANCE field, writes every check
 * change straight into AppState's auto-play setting.
 */
package unnamed

import android.widget.CompoundButton

/** The play screen's auto-play switch: stores the choice. */
class AutoPlayCheckListener private constructor() : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        AppState.instance.setAutoPlay(isChecked)
    }

    companion object {
        @JvmField
        val INSTANCE = AutoPlayCheckListener()
    }
}
