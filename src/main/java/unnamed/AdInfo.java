/*
 * Holds one int ad type, which is set once in the constructor and is final afterwards.
 */
package unnamed;

/** An ad as a screen holds it: its type (1 and 2 are the two app-open kinds the bundle filler tells apart). */
public final class AdInfo {
    public final int adType;

    public AdInfo(int adType) {
        this.adType = adType;
    }
}
