/*
 * Updates the invitation screen's VIP text. VIP users get the line hidden and the function returns
 * early. Otherwise it sets requiredCount depending on whether the free VIP window is still open,
 * showing the window's end time when it is. It then refreshes invite info on IO, and if the user
 * is not active and has too few referrals, it shows an invite prompt. View changes switch to Main,
 * and isVip, freeTimeEnd and requiredCount are written on the fragment before the callback reads
 * them.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun InvitationFragment.showFreeTime() {
        isVip = AppState.instance.isVip(null)
        Timber.d("isvip $isVip")
        if (isVip) {
            withContext(Dispatchers.Main) {
                binding.vipTimeLine.visibility = View.GONE
            }
            return
        }
        var timeString = ""
        freeTimeEnd = AppState.instance.freeVipTime
        // While the free window is open, five referrals are required; after it ends, the count
        // comes from freeVipReferCount.
        if (Date().time <= freeTimeEnd) {
            requiredCount = 5
            try {
                // Drops the millisecond remainder before formatting to minutes, e.g. 5999 becomes
                // 5000.
                timeString = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(
                    freeTimeEnd / 1000 * 1000
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
            val referCount: Int = AppState.instance.freeVipReferCount
            withContext(Dispatchers.Main) {
                binding.vipTimeLine.visibility = View.VISIBLE
                binding.vipTimeLine.text = String.format(
                    getString(R.string.free_get_vip_detail),
                    "5",
                    timeString,
                    referCount.toString()
                )

            }
        } else {
            requiredCount = AppState.instance.freeVipReferCount
            Timber.d("req count $requiredCount")
        }
        val myReferCount: Int = AppState.instance.myReferCount
        lifecycleScope.launch(Dispatchers.IO) {
            AppState.updateInviteInfoIfNeeded {
                // Prompts when requiredCount falls outside 1..myReferCount, e.g. 5 required with 3
                // referrals; a required count of 0 or less also prompts.
                if (!AppState.active && requiredCount !in 1..myReferCount) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.ivBackground.text = String.format(
                            getString(R.string.invite_friend_active),
                            myReferCount.toString()
                        )
                    }
                }
            }
        }
    }

/** The coroutine body InvitationFragment launches on creation: shows the free-VIP window. */
class ShowFreeTimeCoroutine(private val fragment: InvitationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showFreeTime()
    }
}
