package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.databinding.FragmentInvitationBinding
import com.joketng.timelinestepview.view.TimeLineStepView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun InvitationFragment.updateForeverVipView(day: Int) {
    isForeverVip = AppState.instance.isVip(null)
    withContext(Dispatchers.Main) {
        if (isForeverVip) {
            (binding as FragmentInvitationBinding).rvVertical.visibility = View.GONE
        } else {
            val timeLineModelList: MutableList<gi> = ArrayList()
            // Builds one step per count. Steps before day are ACTIVE, step day is CURRENT, and
            // later steps are INACTIVE. For example, with mCount 4 and day 2 the steps are ACTIVE,
            // CURRENT, INACTIVE, INACTIVE. Only the last step gets a different label; every
            // earlier step is labelled with "+7".
            for (i in 1..mCount) {
                val date = i.toString() + getString(2131886631)
                val state = if (i == mCount) getString(2131886355)
                else "+7 " + getString(2131886276)
                val type: zo4 = if (i < day) {
                    zo4.ACTIVE
                } else if (i == day) {
                    zo4.CURRENT
                } else {
                    zo4.INACTIVE
                }
                timeLineModelList.add(gi(state, "", date, "", type))
            }
            val rv = (binding as FragmentInvitationBinding).rvVertical
            rv.a(
                timeLineModelList,
                s23.CENTER_HORIZONTAL,
                object: TimeLineStepView.a {
                    // Sets the text colour on each step holder's d, f, e and g views, and sets e
                    // and g to 24f.
                    override fun a(holder: ap4.a) {
                        holder.d.setTextColor(n50.d.a(
                            AppUtilities.context,
                            2131100614))
                        holder.f.setTextColor(n50.d.a(
                            AppUtilities.context,
                            2131100614
                        ))
                        holder.e.setTextColor(n50.d.a(
                            AppUtilities.context,
                            2131099744
                        ))
                        holder.g.setTextColor(n50.d.a(
                            AppUtilities.context,
                            2131099744
                        ))
                        holder.e.textSize = 24f
                        holder.g.textSize = 24f
                    }

                    override fun b(
                        leftLayout: ViewGroup,
                        rightLayout: ViewGroup,
                        holder: ap4.a?
                    ) {
                    }
                }
            )

            rv.d(bw1.ALL);
            // Each drawable lookup is force-unwrapped, so a missing drawable throws here.
            rv.g(n50.c.b(AppUtilities.context,
                2131231215)!!);
            rv.j(n50.c.b(AppUtilities.context,
                2131231213)!!);
            rv.h(n50.c.b(AppUtilities.context,
                2131231210)!!);
            rv.k(n50.c.b(AppUtilities.context, 2131231209)!!);
            rv.i(n50.c.b(AppUtilities.context, 2131231209)!!);

            rv.e(n50.d.a(AppUtilities.context, 2131099728));
            rv.f(n50.d.a(AppUtilities.context, 2131099727));

            rv.c(false);
        }
        // The refresh is launched from the main context on IO for both branches, including
        // forever-VIP.
        lifecycleScope.launch(Dispatchers.IO) {
            refreshVipDays()
        }
    }
}
