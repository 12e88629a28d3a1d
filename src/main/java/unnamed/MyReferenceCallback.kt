/*
 * Asks ApiCallback to parse the answer as a MineRecord. On success it copies the record's
 * non-blank parent into AppState and only then asks the invitation fragment to refresh its redeem
 * form. Failures are only logged.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.lang.reflect.Type

/**
 * This device's own referral record (getMyReference): when it was already referred, the code it
 * bound becomes the stored refer code and the invitation screen hides the redeem form.
 */
class MyReferenceCallback(private val fragment: InvitationFragment) : ApiCallback<Any>() {

    override fun getType(): Type = object : TypeToken<MineRecord>() {}.type

    override fun onSuccess(data: Any?) {
        val record = data as MineRecord? ?: return
        val parent = record.parent
        // A null or blank parent leaves the stored refer code untouched.
        if (!parent.isNullOrBlank()) {
            AppState.instance.setMyReferCode(parent)
            fragment.updateRedeemVisibility()
        }
    }

    override fun onFailure(code: Int, message: String?) {
        Timber.d("my reference failed $code $message")
    }
}
