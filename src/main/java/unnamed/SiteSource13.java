/*
 * Fixed channel item whose getId always gives 13L and getName the text "13".
 */
package unnamed;

/** Content source 13; its browse and search come with the source work. */
public final class SiteSource13 implements ChannelItem {
    @Override
    public long getId() {
        return 13L;
    }

    @Override
    public String getName() {
        return "13";
    }
}
