/*
 * When the consent info update succeeds, reads the activity's ConsentInformation from the User
 * Messaging Platform and logs its consent status and whether ads may be requested; the status is
 * only logged, nothing else acts on it.
 */
package unnamed

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.obvador.framework.activity.MainActivity
import timber.log.Timber

/**
 * Told when the consent status has been refreshed at start-up; it only records the status (no
 * consent form is shown from here).
 */
class ConsentCallback(private val activity: MainActivity, private val kind: Int) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        val info = UserMessagingPlatform.getConsentInformation(activity)
        Timber.d("consent status %d, ads allowed %s", info.consentStatus, info.canRequestAds())
    }
}
