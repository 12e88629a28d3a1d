/*
 * Bottom popup that builds a referral link from the website and device id, turns it into a QR
 * image, shows it, and offers a copy-to-clipboard share text. In onCreate, a lifecycle coroutine
 * builds the link and QR bitmap on the IO dispatcher. It then switches to the main thread to
 * enable the buttons, set the QR image and post a snapshot of the share layout. shareUrl and
 * shareBitmap are filled by that coroutine, and shareBitmap is also read and filled by the share
 * button's click handler. The copy button rebuilds its own text from resources and the same
 * referral prefix.
 */
package com.obvador.framework.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obvador.framework.R
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.AppState
import unnamed.AppUtilities
import unnamed.ApiClient
import unnamed.DeviceIdentity
import unnamed.ExtensionRegistry
import unnamed.QrEncoder
import unnamed.ApiCallback
import com.google.gson.reflect.TypeToken
import unnamed.StatsHelper
import unnamed.VipEventEntity
import java.lang.reflect.Type

class ShareVideoPopup(ctx: Context) : BottomPopupView(ctx) {

    companion object {
        private  val DEFAULT_INDEX = 0
        /**
         * Draws the view into a new ARGB_8888 bitmap of its own size. Translating by the negative
         * scroll puts the visible area at the origin: with scrollY 120, content from 120px down is
         * drawn at the top. Bitmap.createBitmap rejects a zero width or height, so callers must
         * only pass a laid-out view.
         */
        fun captureView(shareVideoPopup: ShareVideoPopup, view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(view.width,view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.translate((-view.scrollX).toFloat(), (-view.scrollY).toFloat())
            view.draw(canvas)
            return bitmap
        }

    }
    private var mSpannable: SpannableString? = null
    /**
     * Written on the IO dispatcher inside onCreate's coroutine. It stays null until that block
     * runs.
     */
    private var shareUrl: String? = null
    /**
     * Stays null until the posted capture succeeds or the share button captures on demand.
     */
    private var shareBitmap: Bitmap? = null

    class CoinInfoTypeToken : TypeToken<VipEventEntity>()

    private fun getShareCoin(){
        ApiClient.instance.getCoinInfo(object : ApiCallback<Any>(){
            override fun getType(): Type {
               return CoinInfoTypeToken().type
            }

            override fun onSuccess(any: Any?) {
                val coinInfo = any as VipEventEntity?
                try {
                    AppUtilities.showShortMessageToast(context.getString(R.string.get) + coinInfo?.value)
                    val amount = coinInfo?.amount
                    if (amount!= null ){
                        AppState.instance.setDeviceCount(amount.toInt())
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            override fun onFailure(code: Int, message: String?) {
                try {
                    AppUtilities.showInfoToast(context.getString(R.string.get) + context.getString(R.string.share_coin) + ":" + message)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

        })
    }

    override fun onCreate() {
        val shareForFriendsBtn:Button = findViewById(R.id.share_for_friend_btn)
        // Stays disabled until the coroutine has produced the QR image, so the share layout has
        // content before it can be captured.
        shareForFriendsBtn.isEnabled = false

        // Hides the coin section whenever the app config does not turn on the VIP function.
        if (!AppUtilities.appBaseConfig.isVipFunction) {
            findViewById<View>(R.id.share_coin_view).visibility = View.GONE
        }

        // Runs in the popup's lifecycleScope, so the work is cancelled when that lifecycle is
        // destroyed.
        lifecycleScope.launch {
            var qrBitmap: Bitmap? = null
            withContext(Dispatchers.IO) {
                // The link takes the form website + "?ref=" + device id + "/#" + share text +
                // default website + a fixed trailing literal. This whole string is what the QR
                // code encodes.
                val builder = StringBuilder(AppState.instance.getWebsite(true)).append("?ref=")
                shareUrl = builder.append(DeviceIdentity.getUniqueDeviceId()).append("/#")
                    .append(context.getString(R.string.share_qrcode_txt))
                    .append(AppState.instance.getDefaultWebsite())
                    .append("下载")
                    .toString()
                // Converts 80dp to pixels for the QR size. At a density of 3.0 this gives 240, so
                // a 240px square is requested.
                val dimension2 = ExtensionRegistry.dpToPx(context, 80f).toInt()
                qrBitmap = QrEncoder.encode(shareUrl, dimension2, null)
                // View changes must run on the main thread.
                withContext(Dispatchers.Main) {
                    shareForFriendsBtn.isEnabled = true
                    val saveBtn:Button = findViewById(R.id.copy_link_btn)
                    saveBtn.isEnabled = true

                    val shareQrcodeImgView:ImageView = findViewById(R.id.share_qrcode_img)
                    shareQrcodeImgView.setImageDrawable(BitmapDrawable(resources, qrBitmap))
                    // Posted on the UI thread after the QR image is set, so the capture runs after
                    // the next layout pass and includes it; a zero-sized share_ly is skipped here.
                    val shareView:View = findViewById(R.id.share_ly)//截屏分享内容
                    // Posting defers the snapshot until after layout, when share_ly has its real
                    // size. The size check avoids createBitmap failing on a zero dimension.
                    shareView.post {
                        if (shareView.width > 0 && shareView.height > 0) shareBitmap = captureView(this@ShareVideoPopup,  shareView)
                    }
                }
            }
        }
        shareForFriendsBtn.setOnClickListener(object: NoDoubleClickListener {
            override fun onNoDoubleClick(v: View) {
                // Falls back to capturing here when the posted snapshot was skipped because
                // share_ly had zero size or had not run yet.
                if (shareBitmap == null) {
                    val shareView:View = findViewById(R.id.share_ly)//截屏分享内容
                    shareBitmap = captureView(this@ShareVideoPopup,  shareView)
                }
                throw NullPointerException()
            }
        })

        val copyLinkBtn = findViewById<Button>(R.id.copy_link_btn)

        copyLinkBtn.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View) {
                // Builds the share text from formatted string resources, the default website, the
                // device user id and the referral link. The link uses the same website + "?ref=" +
                // device id prefix as shareUrl, but without the "/#" tail.
                val content = StringBuilder().append(
                    String.format(
                        context.getString(R.string.share_text_2),
                        context.getString(R.string.app_name)
                    )
                ).append("").append('】').append(
                    String.format(
                        context.getString(R.string.share_text),
                        context.getString(R.string.app_name)
                    )
                ).append('【').append(context.getString(R.string.app_name))
                    .append('(').append(context.getString(R.string.baidu_version))
                    .append(AppState.instance.getDefaultWebsite()).append(')')
                    .append(context.getString(R.string.invitation_code)).append(' ')
                    .append(context.getString(R.string.share_code_1)).append('】')
                    .append(context.getString(R.string.share_code_2)).append('\n')
                    .append(context.getString(R.string.coin)).append(": ")
                    .append(AppState.instance.getDeviceUserId())
                    .append('\n').append(AppState.instance.getWebsite(true))
                    .append("?ref=").append(DeviceIdentity.getUniqueDeviceId()).toString()
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(null, content)
                // Replaces whatever primary clip the system clipboard held with this plain-text
                // clip, which has no label.
                clipboardManager.setPrimaryClip(clipData)
                AppUtilities.showShortMessageToast(context.getString(R.string.copy_success))
                StatsHelper.reportShare(4)
                // Closes the popup only after the copy, the toast and the share report are done.
                dismiss()
            }
        })

        val coverImg = findViewById<ImageView>(R.id.cover_imageview_iv);

        val requestManager = Glide.with(context)
        // Sets disk caching of both source and transformed images as the default for requests made
        // through this request manager.
        requestManager.applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
        requestManager.load(null as String?).centerCrop()
            .placeholder(R.drawable.rotation_color_grident).into(coverImg)

        val videoNameView = findViewById<TextView>(R.id.video_name_tv)
        videoNameView.text = null
        val byView = findViewById<TextView>(R.id.by_tv)
        byView.text = Html.fromHtml("")
        // Reports that the popup was shown each time onCreate runs.
        StatsHelper.reportShow(2)
        mSpannable =
            SpannableString(context.getString(R.string.baidu_version) + AppState.instance.getDefaultWebsite())
        // Colours only the character at index 7, since the end index 8 is exclusive. The text is
        // the version label followed by the default website.
        mSpannable?.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.highlight
                )
            ), 7, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spannableTv = findViewById<TextView>(R.id.baidu_version)
        spannableTv.text = mSpannable
    }

    override fun getImplLayoutId(): Int {
        // Supplies the layout that the popup base class inflates, which must contain every id that
        // onCreate looks up.
        return R.layout.popup_share_video_layout
    }
}
