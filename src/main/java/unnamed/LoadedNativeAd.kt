package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/** A native ad ready to show, with the ad unit it came from. */
data class LoadedNativeAd(val nativeAd: NativeAd, val adUnitId: String)
