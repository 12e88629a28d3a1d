package unnamed;

/** Content source 8 (the form API read by Kkys.kt); its browse and search come with the source work. */
public final class SiteSource8 implements ChannelItem {
    @Override
    public long getId() {
        return 8L;
    }

    @Override
    public String getName() {
        return "kkys";
    }
}
