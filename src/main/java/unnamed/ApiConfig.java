/*
 * A fixed ChannelItem whose id is 9 and whose display name is that same number as text.
 */
package unnamed;

/** Content source 9 (an API source); its browse and search come with the source work. */
public final class ApiConfig implements ChannelItem {
    @Override
    public long getId() {
        return 9L;
    }

    @Override
    public String getName() {
        return "9";
    }
}
