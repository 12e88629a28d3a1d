/*
 * Shows the finished downloads as a refreshable list and copies their video files into the shared
 * Downloads storage. Records are read from the DAO off the main thread, wrapped as DownloadItem
 * rows and handed to the adapter on Main, where the empty or content view and the clear button are
 * updated. An m3u8 download is first merged into one mp4 by mergeVideo, whose completion can lead
 * into copyVideoWithPermission. That method stores the pending request, then checks or requests
 * the storage permission, and reaches videoCopy2SD, which writes the file while driving the shared
 * progress dialog. Bulk clear and delete run as suspend functions that remove records and files,
 * then reload the list.
 */
package unnamed

import android.Manifest
import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.jeffmony.m3u8library.VideoProcessManager
import com.jeffmony.m3u8library.listener.IVideoTransformListener
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.core.PopupInfo
import org.greenrobot.eventbus.EventBus as EventDispatcher
import timber.log.Timber
import unnamed.GreenDaoHelperKt.deleteDownloadTaskAndFile
import unnamed.GreenDaoHelperKt.updateDownloadUrlById

/**
 * Serves as the click listener for every button wired in onViewCreated and handles clicks by view
 * id in onNoDoubleClick.
 */
class DownloadedVideoFragment : LazyLoadFragment<FragmentDownloadItemBinding>(), NoDoubleClickListener {
    /**
     * Set to true the first time showStoreDialog runs and not reset anywhere in this class, so the
     * rationale dialog appears at most once per fragment instance.
     */
    private var storeDialogShown: Boolean = false
    /**
     * Built lazily by showStoreDialog and reused on later calls instead of being rebuilt.
     */
    private var permissionDialogBuilder: AlertDialog.Builder? = null
    /**
     * The three pending fields hold a copy request while a permission request is outstanding;
     * copyVideoWithPermission sets all of them and videoCopy2SD clears all of them before it
     * copies.
     */
    internal var pendingFileName: String? = null
    internal var pendingItem: DownloadItem? = null
    internal var pendingCallback: CopyCallback? = null

    /**
     * Registered as a field initializer, so it exists during construction as
     * registerForActivityResult requires; the permission result goes to SourceItemClickListener.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        SourceItemClickListener(this, 4)
    )

    /**
     * The same list instance is given to the adapter at construction and to setItems; getData
     * changes it only on the main thread.
     */
    private var videoList: ArrayList<DownloadItem> = ArrayList()
    private lateinit var mAdapter: DownloadingAdapter
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var layoutManager: LinearLayoutManagerWrapper
    /**
     * Replaced by showProgress whenever it is null or its dialog is not showing.
     */
    private var progressDialog: LoadingDialogHelper? = null

    companion object {
        /** Static markers read by the row and dialog listeners of this list. */
        @JvmField val DEFAULT_STATE: Int = 0
        @JvmField val PAGE_TYPE: Int = 1
        @JvmField val REQUEST_CODE: Int = 0
    }

    /**
     * Dismisses the dialog only when it is showing and logs any error, then releases the helper in
     * finally even if dismissal failed; the field still refers to the released helper until
     * showProgress replaces it.
     */
    private fun dismissProgress(bn: DownloadedVideoFragment) {
        val loadingDialogHelper = bn.progressDialog
        if (loadingDialogHelper != null) {
            try {
                val c = loadingDialogHelper.dialog
                if (c != null && c.isShowing) {
                    loadingDialogHelper.dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(">>>MProgress>>>", "MProgressBarDialog-dismiss异常:$e")
            } finally {
                loadingDialogHelper.release()
            }
        }
    }

    /** Hides the copy progress dialog of this fragment. */
    internal fun dismissProgress() = dismissProgress(this)

    /**
     * The button is enabled exactly when the adapter holds at least one item; getData calls this
     * at the end of each pass.
     */
    private fun updateClearButton(bn: DownloadedVideoFragment) {
        val clearBtn: TextView = bn.binding.clearBtn
        clearBtn.isEnabled = !bn.mAdapter.items.isEmpty()
    }

    /**
     * The reload is not awaited: loadVideos only calls getData, which launches its own coroutine,
     * so the caller goes on before any new data arrives.
     */
    private fun refreshVideoList(bn: DownloadedVideoFragment) {
        bn.lifecycleScope.launch(Dispatchers.IO) {
            bn.loadVideos(bn)
        }
    }

    /**
     * The request is recorded first so that it is still available after a permission round trip.
     * On API 33 and above READ_MEDIA_VIDEO is checked, below that WRITE_EXTERNAL_STORAGE. If the
     * permission is granted (0 is PERMISSION_GRANTED), the copy starts at once; if a rationale is
     * required, showStoreDialog runs; otherwise the system request is launched.
     */
    fun copyVideoWithPermission(fileName: String, item: DownloadItem, callback: CopyCallback) {
        this.pendingFileName = fileName
        this.pendingItem = item
        this.pendingCallback = callback
        if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_VIDEO)
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_MEDIA_VIDEO
                ) == 0
            ) {
                videoCopy2SD(fileName, item, callback)
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO)) {
                showStoreDialog()
            } else {
                permissionLauncher.launch(Manifest.permission.READ_MEDIA_VIDEO)
            }
        } else {
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == 0
            ) {
                videoCopy2SD(fileName, item, callback)
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showStoreDialog()
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Builds "[source]title[index].mp4" with title and index trimmed and then strips every
     * whitespace character. For example, source name "A B", title " My Show " and index "Ep 1"
     * give "[AB]MyShow[Ep1].mp4". Any exception gives "unknown.mp4".
     */
    fun buildOutputFileName(item: DownloadItem): String {
        return try {
            val sb = StringBuilder()
            val source: Number = item.video.source
            sb.append("[").append(AppState.instance.getSourceName(source.toLong())).append("]")
            sb.append(item.video.title.toString().trim())
            sb.append("[").append(item.video.indexName.toString().trim()).append("].mp4")
            val mediaFileName: String = sb.toString().trim()
            val patternWhiteSpaces = Pattern.compile("\\s")
            val matcherWhiteSpaces = patternWhiteSpaces.matcher(mediaFileName)
            matcherWhiteSpaces.replaceAll("")
        } catch (e: Exception) {
            "unknown.mp4"
        }
    }

    fun getData(refresh: Boolean) {
        // Records are read on a background dispatcher; the shared list is cleared and refilled
        // on Main just before the adapter is notified.
        lifecycleScope.launch(Dispatchers.Default) {
            var dataList: List<DownloadVideo>
            try {
                // Only records whose Status equals 2 are listed, oldest CreateTime first; a null
                // daoSession throws at !! and goes to the catch.
                val qb = AppState.daoSession!!.getDownloadVideoDao().queryBuilder()
                qb.where(DownloadVideoDao.Properties.Status.eq(2))
                qb.orderAsc(DownloadVideoDao.Properties.CreateTime)
                dataList = qb.list()
            } catch (e: Exception) {
                // On any query failure the list comes from AppUtils.newTreeList instead, so the
                // Main step below still runs and ends the refresh.
                dataList = AppUtils.newTreeList(Timber.Forest) as List<DownloadVideo>
            }
            dataList.size
            val loaded = ArrayList<DownloadItem>()
            for (data in dataList) {
                data.status
                // Each row carries only the record; its other fields start as empty strings and 0.
                loaded.add(DownloadItem(data, "", 0, "", "", ""))
            }
            withContext(Dispatchers.Main) {
                videoList.clear()
                videoList.addAll(loaded)
                mAdapter.setItems(videoList)
                binding.refreshLayout.isRefreshing = false
                // When the result is empty, the adapter is notified before the empty view is
                // shown; otherwise the content view is shown first.
                if (videoList.isEmpty()) {
                    mAdapter.notifyDataSetChanged()
                    statusLayoutManager.showEmpty()
                } else {
                    statusLayoutManager.showContent()
                    mAdapter.notifyDataSetChanged()
                }
                hideLoadingDialog()
                updateClearButton(this@DownloadedVideoFragment)
            }
        }
    }

    /**
     * Merges the m3u8 at the item's downloadUrl into an mp4. On success it either continues to the
     * copy step when flag is set, or dismisses progress and calls callback.success.
     */
    fun mergeVideo(item: DownloadItem, callback: CopyCallback, flag: Boolean) {
        Timber.Forest.toString()
        // downloadUrl is treated as the m3u8 file; if it does not exist, a toast is shown and the
        // method returns without calling the callback.
        val dir = File(item.video.downloadUrl)
        if (!dir.exists()) {
            AppUtilities.showInfoToast(getString(R.string.video_not_downloaded_completely))
            return
        }
        val string = getString(R.string.mergeing_video)
        showProgress(0, string)
        // The output goes to the m3u8's grandparent folder with the suffix swapped. For example,
        // /root/tasks/abc/index.m3u8 gives /root/tasks/index.mp4.
        val dirFullName = dir.name
        val replaceSuffix = dirFullName.replace(".m3u8", ".mp4")
        val sb = StringBuilder()
        val parentFile: File? = dir.parentFile
        // With no grandparent the prefix is null, which StringBuilder appends as the text "null".
        val absolutePath: String? = if (parentFile != null && parentFile.parentFile != null) {
            parentFile.parentFile.absolutePath
        } else {
            null
        }
        val mergeFileUrl = sb.append(absolutePath).append('/').append(replaceSuffix).toString()
        VideoProcessManager.getInstance().transformM3U8ToMp4(dir.absolutePath, mergeFileUrl, object : IVideoTransformListener {
            override fun onTransformFailed(e: Exception) {
                Timber.Forest.toString()
                dismissProgress(this@DownloadedVideoFragment)
                AppUtilities.showInfoToast(this@DownloadedVideoFragment.getString(R.string.video_merge_failed))
            }

            override fun onTransformFinished() {
                try {
                    // The stored URL is switched to the mp4 before the m3u8's folder is deleted.
                    // The mp4 lies one level above that folder, so the deletion keeps the merged
                    // file.
                    val id: Number = item.video.id
                    val result = updateDownloadUrlById(id.toLong(), mergeFileUrl)
                    result?.let {
                        // If the item is no longer in the adapter, indexOf gives -1 and the lookup
                        // throws; the catch only dismisses progress, so the callback is not
                        // called.
                        val downloadItem = videoList[mAdapter.indexOf(item)]
                        downloadItem.setVideo(it)
                    }
                    dir.parentFile?.let {
                        deleteDirectory(it.absolutePath)
                    }
                    // With flag set, the progress dialog stays open and the copy step takes it
                    // over; videoCopy2SD dismisses it later.
                    if (flag) {
                        copyVideoWithPermission(buildOutputFileName(item), item, callback)
                    } else {
                        dismissProgress(this@DownloadedVideoFragment)
                        callback.success()
                    }
                } catch (e: Exception) {
                    dismissProgress(this@DownloadedVideoFragment)
                    Timber.Forest.toString()
                }
            }

            // f is a percentage that is truncated for the dialog, so 42.7 shows as ": 42%".
            override fun onTransformProgress(f: Float) {
                val decimalFormat = DecimalFormat(".00")
                decimalFormat.format(f.toDouble())
                val progressMsg = getString(R.string.mergeing_video) + ": " + f.toInt() + "%"
                showProgress(f.toInt(), progressMsg)
            }
        })
    }

    /**
     * Shows or updates the progress dialog with value i and message str, creating a helper first
     * when needed; any error while updating is only printed.
     */
    fun showProgress(i: Int, str: String) {
        val loadingDialogHelper = progressDialog
        // A new helper is built when none exists or its dialog is not showing. New helpers get
        // indeterminateMode 1, so they take the circular branch below.
        if (loadingDialogHelper == null || (loadingDialogHelper.dialog?.isShowing != true)) {
            val context = getContext()
            val hudStyle = LoadingDialogHelper.HudStyle(context)
            hudStyle.indeterminateMode = 1
            progressDialog = LoadingDialogHelper(context, hudStyle)
        }
        val loadingDialogHelper2 = progressDialog
        if (loadingDialogHelper2 != null) {
            try {
                if (loadingDialogHelper2.dialog != null) {
                    val hudStyle2 = loadingDialogHelper2.style
                    if (hudStyle2 == null) {
                        loadingDialogHelper2.style = LoadingDialogHelper.HudStyle(loadingDialogHelper2.context)
                    }
                    val c: Int = loadingDialogHelper2.style!!.indeterminateMode
                    // In mode 0 the bar animates from its current value to i over 300 ms, and the
                    // secondary bar animates down to 0.
                    if (c == 0) {
                        if (loadingDialogHelper2.progressBar.visibility == View.GONE) {
                            loadingDialogHelper2.progressBar.visibility = View.VISIBLE
                        }
                        val animator = ValueAnimator.ofInt(loadingDialogHelper2.progressBar.progress, i)
                        animator.interpolator = AccelerateDecelerateInterpolator()
                        animator.duration = 300L
                        animator.addUpdateListener(ProgressUpdateListener(loadingDialogHelper2))
                        animator.start()
                        val animatorSecondary = ValueAnimator.ofInt(loadingDialogHelper2.progressBar.secondaryProgress, 0)
                        animatorSecondary.interpolator = AccelerateDecelerateInterpolator()
                        animatorSecondary.duration = 300L
                        animatorSecondary.addUpdateListener(SecondaryProgressUpdateListener(loadingDialogHelper2))
                        animatorSecondary.start()
                    } else {
                        if (loadingDialogHelper2.circularProgress.visibility == View.GONE) {
                            loadingDialogHelper2.circularProgress.visibility = View.VISIBLE
                        }
                        loadingDialogHelper2.circularProgress.setProgress(i)
                    }
                    loadingDialogHelper2.messageView.text = str
                    // show is called on every update, and the message text is replaced each time.
                    loadingDialogHelper2.dialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies the downloaded file to Downloads under fileName, then reports the result through
     * callback or a toast.
     */
    fun videoCopy2SD(fileName: String, item: DownloadItem, callback: CopyCallback) {
        // Clearing the pending fields marks the request as handled before any work starts.
        this.pendingFileName = null
        this.pendingItem = null
        this.pendingCallback = null
        val string = getString(R.string.copying_video)
        showProgress(0, string)
        val fileUri: Uri?
        if (Build.VERSION.SDK_INT < 29) {
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            fileUri = Uri.fromFile(File(directory.toString() + File.separator + fileName))
        } else {
            val contentResolver: ContentResolver = requireActivity().contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            val external = MediaStore.Files.getContentUri("external")
            fileUri = contentResolver.insert(external, contentValues)
        }
        // The copy runs on the Default dispatcher. Each UI step is posted back with
        // lifecycleScope.launch, whose default dispatcher is Main.
        lifecycleScope.launch(Dispatchers.Default) {
            var success = false
            val activity = requireActivity()
            val downPathUrl = item.video.downloadUrl
            val contentResolver2 = activity.contentResolver
            var out: OutputStream? = null
            var `in`: FileInputStream? = null
            try {
                val safeUri = fileUri!!
                out = contentResolver2.openOutputStream(safeUri)
                val file = File(downPathUrl)
                if (file.exists()) {
                    val totalSize = file.length()
                    `in` = FileInputStream(file)
                    val avail = `in`.available()
                    // The buffer size is the stream's available byte count capped at 262144; an
                    // estimate of 0 falls back to 1024.
                    var blockSize = min(avail, 262144)
                    if (blockSize == 0) {
                        blockSize = 1024
                    }
                    val bytes = ByteArray(blockSize)
                    var progress = 0
                    var i: Int
                    var length = 0L
                    while (`in`.read(bytes).also { i = it } != -1) {
                        out!!.write(bytes, 0, i)
                        length += i.toLong()
                        // For a 1,000,000-byte file, after 262,144 bytes this gives 26, and a
                        // report is posted only when the integer percent rises. An empty file
                        // returns -1 on the first read, so the loop never divides by a totalSize
                        // of 0.
                        val currentProgress = (100L * length / totalSize).toInt()
                        if (currentProgress > progress) {
                            lifecycleScope.launch {
                                reportCopyProgress(this@DownloadedVideoFragment, currentProgress)
                            }
                            progress = currentProgress
                        }
                        out.flush()
                    }
                }
                success = true
                lifecycleScope.launch {
                    onCopyFinished(this@DownloadedVideoFragment)
                }
            } catch (e: Exception) {
                e.toString()
                lifecycleScope.launch {
                    onCopyFailed(this@DownloadedVideoFragment)
                }
            } finally {
                // Both streams are closed after success or failure; an error while closing is only
                // printed.
                try {
                    out?.close()
                    `in`?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs after the copy ends either way: it dismisses the dialog, then calls
            // callback.success on success or shows a storage-permission toast otherwise.
            lifecycleScope.launch {
                dismissProgress(this@DownloadedVideoFragment)
                if (success) {
                    callback.success()
                } else {
                    AppUtilities.showInfoToast(getString(R.string.video_save_failed_check_storage_permission))
                }
            }
        }
    }

    private fun reportCopyProgress(bn: DownloadedVideoFragment, progress: Int) {

    }

    private fun onCopyFailed(bn: DownloadedVideoFragment) {

    }

    private fun onCopyFinished(bn: DownloadedVideoFragment) {

    }

    /**
     * Dispatches by view id; a null view or an unlisted id does nothing.
     */
    override fun onNoDoubleClick(v: View?) {
        if (v != null) {
            val id: Int = v.id
            if (id == R.id.clearBtn) {
                val context: Context = requireContext()
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.clear_video_title)
                builder.setMessage(R.string.clear_video_tips)
                builder.setCancelable(true)
                // Confirming goes to ClearConfirmListener and cancelling to CancelListener.
                builder.setPositiveButton(R.string.dialog_confirm, ClearConfirmListener(this, 1))
                builder.setNegativeButton(R.string.dialog_cancel, CancelListener.INSTANCE)
                builder.show()
            } else if (id == R.id.settingBtn) {
                val context2: Context = requireContext()
                val builder2 = PopupInfo()
                builder2.isDestroyOnDismiss = true
                val dlgSetting = DownloadSettingPopup(context2)
                dlgSetting.popupInfo = builder2
                dlgSetting.show()
            } else if (id == R.id.tvClearAll) {
                val context3: Context = requireContext()
                val builder3 = AlertDialog.Builder(context3)
                builder3.setTitle(R.string.video_delete_local_file)
                builder3.setMessage(R.string.video_delete_local_file_this_action_cannot_be_undone)
                builder3.setCancelable(true)
                // Confirming the local-file deletion goes to DeleteConfirmListener.
                builder3.setPositiveButton(R.string.dialog_confirm, DeleteConfirmListener(this, 1))
                builder3.setNegativeButton(R.string.dialog_cancel, DialogListeners.CANCEL)
                builder3.show()
            } else if (id == R.id.tvShowTips) {
                // Shows a bubble anchored to the tapped view, without a shadow, holding the same
                // text as tvTips with a 3 dp corner radius.
                val context4 = getContext()
                val builder4 = PopupInfo()
                builder4.isDestroyOnDismiss = true
                builder4.atView = v
                builder4.hasShadowBg = false
                val popupView: CustomBubbleAttachPopup = CustomBubbleAttachPopup(requireContext(), binding.tvTips.text.toString())
                popupView.setBubbleRadius(ScreenUtils.dp(getContext(), 3.0f))
                popupView.popupInfo = builder4
                popupView.show()
            } else if (id == R.id.startOrPauseBtn) {
                // This button is hidden in onViewCreated; a click on it only shows a please-wait
                // toast.
                AppUtilities.showShortResourceToast(R.string.video_processing_please_wait)
            }
        }
    }

    /**
     * Reloads on every resume, so the list reflects the current records each time the fragment
     * returns.
     */
    override fun onResume() {
        super.onResume()
        getData(true)
    }

    /**
     * Sets up the tips text with the current download path, the click listeners, the adapter, the
     * status layout and pull-to-refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTips.text = String.format(
            getString(R.string.download_help_tips),
            DownloadPathHelper.getDownloadPath(requireContext(), AppState.instance.getVideoDownDirType())
        )
        binding.startOrPauseBtn.visibility = View.GONE
        binding.tvShowTips.setOnClickListener(this)
        binding.clearBtn.setOnClickListener(this)
        binding.tvClearAll.setOnClickListener(this)
        // The load starts before mAdapter and statusLayoutManager are assigned. getData touches
        // them only in its Main block, which cannot run until this method returns on the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            loadVideos(this@DownloadedVideoFragment)
        }
        mAdapter = DownloadingAdapter(videoList, DownloadItemActionHandler(this) as ItemCallback<DownloadItem>)
        layoutManager = LinearLayoutManagerWrapper(context)
        val itemAnimator = binding.recyclerView.itemAnimator
        if (itemAnimator != null) {
            // A changeDuration of 0 turns off change animations, so refreshed rows update without
            // a crossfade.
            itemAnimator.changeDuration = 0L
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
        val builder = StatusLayoutManager.Builder(binding.refreshLayout)
        builder.setColor(ContextCompat.getColor(AppUtilities.context, R.color.statusLayoutColor))
        builder.setRetryListener(StatusRetryListener(this))
        statusLayoutManager = StatusLayoutManager(builder)
        binding.settingBtn.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(
            CallbackDispatcher(this, 6)
        )
    }

    /**
     * Runs on Main through lifecycleScope. After the first call, the guard makes later calls
     * return at once. The dialog cannot be cancelled, and its message names the photos-and-videos
     * permission.
     */
    fun showStoreDialog() {
        lifecycleScope.launch {
            if (storeDialogShown) return@launch
            storeDialogShown = true
            if (permissionDialogBuilder == null) {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle(R.string.string_help_text)
                builder.setCancelable(false)
                val mess = getString(R.string.app_permissions_info)
                val arr = arrayOf(getString(R.string.permission_photos_and_videos))
                builder.setMessage(String.format(mess, *arr))
                builder.setPositiveButton(getString(R.string.dialog_confirm), PermissionRetryListener(this@DownloadedVideoFragment))
                builder.setNegativeButton(getString(R.string.dialog_cancel), PermissionCancelListener.INSTANCE)
                permissionDialogBuilder = builder
            }
            permissionDialogBuilder!!.show()
        }
    }

    /**
     * Explicitly uses NoDoubleClickListener's onClick implementation rather than any other
     * supertype's.
     */
    override fun onClick(v: View?) {
        super<NoDoubleClickListener>.onClick(v)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun loadData() {
    }

    /**
     * Suspends in signature only; it returns as soon as getData has launched its coroutine.
     */
    private suspend fun loadVideos(bn: DownloadedVideoFragment) {
        bn.getData(true)
    }

    /**
     * Deletes each item's task and file by its key, starts a reload, then clears the list and
     * shows the empty view on Main.
     */
    suspend fun clearVideos(list: List<DownloadItem>, bn: DownloadedVideoFragment) {
        for (item in list) {
            val key: String = item.video.key
            deleteDownloadTaskAndFile(key)
        }
        refreshVideoList(bn)
        // This Main step and the reload's own Main step are not ordered with each other; the
        // reload refills the list from the records left after the deletes.
        withContext(Dispatchers.Main) {
            hideLoadingDialog()
            videoList.clear()
            statusLayoutManager.showEmpty()
        }
    }

    /**
     * Removes all video and task records and the contents of the download root, then resets the
     * list UI.
     */
    suspend fun deleteAllData(bn: DownloadedVideoFragment) {
        // If a task is running, an event is posted on the default event bus, and the method waits
        // 1200 ms before deleting anything.
        if (!AppState.instance.isTaskIdle()) {
            EventDispatcher.getDefault().post(DownloadEvent(4, ""))
            delay(1200L)
        }
        // Videos and tasks are deleted in separate try blocks, so a failure on the first table
        // still lets the second one be cleared.
        try {
            try {
                val dao4: DaoSession? = AppState.daoSession
                val video = DownloadVideo()
                dao4!!.deleteAll(video.javaClass)
            } catch (e2: Exception) {
                e2.printStackTrace()
                e2.message.toString()
            }
            try {
                val dao5: DaoSession? = AppState.daoSession
                val task = DownloadVideoTask()
                dao5!!.deleteAll(task.javaClass)
            } catch (e3: Exception) {
                e3.printStackTrace()
                e3.message.toString()
            }
        } catch (e: Exception) {
            Timber.Forest.toString()
        }
        // The root is resolved the same way as the path shown in the tips text.
        val videoDownDir = bn.requireContext()
        val rootDir = FileUtils.getFileByPath(DownloadPathHelper.getDownloadPath(videoDownDir, AppState.instance.getVideoDownDirType()))
        if (rootDir != null && rootDir.exists() && rootDir.isDirectory) {
            val listFiles = rootDir.listFiles()
            if (listFiles != null && listFiles.isNotEmpty()) {
                for (f in listFiles) {
                    // stop at the first entry that cannot be removed
                    val failed = if (f.isFile) !f.delete() else f.isDirectory && !FileUtils.deleteDir(f)
                    if (failed) {
                        break
                    }
                }
            }
        }
        refreshVideoList(bn)
        // The UI is cleared at once with an empty list; the reload started above later replaces it
        // with whatever records remain.
        withContext(Dispatchers.Main) {
            hideLoadingDialog()
            mAdapter.setItems(ArrayList())
            statusLayoutManager.showEmpty()
        }
    }
}
