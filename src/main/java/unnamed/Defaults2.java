package unnamed;

public final class Defaults2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // reads DefaultsSource.VALUE, which loads DefaultsSource
        int ignored = DefaultsSource.VALUE;
    }
}
