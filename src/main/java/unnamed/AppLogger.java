/*
 * Forwards warn, error and info calls to one shared sink at levels 5, 6 and 4.
 */
package unnamed;

public final class AppLogger {

    /**
     * Public and reassignable, so replacing it reroutes all three methods.
     */
    public static LogSink logger = new LogSink(9);

    public static void warn(final String s, final Object... array) {
        logger.log(5, s, array);
    }

    public static void error(final String s, final Object... array) {
        logger.log(6, s, array);
    }

    public static void info(final String s, final Object... array) {
        logger.log(4, s, array);
    }
}
