/*
 * A mutable static int; reads before it is set see 0.
 */
package unnamed;

/** The theme colours resolved at start. */
public final class ThemeColors {
    public static int primaryColor;

    private ThemeColors() {}
}
