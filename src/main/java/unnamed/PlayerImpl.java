package unnamed;

/** Constants of the player that its listener events read. */
public final class PlayerImpl {
    public static final int DEFAULT_ID = 0;
    public static int eventFlags;

    private PlayerImpl() {
    }
}
