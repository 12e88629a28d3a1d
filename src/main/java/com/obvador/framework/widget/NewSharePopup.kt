/*
 * Shows a bottom sheet that lets the user share the app either as an image holding a QR code or as
 * copied text. On creation it fills the title and info, then on an IO coroutine builds the share
 * link from the configured website and encodes it, with the app icon, into a QR bitmap. Back on
 * the main thread it shows the code and enables the buttons. The image path captures share_ly into
 * shareBitmap, starts a share intent and, when the VIP feature is on, posts a reward event whose
 * reply updates AppState. The text path copies a message to the clipboard, opens a plain-text
 * chooser and dismisses.
 */
package com.obvador.framework.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BottomPopupView
import com.obvador.framework.R
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.ApiCallback
import unnamed.ApiClient
import unnamed.AppState
import unnamed.AppUtilities
import unnamed.DeviceIdentity
import unnamed.ExtensionRegistry
import unnamed.QrEncoder
import unnamed.ShareIntentBuilder
import unnamed.StatsHelper
import kotlin.text.contains
import com.google.gson.reflect.TypeToken
import unnamed.VipEventEntity
import java.net.URLEncoder

class NewSharePopup : BottomPopupView {
    /**
     * Overwritten in onCreate from getWebsite(true), so the value given to the constructor is not
     * what gets encoded.
     */
    private var shareUrl : String? = null
    /**
     * Passed to StatsHelper.reportShow and reportShare; stays 0 with the single-argument
     * constructor.
     */
    private var shareSource : Int = 0
    private var shareText : String? = null
    /**
     * Null until the posted capture or the click fallback assigns it.
     */
    private var shareBitmap : Bitmap? = null

    /**
     * Subclassing TypeToken keeps VipEventEntity as the generic argument, so getType can hand Gson
     * a concrete Type.
     */
    private class CoinTypeToken : TypeToken<VipEventEntity>()

    /**
     * On error it shows the rewards and coins labels with the server message. On success it shows
     * the reward value, copies amount into deviceCount and adds an auth coin when
     * shouldSkipGpCheck is true.
     */
    private fun getShareCoin(){
        Timber.d("getShareCoin")
        ApiClient.instance.postVipEvent(object : ApiCallback<VipEventEntity>() {
            override fun getType(): Type {
                return CoinTypeToken().type
            }

            override fun onError(code: Int, message: String) {
                Timber.d("onError: $code $message")
                // Any exception while building or showing the toast is only logged, so it never
                // leaves the callback.
                try{
                    AppUtilities.showInfoToast("${context.getString(R.string.rewards)}${context.getString(R.string.coins)}:${message}")
                }
                catch (e: Exception){
                    Timber.d(e)
                }
            }

            override fun onSuccess(data: VipEventEntity?) {
                try{
                    AppUtilities.showShortMessageToast("${context.getString(R.string.rewards)}${data?.value}")
                    // A null data or amount leaves deviceCount unchanged; otherwise amount is
                    // truncated with toInt.
                    data?.amount?.let {
                        AppState.getInstance().deviceCount = it.toInt()
                    }

                    if (AppState.getInstance().shouldSkipGpCheck()){
                        AppState.getInstance().incrementAuthCoin()
                    }
                }
                catch (e: Exception){
                    Timber.d(e)
                }
            }

        })
    }

    /**
     * Creates an ARGB_8888 bitmap the size of the view and shifts the canvas by the negative
     * scroll, so the visible area lands at the origin; with scrollY 40, content at y=40 is drawn
     * at row 0. Bitmap.createBitmap throws if width or height is 0.
     */
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)
        return bitmap
    }

    constructor(ctx: Context) : super(ctx)
    constructor(context: Context, shareUrl: String, shareSource: Int,shareText : String) : super(context) {
        this.shareUrl = shareUrl
        this.shareSource = shareSource
        this.shareText = shareText
    }

    override fun getImplLayoutId(): Int {
        return R.layout.new_share_popup
    }

    override fun onCreate() {
        // Hides sign_ly when the VIP feature is off, the same flag that gates getShareCoin.
        if(!AppUtilities.getAppBaseConfig().isVipFunction){
            findViewById<View>(R.id.sign_ly).visibility = View.GONE
        }

        findViewById<TextView>(R.id.title_tv).text = AppState.getInstance().getShareTitle()
        findViewById<TextView>(R.id.info_tv).text = AppState.getInstance().getShareInfo()

        // Stays disabled until the QR bitmap exists, so a tap cannot share an image without the
        // code.
        findViewById<Button>(R.id.btn_download).isEnabled = false
        lifecycleScope.launch {
            // 在异步任务中执行操作
            withContext(Dispatchers.IO) {
                // A Google Play address is used unchanged. Any other site W becomes W?ref=ID/#,
                // followed by the file_path_anchor string, the URL-encoded display name and the
                // literal 下载.
                val website = AppState.getInstance().getWebsite(true)
                shareUrl = website
                //GP包不需要带ref参数
                if(website.contains("play.google.com")){
                    shareUrl += ""
                }
                else{
                    shareUrl += "?ref=" + DeviceIdentity.getUniqueDeviceId()
                    shareUrl = "$shareUrl/#${context.getString(R.string.file_path_anchor)}${
                        URLEncoder.encode(context.getString(R.string.app_display_name), "UTF-8")
                    }下载"
                }
                // QR side is 200dp in pixels; at density 3 that is 600 px.
                val width = ExtensionRegistry.dpToPx(context, 200f).toInt()
                // A null logo is passed through to QrEncoder unchanged.
                val logoBitmap = ResourcesCompat.getDrawable(resources, R.mipmap.icon_game, null)?.toBitmap()
                val bitmap = QrEncoder.encode(shareUrl, width, logoBitmap)
                withContext(Dispatchers.Main) {
                    findViewById<Button>(R.id.btn_download).isEnabled = true
                    findViewById<Button>(R.id.btn_patch).isEnabled = true
                    findViewById<ImageView>(R.id.iv_qrcode).setImageDrawable(BitmapDrawable(
                            resources, bitmap)) // 在此处更新 UI，例如展示图片
                    //GP包不需要显示链接，只需要显示二维码
                    if(website.contains("play.google.com")){
                        findViewById<TextView>(R.id.tv_site).visibility = View.GONE
                    }
                    else{
                        findViewById<TextView>(R.id.tv_site).text = AppUtilities.getAppBaseConfig().website
                    }
                    // Posted on the UI thread after the QR image is set, so the capture runs after
                    // the next layout pass and includes it; a zero-sized share_ly is skipped here.
                    val shareLy = findViewById<View>(R.id.share_ly)
                    shareLy.post {
                        if (shareLy.width > 0 && shareLy.height > 0) shareBitmap = captureView(shareLy)
                    }
                }
            }
        }


        //发送给朋友
        findViewById<Button>(R.id.btn_download).setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View) {

                // Covers a tap before the background capture has finished; the button is enabled
                // before the posted capture assigns shareBitmap, so this fallback can run.
                if (shareBitmap == null)
                    shareBitmap = captureView(findViewById<View>(R.id.share_ly))

                context.startActivity(ShareIntentBuilder(context).build(shareBitmap!!,context.getString(R.string.app_name), shareText!!))
                //分享
                StatsHelper.reportShare(shareSource)

                // The reward is requested only after the share activity has been started and the
                // share reported.
                if (AppUtilities.getAppBaseConfig().isVipFunction){
                    getShareCoin()
                }
            }
        })



        findViewById<Button>(R.id.btn_patch).setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View) {

                // The text path adds an auth coin locally, with no server call.
                if (AppState.getInstance().shouldSkipGpCheck()){
                    AppState.getInstance().incrementAuthCoin()
                }

                // Combines title, info, app name, file_path and the default website in brackets,
                // then open_will_patch, the invite code with the device user id, and
                // getWebsite(true) plus ?ref= and the device id. Unlike the QR link, there is no
                // Play Store check here, so the ref part is always added.
                val info = "" +
                        AppState.getInstance().getShareTitle() +
                        AppState.getInstance().getShareInfo() +
                        "【${context.getString(R.string.app_name)}" +
                        context.getString(R.string.file_path) + "(${AppState.instance.defaultWebsite})】" +
                        context.getString(R.string.open_will_patch) + '\n' +
                        context.getString(R.string.invite_code) + ": " +
                        AppState.getInstance().getDeviceUserId() + '\n' +
                        AppState.getInstance().getWebsite(true) + "?ref=" + DeviceIdentity.getUniqueDeviceId()


                //复制文字到剪贴板
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(null, info)
                cm.setPrimaryClip(clipData)

                AppUtilities.showShortMessageToast(context.getString(R.string.copy_to_success))

                // A failure to start the chooser is only logged; the clipboard already holds the
                // text.
                try{
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, info)
                    sendIntent.type = "text/plain"
                    val chooser = Intent.createChooser(sendIntent, null)
                    context.startActivity(chooser)
                    //分享
                    StatsHelper.reportShare(shareSource)
                }
                catch (e: Exception) {
                    Timber.d(e)
                }
                // Runs whether or not the chooser started, after the shareSource report inside the
                // try.
                StatsHelper.reportShare(4)
                // Only the text path closes the popup; the image path leaves it open.
                dismiss()
            }
        })



        // Shows the same invite code line that the copied message contains.
        findViewById<TextView>(R.id.tv_uid).text = context.getString(R.string.invite_code) + ": " + AppState.getInstance().getDeviceUserId()

        // Reported on every onCreate, before any share action.
        StatsHelper.reportShow(shareSource)

    }
}
