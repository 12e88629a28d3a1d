package unnamed;

/** Content source 20 (the mirrors read by StreamingSiteSource.kt); its browse and search come with the source work. */
public final class SiteSource20 implements ChannelItem {
    @Override
    public long getId() {
        return 20L;
    }

    @Override
    public String getName() {
        return "naifei";
    }
}
