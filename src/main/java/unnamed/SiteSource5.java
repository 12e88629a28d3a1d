package unnamed;

/** Content source 5 (the API read by JssptvSource.kt); its browse and search come with the source work. */
public final class SiteSource5 implements ChannelItem {
    @Override
    public long getId() {
        return 5L;
    }

    @Override
    public String getName() {
        return "jssptv";
    }
}
