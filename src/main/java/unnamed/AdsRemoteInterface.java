/*
 * Declares the calls made over a Binder connection (IInterface) to a remote ad component. They
 * cover lifecycle (initialize, pause, resume, destroy, close), loading for banner, native,
 * interstitial, app-open, rewarded and rewarded-interstitial ads, preloading, showing ads, and
 * getters for info, signals, video, mediation and native-mapper proxies. Objects cross the
 * boundary as ObjectWrapper values. Most methods declare RemoteException; initialize, setMuted,
 * isInitialized and the proxy and info getters do not.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AdsRemoteInterface extends IInterface {
    /**
     * Declares no RemoteException, so an implementation cannot throw that checked exception from
     * this call.
     */
    void initialize(ObjectWrapper wrapper);

    void close() throws RemoteException;

    boolean isReady() throws RemoteException;

    void showAd(ObjectWrapper wrapper) throws RemoteException;

    AdLoadInfo getBannerInfo();

    AdLoadInfo getRewardedInfo();

    AdInfoProxy getAdInfo();

    SignalsProxy getSignals();

    void setMuted(boolean muted);

    void setAdSize(AdSizeParcel size, String id) throws RemoteException;

    VideoControllerProxy getVideoController();

    MediationAdapterProxy getMediationAdapter();

    NativeAdMapperProxy getNativeAdMapper();

    ObjectWrapper getWrapper() throws RemoteException;

    void clear() throws RemoteException;

    void destroy() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void update(ObjectWrapper wrapper) throws RemoteException;

    /**
     * Banner loading takes an AdSize, while the other load methods take an AdSizeParcel.
     */
    void loadBannerAd(ObjectWrapper wrapper, AdSize size, List tags) throws RemoteException;

    void loadNativeAd(ObjectWrapper wrapper, AdSizeParcel size, String id, String contentUrl, AdapterListener callback) throws RemoteException;

    /**
     * Same arguments as loadNativeAd plus native ad options and a raw List of tags.
     */
    void loadNativeAdWithOptions(ObjectWrapper wrapper, AdSizeParcel size, String id, String contentUrl, AdapterListener callback, NativeAdOptionsParcel options, List tags) throws RemoteException;

    void loadNativeAds(ObjectWrapper wrapper, AdSizeRequest request, List tags) throws RemoteException;

    void loadInterstitialAd(ObjectWrapper wrapper, AdRequestParcel request, AdSizeParcel size, String id, String contentUrl, AdapterListener callback) throws RemoteException;

    /**
     * Takes both a parcel size and an AdSize for the same banner.
     */
    void showBannerAd(ObjectWrapper wrapper, AdSizeParcel size, AdSize size2, String id) throws RemoteException;

    void loadAppOpenAd(ObjectWrapper wrapper, AdRequestParcel request, AdSizeParcel size, String id, String contentUrl, AdapterListener callback) throws RemoteException;

    void loadRewardedAd(ObjectWrapper wrapper, AdSizeParcel size, String id, AdapterListener callback) throws RemoteException;

    void loadRewardedInterstitialAd(ObjectWrapper wrapper, AdSizeParcel size, String id, AdapterListener callback) throws RemoteException;

    void preloadAd(ObjectWrapper wrapper, AdSizeParcel size, String id, AdapterListener callback) throws RemoteException;

    void onRestart(ObjectWrapper wrapper) throws RemoteException;

    boolean isInitialized();
}
