/*
 * Cannot be built from outside; eventFlags is one static, mutable value shared by every reader.
 */
package unnamed;

/** The player's event side: constants its listener events read, and the player it reports for. */
public final class PlayerImpl {
    public static final int DEFAULT_ID = 0;
    public static int eventFlags;
    public PlayerApi player;

    private PlayerImpl() {
    }
}
