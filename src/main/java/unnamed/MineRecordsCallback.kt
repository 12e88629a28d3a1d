/*
 * Parses the reply as a Page of MineRecord and keeps only its total, which it stores and then
 * hands on plus one to the fragment through the fragment's lifecycle scope. Failures are only
 * logged.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import timber.log.Timber
import java.lang.reflect.Type

/**
 * The users this device referred (getMineRecords): stores their count (KV my_refer_count) and
 * moves the invitation screen's VIP timeline to the step after the last referral.
 */
class MineRecordsCallback(private val fragment: InvitationFragment) : ApiCallback<Any>() {

    override fun getType(): Type = object : TypeToken<Page<MineRecord>>() {}.type

    override fun onSuccess(data: Any?) {
        // A null reply returns before anything is stored or shown.
        val page = data as Page<*>? ?: return
        Timber.d("mine records ${page.total}")
        KeyValueStore.setIntValue("my_refer_count", page.total)
        fragment.lifecycleScope.launch {
            // One step past the count: 3 referrals move the timeline to step 4. The launch is
            // cancelled along with the fragment's lifecycle.
            fragment.updateForeverVipView(page.total + 1)
        }
    }

    override fun onFailure(code: Int, message: String?) {
        Timber.d("mine records failed $code $message")
    }
}
