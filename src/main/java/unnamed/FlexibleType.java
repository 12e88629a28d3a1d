/*
 * There is only one choice, so every banner slot takes BANNER.
 */
package unnamed;

/** How a screen fills its banner slot: BANNER loads the network's own banner. */
public enum FlexibleType {
    BANNER
}
