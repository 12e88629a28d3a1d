/*
 * Fixed channel item: getId always answers 100L and getName the text "100".
 */
package unnamed;

/** Content source 100, also the fallback when a source lookup fails; its browse and search come with the source work. */
public final class SiteSource100 implements ChannelItem {
    @Override
    public long getId() {
        return 100L;
    }

    @Override
    public String getName() {
        return "100";
    }
}
