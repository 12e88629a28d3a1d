package unnamed;

/** Posted on the event bus when the stored banners changed and the banner views should reload. */
public final class BannerRefreshEvent {
}
