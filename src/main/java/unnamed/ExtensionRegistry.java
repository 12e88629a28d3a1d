package unnamed;

/** Holds the shared in-app update component, created on the first update check. */
public final class ExtensionRegistry {
    public static UpdateComponent component;
}
