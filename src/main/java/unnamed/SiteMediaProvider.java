package unnamed;

/** Content source 1101 (the HTML site read by Yinghua.kt); its browse and search come with the source work. */
public final class SiteMediaProvider implements ChannelItem {
    @Override
    public long getId() {
        return 1101L;
    }

    @Override
    public String getName() {
        return "956dm";
    }
}
