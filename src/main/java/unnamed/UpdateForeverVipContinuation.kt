/*
 * Draws the invitation fragment's referral timeline and then refreshes VIP days.
 * updateForeverVipView reads the VIP state first, then on the main thread either hides the
 * timeline or builds mCount weekly steps whose status depends on day. It then styles the
 * TimeLineStepView and launches refreshVipDays on the IO dispatcher. DataRefreshCoroutine is a
 * suspend function object that calls it with the stored referral count plus one, so the step after
 * the completed referrals is marked current.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.databinding.FragmentInvitationBinding
import com.joketng.timelinestepview.view.TimeLineStepView
import com.joketng.timelinestepview.*
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun InvitationFragment.updateForeverVipView(day: Int) {
    // The result is stored on the fragment before the switch to Main and decides whether the
    // timeline is hidden or drawn.
    isForeverVip = AppState.instance.isVip(null)
    withContext(Dispatchers.Main) {
        if (isForeverVip) {
            (binding as FragmentInvitationBinding).rvVertical.visibility = View.GONE
        } else {
            val timeLineModelList: MutableList<TimeLineStep> = ArrayList()
            // Steps run from 1 to mCount inclusive; if mCount is below 1, the list is empty.
            for (i in 1..mCount) {
                val date = i.toString() + getString(R.string.week_suffix)
                // Only the last step reads as forever VIP; every earlier one reads as +7 days.
                val state = if (i == mCount) getString(R.string.forever_vip)
                else "+7 " + getString(R.string.days)
                // With day = 3 and mCount = 4, steps 1 and 2 are ACTIVE, step 3 is CURRENT and
                // step 4 is INACTIVE; a day above mCount marks every step ACTIVE.
                val type: StepStatus = if (i < day) {
                    StepStatus.ACTIVE
                } else if (i == day) {
                    StepStatus.CURRENT
                } else {
                    StepStatus.INACTIVE
                }
                // Each step is built from the state text, an empty string, the week label, another
                // empty string and the status.
                timeLineModelList.add(TimeLineStep(state, "", date, "", type))
            }
            val rv = (binding as FragmentInvitationBinding).rvVertical
            rv.setSteps(
                timeLineModelList,
                StepGravity.CENTER_HORIZONTAL,
                object: TimeLineStepView.OnInitDataCallBack {
                    // Sets the text colour of each step holder's titles and subtitles, and sets
                    // the subtitles to 24f.
                    override fun onBindDataViewHolder(holder: TimeLineStepView.StepHolder) {
                        holder.leftTitle.setTextColor(ContextCompat.getColor(
                            AppUtilities.context,
                            R.color.yellow))
                        holder.rightTitle.setTextColor(ContextCompat.getColor(
                            AppUtilities.context,
                            R.color.yellow
                        ))
                        holder.leftSubtitle.setTextColor(ContextCompat.getColor(
                            AppUtilities.context,
                            R.color.colorAccent
                        ))
                        holder.rightSubtitle.setTextColor(ContextCompat.getColor(
                            AppUtilities.context,
                            R.color.colorAccent
                        ))
                        holder.leftSubtitle.textSize = 24f
                        holder.rightSubtitle.textSize = 24f
                    }

                    // Left empty, so no custom views are added, which matches setCustomMode(false)
                    // below.
                    override fun createCustomView(
                        leftLayout: ViewGroup,
                        rightLayout: ViewGroup,
                        holder: TimeLineStepView.StepHolder?
                    ) {
                    }
                }
            )

            rv.setLineMode(LineMode.ALL);
            // Each !! throws if the drawable resource resolves to null.
            rv.setActiveMarker(ContextCompat.getDrawable(AppUtilities.context,
                R.drawable.step_done)!!);
            rv.setCurrentMarker(ContextCompat.getDrawable(AppUtilities.context,
                R.drawable.step_current)!!);
            rv.setInactiveMarker(ContextCompat.getDrawable(AppUtilities.context,
                R.drawable.step_todo)!!);
            // Active and inactive lines share the step_line drawable; only the colours set below
            // differ.
            rv.setActiveLine(ContextCompat.getDrawable(AppUtilities.context, R.drawable.step_line)!!);
            rv.setInactiveLine(ContextCompat.getDrawable(AppUtilities.context, R.drawable.step_line)!!);

            rv.setActiveLineColor(ContextCompat.getColor(AppUtilities.context, R.color.app_red));
            rv.setInactiveLineColor(ContextCompat.getColor(AppUtilities.context, R.color.app_grey));

            rv.setCustomMode(false);
        }
        // Launched after both branches, so refreshVipDays runs whether or not the user is VIP, on
        // IO, and is cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            refreshVipDays()
        }
    }
}

/** The coroutine body InvitationFragment launches on creation: draws the referral timeline from the stored count. */
class DataRefreshCoroutine(private val fragment: InvitationFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * With 2 referrals, day is 3, so weeks 1 and 2 are ACTIVE and week 3 is CURRENT.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateForeverVipView(AppState.instance.myReferCount + 1)
    }
}
