/*
 * Bottom popup that builds a referral link from the site address and device id, renders it on a
 * background thread as a QR code with the launcher icon, and shows it inside the share layout.
 * Once the QR image is set, the layout is snapshotted into shareBitmap. The share button hands
 * that bitmap to the image-sharing helper, capturing on demand if no snapshot exists yet. The
 * recommend button instead copies a text form of the same referral link to the clipboard, reports
 * the share and closes the popup. onCreate wires all of this up and also highlights part of the
 * website line.
 */
package com.obvador.framework.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.R
import com.lxj.xpopup.core.BottomPopupView
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiClient2
import unnamed.AppState
import unnamed.AppUtilities
import unnamed.DeviceIdentity
import unnamed.FrameworkData
import unnamed.StatsHelper
import unnamed.QrEncoder
import com.google.gson.reflect.TypeToken
import unnamed.VipEventEntity
import unnamed.WheelCallback
import unnamed.encodeForUrl
import unnamed.ScreenUtils

class SharePopup(
    ctx: Context,

    ) : BottomPopupView(ctx) {

    /**
     * Draws the view into a new ARGB bitmap of its current size. Shifting the canvas by the scroll
     * offset draws the visible area rather than the top of the content. A zero width or height
     * makes createBitmap throw, so the posted capture below checks the size first.
     */
    fun captureView(v: View): Bitmap {
        val w: Int = v.width
        val h: Int = v.height
        val bt: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bt)
        canvas.translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
        v.draw(canvas)
        return bt
    }

    private lateinit var mSpannable: SpannableString
    /**
     * Set on the IO thread once the referral link is built.
     */
    var shareUrl: String? = null
    /**
     * Filled by the posted capture or, failing that, by the share button on first tap; null until
     * one of them runs.
     */
    var shareBitmap: Bitmap? = null
    /**
     * Caption passed to shareImage; falls back to the app label when fileProvider is null.
     */
    private var shareText: String? = AppUtilities.fileProvider ?: FrameworkData.appLabel

    /**
     * Gives the callback the generic type that the response is parsed into.
     */
    class AmountTypeToken : TypeToken<VipEventEntity?>()

    /**
     * Posts a VIP event and toasts the outcome; on success the returned amount, converted with
     * toInt, becomes the device count.
     */
    private fun getShareCoin() {
        ApiClient2.instance.postVipEvent(object : WheelCallback {
            override val type: Type?
                get() = AmountTypeToken().type

            override fun onError(id: Int, msg: String?) {
                // Any exception while building or showing the toast is swallowed, so the callback
                // cannot crash through it.
                try {
                   AppUtilities.showInfoToast(context.getString(R.string.text_share_coin) + context.getString(R.string.text_fail) + ":" + msg)
                } catch (e: Exception) {

                }
            }

            override fun onSuccess(t: Any?) {
                val vipEventEntity = t as VipEventEntity?
                try {
                    AppUtilities.showShortMessageToast(context.getString(R.string.text_share_coin) + vipEventEntity?.value)
                    vipEventEntity?.amount?.toInt()?.let { AppState.instance.deviceCount = it }
                } catch (e: Exception) {

                }
            }

        })
    }

    override fun onCreate() {
        // Hides the service entry when the base config has VIP features switched off.
        if (!AppUtilities.appBaseConfig.isVipFunction) {
            findViewById<View>(R.id.service).visibility = View.GONE
        }
        // Share stays disabled until the QR image is set, so a tap cannot capture the layout
        // without it.
        findViewById<Button>(R.id.share_btn).isEnabled = false

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Referral link: the website, a ref query carrying the device id, then a fragment
                // made of the site path, the URL-encoded download text and a literal suffix.
                val url = AppState.instance.getWebsite(true) + "?ref=" +
                        DeviceIdentity.getUniqueDeviceId() +
                        "/#" +
                        context.getString(R.string.text_website_path) +
                        context.getString(R.string.text_download).encodeForUrl() + "下载"
                shareUrl = url // 二维码内容
                val imgSize = ScreenUtils.dp2px(context, 200F) // 二维码大小
                val logo =
                    ResourcesCompat.getDrawable(
                        resources,
                        com.obvador.framework.R.mipmap.ic_launcher,
                        null
                    )?.toBitmap() // 二维码中的图片 不传则无
                // Icon decoding and QR encoding stay on the IO dispatcher; only the view updates
                // switch to Main below.
                val backgroundImage = QrEncoder.encode(
                    url,
                    imgSize,
                    logo
                )
                // Views may only be touched on the main thread, so enabling the buttons and
                // setting the image happen here.
                withContext(Dispatchers.Main) {
                    findViewById<Button>(R.id.share_btn).isEnabled = true
                    findViewById<Button>(R.id.recommend_btn).isEnabled = true
                    findViewById<ImageView>(R.id.shareImage).setImageDrawable(BitmapDrawable(resources, backgroundImage))
                    // Posted on the UI thread after the QR image is set, so the capture runs after
                    // the next layout pass and includes it; a zero-sized share_ly is skipped here.
                    val shareLy = findViewById<View>(R.id.share_ly)
                    shareLy.post {
                        if (shareLy.width > 0 && shareLy.height > 0) shareBitmap = captureView(shareLy)
                    }
                }
            }
        }

        findViewById<Button>(R.id.share_btn).setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View?) {
                // Captures now if the posted snapshot has not run yet or was skipped because the
                // layout had no size.
                if (shareBitmap == null)
                    shareBitmap = captureView(findViewById<View>(R.id.share_ly))
                // Both values are force-unwrapped: shareBitmap is assigned just above, and
                // shareText comes from the field initializer.
                AppUtilities.shareImage(
                    context,
                    shareBitmap!!,
                    context.getString(R.string.app_name),
                    shareText!!
                )
            }
        })
        findViewById<Button>(R.id.recommend_btn).setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View?) {
                // Clipboard text: the formatted share sentence with the bracketed app name, then
                // the app name, website label, default address and recommend labels, then the user
                // id on its own line and the same ref link as the QR code, without its fragment.
                val shareContent = context.getString(R.string.share_text).format(
                    "[" + context.getString(R.string.app_name) + "]"
                ) +
                        (
                        "【" + context.getString(R.string.app_name)) +
                        '(' + context.getString(R.string.text_website) +
                        AppState.instance.defaultWebsite + ')' +
                        context.getString(R.string.ad) +
                        context.getString(R.string.text_recommend) +
                        '】' + context.getString(R.string.text_recommend_code) +
                        '\n' + context.getString(R.string.text_user_id) +
                        ": " + AppState.instance.deviceUserId + '\n' +
                        AppState.instance.getWebsite(true) +
                        "?ref=" +
                        DeviceIdentity.getUniqueDeviceId();
                val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clip.setPrimaryClip(ClipData.newPlainText(null, shareContent))
                AppUtilities.showShortMessageToast(context.getString(R.string.have_copied))
                // Records the copy before the popup closes.
                StatsHelper.reportShare(4)
                dismiss()
            }
        })

        val begin = context.getString(R.string.text_website)
        mSpannable =
            SpannableString(begin + AppState.instance.defaultWebsite)
        // The website line joins the label and the default address; only the single character at
        // offset 7 of the combined text gets the highlight color.
        mSpannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.upload_bug)),
            7,
            8,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.website).text = mSpannable
        // Reports that the popup was shown, once per onCreate.
        StatsHelper.reportShow(0)
    }

    /**
     * Layout used as the popup body; every id looked up in onCreate must exist in it.
     */
    override fun getImplLayoutId(): Int {
        return com.obvador.framework.R.layout.share_popup
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
