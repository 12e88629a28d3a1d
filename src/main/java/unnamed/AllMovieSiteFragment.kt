/*
 * Shows every movie site in a list and filters it as the user types. Sites are loaded and sorted
 * on an IO coroutine, then handed to the UI thread by RefreshSitesRunnable. The mutable `sites`
 * list is the shared state: loadSites replaces it, and filterSites reads it. The buttons open
 * search or tag settings, or ask for confirmation before clearing all or only failed entries.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.R
import com.obvador.framework.activity.CommonFragmentActivity
import com.obvador.framework.databinding.FragmentMovieSiteAllBinding
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import java.util.ArrayList
import java.util.regex.Pattern
import java.util.stream.Collectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.GreenDaoHelperKt as ConfigUtils
import unnamed.MovieSite as Site

class AllMovieSiteFragment : LazyLoadFragment<FragmentMovieSiteAllBinding>(), NoDoubleClickListener {

    /**
     * loadSites assigns a new list here rather than refilling the old one, so any code still
     * holding the earlier reference will not see the loaded sites.
     */
    @JvmField var sites = mutableListOf<Site>()
    private lateinit var layoutManager: LinearLayoutManagerWrapper
    lateinit var mAdapter: SiteAdapter

    override fun loadData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = SiteAdapter(sites)
        layoutManager = LinearLayoutManagerWrapper(requireContext())
        // A zero change duration makes item updates redraw at once, with no cross-fade.
        binding.recyclerView.itemAnimator?.changeDuration = 0
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.other_sites)
        // Taps on the other_sites child view of each row go to the dispatcher, created with this
        // fragment and the code 4.
        mAdapter.onItemChildClickListener = ListenerDispatcher(this, 4)

        // status/refresh styling for the list container
        val refreshBuilder = StatusLayoutManager.Builder(binding.refreshLayout)
        refreshBuilder.backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
        refreshBuilder.header = MaterialHeader()
        refreshBuilder.build()
        // Pull-to-refresh and load-more are both turned off, so the list only fills through
        // loadSites.
        binding.refreshLayout.setEnabled(false)
        mAdapter.loadMoreModule().setLoadMoreEnabled(false)
        loadSites()

        binding.searchSettingTv.setOnClickListener(this)
        binding.tagSettingTv.setOnClickListener(this)
        binding.cleanAllBtn.setOnClickListener(this)
        binding.cleanFailBtn.setOnClickListener(this)
        // The listener is attached before the saved state is restored, so a restored value that
        // differs from the current state also goes through SwitchCheckListener.
        binding.switchBtn.setOnCheckedChangeListener(SwitchCheckListener)
        binding.switchBtn.setChecked(PreferenceStore.getBooleanValue("other_sites", false))
        binding.edtSearch.addTextChangedListener(SearchTextWatcher(this))
    }

    /**
     * The loading dialog is shown first, and RefreshSitesRunnable takes over once the sorted list
     * exists; if the fragment has no activity by then, nothing is posted.
     */
    fun loadSites() {
        showLoadingDialog()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                sites.clear()
                sites = ConfigUtils.loadSortedMovieSites()
                sites.sortWith(SiteComparator())
                Timber.d(sites.size.toString())
                activity?.runOnUiThread(RefreshSitesRunnable(this@AllMovieSiteFragment, 4))
            }
        }
    }

    override fun onNoDoubleClick(view: View?) {
        // A null view or an unlisted id matches no branch and does nothing.
        when (view?.id) {
            R.id.search_setting_tv -> RequestHolder.handler.openWebSourceSearch()
            R.id.tag_setting_tv -> {
                val context = requireContext()
                val intent = Intent(context, CommonFragmentActivity::class.java)
                // The settings activity is chosen by the "type" extra, here 16.
                intent.putExtra("type", 16)
                context.startActivity(intent)
            }
            // Both clean dialogs use one string for the title and, with "?" added, for the
            // message; only the positive button acts on the fragment.
            R.id.cleanAllBtn -> {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(R.string.show_clean_tips)
                val message = "${getString(R.string.show_clean_tips)}?"
                val params = builder
                params.setMessage(message)
                params.setCancelable(true)
                builder.setPositiveButton(R.string.confirm, ClearAllListener(this))
                builder.setNegativeButton(R.string.cancel, DismissDialogListener)
                builder.show()
            }
            R.id.cleanFailBtn -> {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(R.string.clean_fail)
                val message = "${getString(R.string.clean_fail)}?"
                val params = builder
                params.setMessage(message)
                params.setCancelable(true)
                builder.setPositiveButton(R.string.confirm, ClearFailedListener(this, 1))
                builder.setNegativeButton(R.string.cancel, CancelDialogListener)
                builder.show()
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * A blank keyword shows an empty list rather than every site, since no sites are added.
     */
    fun filterSites(keyword: String) {
        var filteredSites: List<Site> = ArrayList()
        if (keyword.isNotBlank()) {
            // Quoting makes the keyword literal: "a.b" matches only the text "a.b", and "film"
            // also matches "My FILM site".
            val pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The stream runs over a snapshot copy, so changes to `sites` during filtering do
                // not affect this pass.
                filteredSites = sites.toList()
                    .stream()
                    .filter(SiteMatcher(pattern))
                    .collect(Collectors.toList())
            } else { //compat old model
                for (site in sites) {
                    // Before API 24, a site is kept when its name contains the keyword anywhere.
                    if (pattern.matcher(site.name).find()) (filteredSites as ArrayList<Site>).add(site)
                }
            }
        }
        mAdapter.replaceData(filteredSites)
    }
}
