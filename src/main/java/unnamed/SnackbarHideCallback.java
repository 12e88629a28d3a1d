/*
 * Runs when LiveDetailFragment's ad snackbar goes away without a removal, and decides whether the
 * ad card shows a banner or collapses.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** LiveDetailFragment's ad snackbar closed without "remove ads" (or not shown): the banner goes into the ad card when banners are on. */
public final class SnackbarHideCallback implements Function0<Unit> {
    private final LiveDetailFragment fragment;

    public SnackbarHideCallback(LiveDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // Without a view or an activity, the binding and the banner host cannot be used, so the
        // callback does nothing.
        if (fragment.getView() == null || fragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        AdConfig config = AdManager.INSTANCE.getConfig();
        if (AdFeatureFlags.INSTANCE.isEnabled(AdPlacementType.BANNER) && config != null) {
            // The card is made visible before the banner is shown into it; in every other case the
            // card is GONE, so it leaves no empty space.
            fragment.getBinding().adCardView.setVisibility(View.VISIBLE);
            config.showBanner(fragment.getActivity(), fragment.getBinding().adCardView);
        } else {
            fragment.getBinding().adCardView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
