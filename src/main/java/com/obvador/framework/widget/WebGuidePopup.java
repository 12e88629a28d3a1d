/*
 * A bottom sheet at 90% of the screen height that shows guide cards in a banner carousel. Each
 * card has an image, a title and a subtitle from a GuideItem, bound by an anonymous BannerAdapter
 * over banners. The carousel gets a lifecycle observer from BannerLifecycleHelper and a rectangle
 * indicator, and taps on the title view go to a GuideCloseClickListener built on this popup.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.obvador.framework.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerAdapter;
import unnamed.BannerLifecycleHelper;
import unnamed.BannerViewHolder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.GuideItem;
import unnamed.GuideCloseClickListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ScreenUtils;

public final class WebGuidePopup extends BottomPopupView {
    /**
     * This is read only in onCreate, so the two-argument constructor replaces it before the popup
     * is built; the one-argument form leaves it empty.
     */
    public List<GuideItem> banners;
    public static final int ZERO;

    public WebGuidePopup(Context ctx) {
        super(ctx);
        this.banners = new ArrayList<>();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.web_guide_popup;
    }

    @Override
    public int getMaxHeight() {
        return (int) ((float) ScreenUtils.getScreenHeight(this.getContext()) * 0.9F);
    }

    @Override
    public int getPopupHeight() {
        return (int) ((float) ScreenUtils.getScreenHeight(this.getContext()) * 0.9F);
    }

    @Override
    public final void onCreate() {
        ((TextView) this.findViewById(com.youth.banner.R.id.title)).setOnClickListener(new GuideCloseClickListener(this, 3));
        Banner banner = (Banner) this.findViewById(R.id.banner);
        Banner observedBanner = banner.addBannerLifecycleObserver(BannerLifecycleHelper.attach(banner));
        List bannerList = this.banners;
        observedBanner.setAdapter(new BannerAdapter(bannerList) {
            @Override
            public final void onBindView(Object holderObject,
                                         Object dataObject,
                                         int position,
                                         int size) {
                BannerViewHolder holder = (BannerViewHolder) holderObject;
                GuideItem data = (GuideItem) dataObject;
                // Each bind sets automatic disk caching on the request manager and then loads the
                // item's image URL as a bitmap into the holder's image view. The empty_movie
                // drawable shows until the image arrives.
                RequestManager requestManager = com.bumptech.glide.Glide.with(WebGuidePopup.this.getContext());
                requestManager.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
                ((RequestBuilder) ((RequestBuilder) requestManager.asBitmap().load(data.imageUrl)).placeholder(R.drawable.empty_movie)).into(holder.image);
                // Title and subtitle are set on every bind because holders are reused across
                // positions.
                holder.title.setText(data.title);
                holder.subtitle.setText(data.subtitle);
            }
        }).setIndicator(new RectangleIndicator(this.getContext()));
        banner.setBannerGalleryMZ(16).setIndicatorGravity(2).setIndicatorSelectedColorRes(R.color.colorOneValue).setIndicatorNormalColorRes(R.color.white_50).setBannerRound(8.0F);
    }

    public WebGuidePopup(Context context, List<GuideItem> banners) {
        this(context);
        this.banners = banners;
    }

    static {
        ZERO = 0;
    }
}
