/*
 * Click handler that turns the keys of fragment.mResolutionUrls into popup labels and opens an
 * XPopup list.
 */
package unnamed

import android.view.View
import com.lxj.xpopup.XPopup

/**
 * The resolution button of the TV detail screen: shows the current-resolution tip and, when more
 * than one resolution is known, a centred list of them (labels from R.array.resolution by the
 * resolution's ordinal: 1..5 -> entries 0..4, anything else entry 5); the pick goes to
 * MediaSourceItemClickListener kind 6.
 */
class ResolutionClickListener(private val fragment: TvCatalogDetailFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ToastHelper.showText(fragment.getString(R.string.resolution_current))
        val urls = fragment.mResolutionUrls
        // With 0 or 1 known resolution there is nothing to choose, so only the tip shows.
        if (urls.size < 2) {
            return
        }
        val labels = FrameworkData.context.resources.getStringArray(R.array.resolution)
        // Labels follow the map's key order: FULLHD (ordinal 3) gives labels[2] and UNKNOW
        // (ordinal 0) gives labels[5], so the array needs at least six entries.
        val items = urls.keys.map { resolution ->
            when (resolution.ordinal) {
                in 1..5 -> labels[resolution.ordinal - 1]
                else -> labels[5]
            }
        }.toTypedArray()
        XPopup.Builder(fragment.requireContext())
            .isDestroyOnDismiss(false)
            .asCenterList(FrameworkData.context.getString(R.string.resolution_current), items, MediaSourceItemClickListener(fragment, 6))
            .show()
    }
}
