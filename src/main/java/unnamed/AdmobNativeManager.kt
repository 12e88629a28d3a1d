/*
 * Loads AdMob native ads into an in-memory pool and shows a chosen ad inside a ViewGroup in one of
 * several layouts. preloadAd checks shouldPreload and runs loadAd. loadAd uses a loading flag so
 * only one request runs at a time, builds a single AdLoader on first use and asks it for up to
 * three ads. Each delivered ad is added to readyAds and passed to the cost callback. awaitNextAd
 * later removes one random ad from the pool, and assignNativeAd binds it to views. AdLoadListener
 * closes the cycle: a failure logs the error, moves retryAt five minutes ahead and calls preloadAd
 * again, a success stamps lastLoadedAt, and both clear the loading flag.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.metasteam.admob.nativetemplates.TemplateView
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.util.ArrayList

class AdmobNativeManager : AdManagerBase() {

    /**
     * Serializes picks from readyAds in getNextValidNativeAd. It is separate from loadMutex, which
     * loadAd holds while it builds the loader and sends the request.
     */
    private val mutex = Mutex()
    val networkName: String = "admob"
    /**
     * Pool of delivered ads not yet handed out. It grows by one for each ad the loader delivers
     * and shrinks by one for each successful pick.
     */
    var readyAds = ArrayList<LoadedNativeAd>()
    /**
     * Built once, on the first loadAd that gets past the flag, and reused after that. The
     * adUnitId, config and callback from that first call are the ones bound into it.
     */
    var adLoader: AdLoader? = null

    /**
     * Called on every path that ends a load attempt: success, failure, skipped request or
     * exception. Without it, every later loadAd would be turned away.
     */
    private fun clearLoadingFlag() {
        loadingFlag.set(false)
    }

    private suspend fun loadAd(
        context: Context,
        adUnitId: String,
        config: AdRequestConfig,
        openCostCallback: (NativeAd) -> Unit
    ) {
        // Only the caller that flips the flag from false to true goes on. A second call made while
        // a request is pending returns here without loading.
        val oldStatus = loadingFlag.compareAndSet(false, true)
        if (!oldStatus) {
            return
        }
        loadMutex.withLock {
            try {
                if (null == adLoader) {

                    // Start video ads muted.
                    val adOptions: NativeAdOptions = NativeAdOptions.Builder().apply {
                        setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                    }.build()


                    // Need to specify the AdListener.
                    val builder = AdLoader.Builder(context, adUnitId)
                    builder.withNativeAdOptions(adOptions)


                    // Specifying a callback.
                    builder.forNativeAd(
                        OnNativeAdLoadedListener { ad ->
                            readyAds.add(LoadedNativeAd(ad, adUnitId))
                            // Runs once for each delivered ad, after the ad is already in
                            // readyAds.
                            openCostCallback(ad)
                        }
                    )


                    // Add an ad listener.
                    val adListener = AdLoadListener(
                        adUnitId,
                        context,
                        config,
                        openCostCallback
                    )
                    // AdLoadListener receives failures, load completion and clicks, and it owns
                    // the retry scheduling.
                    builder.withAdListener(adListener)

                    adLoader = builder.build()
                }


                // load ad

                if (shouldLoadAds()) {
                    adLoader?.apply {
                        val adRequest = AdRequest.Builder().build()
                        // Requests up to three native ads in one call, and each one arrives on its
                        // own through the forNativeAd listener above. loadAds returns without
                        // waiting for them, so the flag stays set until the listener clears it.
                        loadAds(adRequest, 3)
                    }
                } else {
                    // No request is sent, so the listener will never clear the flag; it has to be
                    // cleared here.
                    clearLoadingFlag()
                }
            } catch (e: Exception) {
                // An error while building or requesting also releases the flag, so a later preload
                // can try again.
                clearLoadingFlag()
            }
        }


    }

    /**
     * Returns null when the pool is empty. Otherwise it removes and returns one randomly chosen
     * ad; with three ads pooled, two remain after the call.
     */
    private suspend fun getNextValidNativeAd(): LoadedNativeAd? {
        // A picked ad is removed from readyAds, so each ad is returned at most once.
        mutex.withLock {
            readyAds.shuffle()
            return if (readyAds.isEmpty()) {
                null
            } else {
                val picked = readyAds.random()
                readyAds.remove(picked)
                picked.nativeAd.headline
                picked
            }
        }
    }

    /**
     * Unwraps the pooled entry to its NativeAd and turns any exception during the pick into null,
     * so null covers both an empty pool and a failed pick.
     */
    suspend fun awaitNextAd(): NativeAd? {
        return try {
            getNextValidNativeAd()?.nativeAd
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Replaces what viewGroup shows with a view for nativeAd, in the layout chosen by style. The
     * SMALL_VIDEO, banner and fallback branches assign their asset views before calling
     * setNativeAd, so the SDK knows which child view holds which asset.
     */
    fun assignNativeAd(viewGroup: ViewGroup, style: NativeAdStyle, nativeAd: NativeAd) {
        // Select your desired layout.
        Timber.d("${nativeAd.responseInfo?.responseId}")
        val inflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Clearing first keeps exactly one ad view in the container when the same slot is filled
        // again.
        viewGroup.removeAllViews()
        when (style) {
            NativeAdStyle.SMALL_VIDEO -> {
                val detail: NativeAdView = inflater.inflate(
                    R.layout.ad_reward_unified, null
                ) as NativeAdView
                detail.mediaView = detail.findViewById(R.id.ad_media)
                detail.headlineView = detail.findViewById(R.id.ad_headline)
                detail.bodyView = detail.findViewById(R.id.ad_body)
                detail.iconView = detail.findViewById(R.id.icon)
                (detail.headlineView as TextView).setText(nativeAd.headline)

                val mediaContent = nativeAd.mediaContent
                if (null != mediaContent) {
                    detail.mediaView?.setVisibility(View.VISIBLE)

                    val hasVideo = mediaContent.hasVideoContent()
                    // Video is stretched to the media view's bounds with FIT_XY, while a still
                    // image is cropped to fill it.
                    if (hasVideo) {
                        (detail.mediaView as MediaView).setImageScaleType(ImageView.ScaleType.FIT_XY)
                    } else {
                        (detail.mediaView as MediaView)
                            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    }
                    detail.mediaView?.setMediaContent(mediaContent)
                }

                // A missing body hides its view completely instead of leaving an empty text line.
                if (nativeAd.getBody() == null) {
                    detail.bodyView?.setVisibility(View.GONE)
                } else {
                    detail.bodyView?.setVisibility(View.VISIBLE)
                    (detail.getBodyView() as TextView).setText(nativeAd.getBody())
                }

                // The icon slot prefers the media's main image and falls back to the ad icon. When
                // both are missing, the icon view keeps whatever the layout sets.
                if (null != mediaContent && mediaContent.mainImage != null) {
                    val drawable = mediaContent.mainImage
                    if (drawable != null) {
                        (detail.iconView as ImageView).setImageDrawable(drawable)
                        (detail.iconView as ImageView?)!!.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                } else if (nativeAd.getIcon() != null) {
                    (detail.iconView as ImageView?)!!.setImageDrawable(nativeAd.getIcon()?.drawable)
                    (detail.iconView as ImageView?)!!.scaleType = ImageView.ScaleType.CENTER_CROP
                }

                // Registers the ad with the view only after every asset view has been assigned and
                // filled.
                detail.setNativeAd(nativeAd)
                viewGroup.addView(detail)
            }
            NativeAdStyle.LARGER_MOVIE -> {
                val detail2: View = inflater.inflate(
                    R.layout.item_fbnativead_normal, null
                )
                // Uses the template's default style. TemplateView binds the assets itself, so no
                // asset views are assigned in this branch.
                val templateStyle = com.metasteam.admob.nativetemplates.NativeTemplateStyle.Builder().build()
                val template: TemplateView = detail2
                    .findViewById<View>(R.id.my_template) as TemplateView
                template.setStyles(templateStyle)
                template.setNativeAd(nativeAd)
                viewGroup.addView(detail2)
            }
            NativeAdStyle.BANNER -> {
                val detail: NativeAdView = inflater.inflate(
                    R.layout.ad_banner_normal, null
                ) as NativeAdView
                // BANNER and BANNER_GRAY_BACKGROUND share one binding and differ only in the
                // layout they inflate.
                bindNativeAdView(nativeAd, detail)
                viewGroup.addView(detail)
            }
            NativeAdStyle.BANNER_GRAY_BACKGROUND -> {
                val detail: NativeAdView = inflater.inflate(
                    R.layout.ad_banner_gray, null
                ) as NativeAdView
                bindNativeAdView(nativeAd, detail)
                viewGroup.addView(detail)
            }
            else -> {
                // Any other style uses the small banner layout, which has a headline, body and
                // icon but no media or call-to-action view.
                val detail: NativeAdView = (inflater.inflate(
                    R.layout.ad_banner_small,
                    null
                ) as NativeAdView?)!!.also { detail ->
                    detail.headlineView = detail.findViewById(R.id.ad_headline)
                    detail.bodyView = detail.findViewById(R.id.ad_body)
                    detail.iconView = detail.findViewById(R.id.icon)
                    (detail.headlineView as TextView).setText(nativeAd.headline)

                    if (nativeAd.getBody() == null) {
                        detail.bodyView?.setVisibility(View.GONE)
                    } else {
                        detail.bodyView?.setVisibility(View.VISIBLE)
                        (detail.getBodyView() as TextView).setText(nativeAd.getBody())
                    }

                    val mediaContent = nativeAd.mediaContent
                    // Same icon choice as the SMALL_VIDEO branch, except the scale type is left as
                    // the layout defines it.
                    if (null != mediaContent && mediaContent.mainImage != null) {
                        val drawable = mediaContent.mainImage
                        if (drawable != null) {
                            (detail.iconView as ImageView)
                                .setImageDrawable(drawable)
                        }
                    } else if (nativeAd.getIcon() != null) {
                        (detail.iconView as ImageView)
                            .setImageDrawable(nativeAd.getIcon()?.drawable)
                    }

                    detail.setNativeAd(nativeAd)
                    viewGroup.addView(detail)
                }
            }
        }
    }

    /**
     * Binds headline, body, icon and call-to-action into a banner layout and hides each optional
     * view whose asset is null. For example, an ad with a null callToAction shows no button.
     */
    private fun bindNativeAdView(nativeAd: NativeAd, detail: NativeAdView) {
        detail.headlineView = detail.findViewById(R.id.ad_headline)
        detail.bodyView = detail.findViewById(R.id.ad_body)
        detail.iconView = detail.findViewById(R.id.icon)
        (detail.headlineView as TextView).setText(nativeAd.headline)
        detail.setCallToActionView(detail.findViewById(R.id.ad_call_to_action))

        if (nativeAd.callToAction == null) {
            detail.getCallToActionView()?.setVisibility(View.GONE)
        } else {
            detail.getCallToActionView()?.setVisibility(View.VISIBLE)
            (detail.getCallToActionView() as Button).setText(nativeAd.callToAction)
        }

        if (nativeAd.getBody() == null) {
            detail.bodyView?.setVisibility(View.GONE)
        } else {
            detail.bodyView?.setVisibility(View.VISIBLE)
            (detail.getBodyView() as TextView).setText(nativeAd.getBody())
        }

        // Unlike the other branches, the banner icon uses only the ad icon and never the media's
        // main image.
        if (nativeAd.getIcon() == null) {
            detail.iconView?.setVisibility(View.GONE)
        } else {
            (detail.iconView as ImageView)
                .setImageDrawable(nativeAd.getIcon()?.drawable)
            detail.iconView?.setVisibility(View.VISIBLE)
        }

        detail.setNativeAd(nativeAd)
    }

    /**
     * Starts a load when shouldPreload allows it; otherwise it only logs the seconds left until
     * retryAt.
     */
    fun preloadAd(
        context: Context,
        adUnitId: String,
        config: AdRequestConfig,
        openCostCallback: (NativeAd) -> Unit
    ) {
        if (shouldPreload()) {
            // runBlocking holds the calling thread until loadAd returns. That happens once the
            // request is sent or skipped, not when the ads arrive.
            runBlocking {
                launch {
                    loadAd(context, adUnitId, config, openCostCallback)
                }
            }
        } else {
            // Remaining wait in whole seconds. If retryAt is 90,500 ms ahead, the result is 90,
            // because Long division truncates.
            val timeout = (retryAt - System.currentTimeMillis()) / 1000
            Timber.d("$timeout")
        }
    }

    /**
     * Declared inner so it can read and update the manager's failure count, retry time and loading
     * flag.
     */
    inner class AdLoadListener(
        private val adUnitId: String,
        private val context: Context,
        private val config: AdRequestConfig,
        private val openCostCallback: (NativeAd) -> Unit
    ) : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            val errorMessage: String = error.message
            // failureCount is read before it is incremented, so the first failure is logged as "ad
            // error0".
            val logCode = StringBuilder("ad error")
                .append(failureCount)
                .append(" domain: ")
                .append(error.domain)
                .append(", code: ").append(error.code)
                .append(", message: ").append(errorMessage)
                .toString()
            failureCount++
            retryAt = System.currentTimeMillis() + 5 * 60 * 1000
            AdTracker.logError(networkName, adUnitId, "原生", logCode)
            // From the third failure on (failureCount 3 or more after the increment), each failure
            // is also logged as fatal.
            if (failureCount >= 3) {
                AdTracker.logFatalError(networkName, adUnitId, "原生", logCode)
            }
            // The flag must be cleared before preloadAd. Otherwise the retry's loadAd would fail
            // its compareAndSet and return without loading.
            clearLoadingFlag()
            preloadAd(context, adUnitId, config, openCostCallback)
        }

        override fun onAdLoaded() {
            // Stamps the time of the success and frees the flag for the next preload.
            lastLoadedAt = System.currentTimeMillis()
            clearLoadingFlag()
        }


        override fun onAdClicked() {
            // Logs the click for this ad unit and forwards it to the app-wide event listener when
            // one is set.
            AdTracker.logClick(networkName, adUnitId, "原生")
            AdManager.eventListener?.onAdClicked()
        }
    }
}
