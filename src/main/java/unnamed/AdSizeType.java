/*
 * Has two constants; AgentWebFragment calls loadBanner for BANNER and loads a BANNER-sized ad for
 * any other value.
 */
package unnamed;

/** The ad format chosen for a slot: a banner or a native ad. */
public enum AdSizeType {
    BANNER,
    NATIVE
}
