/*
 * Forwards a remove-ads tap to the hosting BaseActivity; a host of any other type gets nothing.
 * invoke returns at once, and the hiding runs later, only if requestRemoveAd calls the lambda
 * back.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** "Remove ads" tapped on LiveDetailFragment's ad snackbar: once the host grants it, the ad card goes away. */
public final class SnackbarShowCallback implements Function0<Unit> {
    private final LiveDetailFragment fragment;

    public SnackbarShowCallback(LiveDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).requestRemoveAd(() -> {
                // The card is hidden first, and the banner is then released if an ad config
                // exists.
                fragment.getBinding().adCardView.setVisibility(android.view.View.GONE);
                AdConfig config = AdManager.INSTANCE.getConfig();
                if (config != null) {
                    config.hideBanner(fragment.getBinding().adCardView);
                }
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
