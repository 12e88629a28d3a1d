package unnamed;

/** Content source 1102 (the HTML site read by VodSiteProvider.kt); its browse and search come with the source work. */
public final class SiteSource1102 implements ChannelItem {
    @Override
    public long getId() {
        return 1102L;
    }

    @Override
    public String getName() {
        return "qdm18";
    }
}
