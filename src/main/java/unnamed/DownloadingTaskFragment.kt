/*
 * Lists download records whose status is -1, 0, 4 or 3 and lets the user delete them.
 * onViewCreated wires the click handlers, the adapter, the status layout and a global listener,
 * then calls loadData. loadData reads the DAO on the IO dispatcher and merges each row with live
 * progress from AppState.taskMap. It then hands the list back to the main thread to update the
 * adapter, the buttons and the empty view. Both delete actions run on the IO dispatcher and end by
 * calling loadData again. AppState.ready decides which delete action is offered and whether the
 * start/pause button is shown, and the listener placed in AppState is cleared in onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.R
import com.obvador.framework.databinding.FragmentDownloadItemBinding
import com.obvador.framework.db.DownloadVideoDao
import com.obvador.framework.widget.CustomBubbleAttachPopup
import com.obvador.framework.widget.DownloadSettingPopup
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DownloadingTaskFragment : LazyLoadFragment<FragmentDownloadItemBinding>(), NoDoubleClickListener {

    internal lateinit var mAdapter: DownloadAdapter

    internal lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var layoutManager: LinearLayoutManagerWrapper
    private var listener: DownloadingTaskListener? = null

    /**
     * Holds the keys of the rows last loaded, in list order; both delete paths empty it first, and
     * loadData refills it on the IO thread before the list is submitted.
     */
    private val selectedKeys = ArrayList<String>()

    override fun onDestroyView() {
        // Clears the global listener registered in onViewCreated, so shared state no longer points
        // at this fragment's listener once its view is gone.
        AppState.listener = null
        super.onDestroyView()
    }

    override fun onNoDoubleClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.startOrPauseBtn) {
                // The confirmation dialog is offered only when AppState.ready is true; otherwise a
                // toast with the same prompt text is shown and nothing is deleted.
                if (AppState.ready) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.delete_prompt) // set title 标题
                        .setMessage(R.string.delete_prompt)
                        .setCancelable(true)
                        .setPositiveButton(R.string.sure) { _, _ ->
                            clearAllData()
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .show()
                } else {
                    AppUtilities.showShortResourceToast(R.string.delete_prompt)
                }
            } else if (v.id == R.id.clearBtn) {
                Timber.d("ready:%s", AppState.ready)
                // This is the opposite condition to the start/pause branch: the failed-task delete
                // is offered only while AppState.ready is false.
                if (!AppState.ready) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.delete_failed_task) // set title 标题
                        .setMessage(R.string.delete_failed_task)
                        .setCancelable(true)
                        .setPositiveButton(R.string.sure) { _, _ ->
                            clickDelete()
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .show()
                } else {
                    AppUtilities.showShortResourceToast(R.string.delete_failed_task)
                }
            } else if (v.id == R.id.settingBtn) {
                // The settings popup is marked to be destroyed on dismiss, so each click builds a
                // fresh one.
                val popupInfo = PopupInfo()
                popupInfo.isDestroyOnDismiss = true
                val settingPopup = DownloadSettingPopup(requireContext())
                settingPopup.popupInfo = popupInfo
                settingPopup.show()
            } else if (v.id == R.id.tvShowTips) {
                val builder = PopupInfo()
                builder.isDestroyOnDismiss = true
                // Anchors the bubble to the tapped view, without a shadow background, showing
                // whatever text tvTips holds at click time.
                builder.atView = v
                builder.hasShadowBg = false
                val context1 = requireContext()
                val t = binding.tvTips.text.toString()
                val layout = CustomBubbleAttachPopup(context1, t)
                // Converts 3 dp to pixels for the current screen density before using it as the
                // bubble corner radius.
                layout.setBubbleRadius(ScreenUtils.dp2px(context, 3f))
                layout.popupInfo = builder
                layout.show()
            }
        }
    }

    /**
     * Removes every row of the download table and empties the in-memory task map, then reloads the
     * list on the main thread, which comes back empty unless rows were written in the meantime.
     */
    private fun clearAllData() {
        selectedKeys.clear()
        lifecycleScope.launch(Dispatchers.IO) {
            // 删除数据库
            AppState.daoSession!!.downloadVideoDao.deleteAll()
            AppState.taskMap.clear()
            withContext(Dispatchers.Main) {
                loadData(false)
            }
        }
    }

    /**
     * Deletes only the rows whose status is -1, 0, 4 or 3, which is the same set loadData shows,
     * with one delete call per row; AppState.taskMap is left unchanged.
     */
    private fun clickDelete() {
        selectedKeys.clear()
        lifecycleScope.launch(Dispatchers.IO) {
            // 删除数据库
            val dao = AppState.daoSession!!.downloadVideoDao
            dao.queryBuilder().apply {
                where(DownloadVideoDao.Properties.Status.`in`(-1, 0, 4, 3))
            }.list().forEach {
                // 删除数据
                dao.delete(it)
            }
            withContext(Dispatchers.Main) {
                loadData(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when AppState.ready is false and the list already shows items, keeping
        // pull-to-refresh disabled as onViewCreated does.
        if (!AppState.ready) {
            if (mAdapter.items.isNotEmpty()) {
                binding.refreshLayout.isEnabled = false
                // 重新刷新列表
                loadData(true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 底部提示信息
        binding.lyTips.visibility = View.GONE
        binding.lyDownloadSize.visibility = View.GONE
        // 单机事件
        binding.tvShowTips.setOnClickListener(this)
        // 初始化按钮
        binding.clearBtn.text = getString(R.string.delete_failed_task)
        binding.startOrPauseBtn.setOnClickListener(this)
        binding.clearBtn.setOnClickListener(this)
        // The adapter and the status layout must exist before the loadData(true) call below,
        // because its main-thread block uses both.
        mAdapter = DownloadAdapter(ArrayList(), DownloadItemActions(this) as ItemCallback<DownloadItem>)
        layoutManager = LinearLayoutManagerWrapper(context)
        // A zero change duration makes row updates instant instead of animated whenever the list
        // is refreshed.
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
        //
        val builder = StatusLayoutManager.Builder(binding.refreshLayout)
        builder.backgroundColor = ContextCompat.getColor(AppUtilities.context, R.color.white)
        builder.listener = StatusLayoutListener(this)
        statusLayoutManager = StatusLayoutManager(builder)
        //
        binding.settingBtn.setOnClickListener(this)
        //
        listener = DownloadingTaskListener(this)
        // Registers the listener globally; onDestroyView sets it back to null.
        AppState.listener = listener
        binding.refreshLayout.isEnabled = false
        // 重新刷新列表
        loadData(true)
    }

    /**
     * The no-argument loader does nothing here; the list is loaded through loadData(Boolean).
     */
    override fun loadData() {}

    /**
     * Shows the loading dialog, builds the rows off the main thread, then on the main thread
     * submits them, sets the button and status views, and hides the dialog.
     */
    fun loadData(isLoading: Boolean) {
        showLoadingDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            // Any failure in the query or the loop yields an empty list instead of an error.
            val data: List<DownloadItem> = try {
                val daoList = AppState.daoSession!!.downloadVideoDao.queryBuilder().apply {
                    where(DownloadVideoDao.Properties.Status.`in`(-1, 0, 4, 3))
                }.list()
                Timber.i("下载列表大小:%s", daoList.size)
                if (daoList.isEmpty()) {
                    ArrayList()
                } else {
                    val items = ArrayList<DownloadItem>()
                    for (item in daoList) {
                        var downloadSizeString = ""
                        var speedString = ""
                        var percentString = ""
                        var percent = 0
                        // If one row fails, it is still added, with whatever runtime values were
                        // read before the error.
                        try {
                            //  运行时的任务信息
                            val downloadTask = AppState.taskMap[item.key]
                            if (downloadTask != null) {
                                try {
                                    percent = if (downloadTask.percent.isNullOrBlank()) {
                                        0
                                    } else {
                                        // Percent is parsed as a float and then truncated, so
                                        // "42.7" becomes 42; a non-numeric value jumps to the
                                        // catch below with every string still empty.
                                        downloadTask.percent.toFloat().toInt()
                                    }
                                    percentString = if (downloadTask.percentString.isNullOrBlank()) {
                                        ""
                                    } else {
                                        downloadTask.percentString
                                    }
                                    speedString = if (downloadTask.speedString.isNullOrBlank()) {
                                        ""
                                    } else {
                                        downloadTask.speedString
                                    }
                                    downloadSizeString = if (downloadTask.downloadSizeString.isNullOrBlank()) {
                                        ""
                                    } else {
                                        downloadTask.downloadSizeString
                                    }
                                } catch (exception: Exception) {
                                    Timber.e(exception)
                                    downloadSizeString = ""
                                }
                            }

                            // Without a stored ext value, the row uses only the runtime values.
                            if (item.ext.isNullOrBlank()) {
                                items.add(
                                    DownloadItem(
                                        item,
                                        speedString,
                                        percent,
                                        percentString,
                                        downloadSizeString,
                                        ""
                                    )
                                )
                            } else {
                                // A runtime percent of 0, whether missing or real, falls back to
                                // the stored ext: ext "35.5" with no task gives progress 35. A
                                // non-numeric ext throws and lands in the outer catch.
                                val progress = if (percent == 0) {
                                    item.ext.toFloat().toInt()
                                } else {
                                    percent
                                }
                                // Blank runtime strings are replaced by the formatted stored
                                // percent and by the stored exta size string.
                                val progressString = percentString.ifBlank { VideoUtils.formatPercent(item.ext.toFloat()) }
                                val sizeString = downloadSizeString.ifBlank { item.exta }
                                items.add(
                                    DownloadItem(
                                        item,
                                        speedString,
                                        progress,
                                        progressString,
                                        sizeString,
                                        ""
                                    )
                                )
                            }
                        } catch (exception: Exception) {
                            Timber.e(exception)
                            items.add(
                                DownloadItem(
                                    item,
                                    speedString,
                                    percent,
                                    percentString,
                                    downloadSizeString,
                                    ""
                                )
                            )
                        }
                    }
                    items
                }
            } catch (exception: Exception) {
                Timber.e(exception)
                ArrayList()
            }
            selectedKeys.clear()
            // 当前的任务列表
            data.forEach {
                selectedKeys.add(it.video.key)
                Timber.i("状态:${it.video.status};name:${it.video.title};indexName:${it.video.indexName}, 选中key下标:${selectedKeys.indexOf(it.video.key)}")
            }
            // 所有都初始化了，再赋予视图
            withContext(Dispatchers.Main) {
                mAdapter.submitList(data)
                // 显示清空数据
                if (mAdapter.items.size > 0) {
                    if ((if (AppState.ready) AppState.taskMap.size else 0) < mAdapter.items.size) {
                        binding.clearBtn.visibility = View.VISIBLE
                    } else {
                        binding.clearBtn.visibility = View.GONE
                    }
                } else {
                    binding.clearBtn.visibility = View.GONE
                }
                // 开始按钮
                binding.startOrPauseBtn.visibility = if ((if (AppState.ready) AppState.taskMap.size else 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // notifyDataSetChanged runs in both branches after submitList; an empty list
                // switches to the empty status view.
                if (mAdapter.items.isEmpty()) {
                    // 刷新
                    mAdapter.notifyDataSetChanged()
                    statusLayoutManager.showEmpty()
                } else {
                    statusLayoutManager.showContent()
                    mAdapter.notifyDataSetChanged()
                }
                hideLoadingDialog()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
