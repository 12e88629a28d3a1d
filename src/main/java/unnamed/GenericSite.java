/*
 * Wraps a bare numeric id as a ChannelItem whose name is the id's decimal text; for example, id 42
 * is named "42".
 */
package unnamed;

/** A content source for an id with no dedicated class and no entry in DSite's site table. */
public final class GenericSite implements ChannelItem {
    private final long id;

    public GenericSite(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return String.valueOf(id);
    }
}
