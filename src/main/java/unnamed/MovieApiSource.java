/*
 * Fixed ChannelItem: getId always returns 21 and getName the string "21", with no other state.
 */
package unnamed;

/** Content source 21 (a movie API source); its browse and search come with the source work. */
public final class MovieApiSource implements ChannelItem {
    @Override
    public long getId() {
        return 21L;
    }

    @Override
    public String getName() {
        return "21";
    }
}
