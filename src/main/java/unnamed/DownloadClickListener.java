/*
 * One listener for three interfaces; the callback that fires, together with kind, decides the
 * action. A view click always opens menu entry 3 of MineFragment. An item click with kind 7 is
 * forwarded to the DownloadPopup's own item listener. A dialog click with kind 2 on a Fragment
 * target loads a rewarded ad for the WATCH_EARN scene and shows it once it has loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvador.framework.widget.DownloadPopup;

/**
 * Download clicks; kind says what target is: 0 the profile tab's downloads entry (menu 3),
 * 7 a tap on an episode of the DownloadPopup grid (handed to the popup's listener), 2 the "yes" of a
 * web page's "watch an ad to check the download" dialog (AgentWebFragment: a rewarded ad is loaded and shown).
 */
public final class DownloadClickListener implements View.OnClickListener, OnItemClickListener, DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DownloadClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((MineFragment) target).clickItems(3);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (kind == 7) {
            DownloadPopup popup = (DownloadPopup) target;
            // The popup's listener may be unset, and then the tap is dropped.
            if (popup.itemClickListener != null) {
                popup.itemClickListener.onItemClick(adapter, view, position);
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 2 && target instanceof androidx.fragment.app.Fragment) {
            Activity activity = ((androidx.fragment.app.Fragment) target).getActivity();
            AdConfig config = AdManager.instance.getAvailableConfig();
            // No ad is requested when the fragment has no activity or AdManager returns no config.
            if (activity == null || config == null) {
                return;
            }
            // Loading is asynchronous. The activity and config captured here are used again to
            // show the ad from onAdLoaded.
            config.loadRewardedAd(activity, new RewardedAdLoadListener() {
                @Override
                public void onAdLoaded(Object ad) {
                    config.showRewardedAd(activity, ad, new RewardedAdListener() {
                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onUserEarnedReward() {
                        }

                        @Override
                        public void onRewardedAdFailedToShow(String message) {
                        }

                        @Override
                        public void onRewardedAdOpened() {
                        }
                    });
                }

                @Override
                public void onAdNotAvailable() {
                }

                @Override
                public void onAdShowFailed(String message) {
                }
            }, AdScene.WATCH_EARN);
        }
    }
}
