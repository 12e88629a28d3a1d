/*
 * Binds rows of view type 6 with the small-video layout. Only AdPlaceholder items are filled: when
 * the provider's context is an Activity and AdManager has a config for the item's placement id, a
 * native ad is shown in the row's container in the small-video style. In every other case the row
 * is left as inflated.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.just.agentweb.R;
import kotlin.jvm.internal.Intrinsics;

public final class SmallVideoBinder extends BaseItemProvider<Object> {
    @Override
    public final int getItemViewType() {
        return 6;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_small_video;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(obj, "item");
        if (obj instanceof AdPlaceholder) {
            ViewGroup viewGroup = (ViewGroup) baseViewHolder.getView(R.id.container);
            if (getContext() instanceof Activity) {
                AdConfig adConfig = AdManager.instance.getConfig(((AdPlaceholder) obj).placementId);
                if (adConfig != null) {
                    adConfig.showNative((Activity) getContext(), viewGroup, NativeAdStyle.SMALL_VIDEO);
                }
            }
        }
    }
}
