/*
 * toStyle maps by constant name, so every AdSize needs a NativeAdStyle of the same name or valueOf
 * throws.
 */
package unnamed;

/** The look of an ad placed into a container; each maps to a native ad layout. */
public enum AdSize {
    BANNER,
    BANNER_GRAY_BACKGROUND;

    public NativeAdStyle toStyle() {
        return NativeAdStyle.valueOf(name());
    }
}
