/*
 * One stateless object serves every switch; the id decides, so any switch other than switchBtn
 * sets auto-play.
 */
package unnamed

import android.widget.CompoundButton
import com.obvador.framework.R

/**
 * Shared switch listener: the all-sites switch stores "other_sites" (also keep history of other sites),
 * the media-source popup's switch stores auto-play.
 */
object SwitchCheckListener : CompoundButton.OnCheckedChangeListener {
    @JvmField
    val instance: SwitchCheckListener = this

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.id == R.id.switchBtn) {
            // apply writes in the background, so the value may not yet be on disk when this
            // returns.
            PreferenceStore.getInstance().prefs.edit().putBoolean("other_sites", isChecked).apply()
        } else {
            AppState.instance.setAutoPlay(isChecked)
        }
    }
}
