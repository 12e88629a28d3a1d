/*
 * Each constant wraps a fixed int, and getValue boxes it as an Integer for callers that expect
 * objects.
 */
package unnamed;

/** The ad networks the app can use; the value keys AdManager's configs. */
public enum AdPlatform {
    ADMOB(1);

    private final int value;

    AdPlatform(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
