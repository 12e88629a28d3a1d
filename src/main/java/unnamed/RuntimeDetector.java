/*
 * Finds out at class load whether the code runs on a real Android runtime rather than under
 * Robolectric.
 */
package unnamed;

public final class RuntimeDetector {
    public static final boolean robolectricPresent;

    public static boolean isAndroidRuntime() {
        return memoryClass != null && !robolectricPresent;
    }

    public static final Class<?> memoryClass;
    
    static {
        Class<?> memory = null;
        try {
            memory = Class.forName("libcore.io.Memory");
        } catch (Throwable t) { }
        memoryClass = memory;
        Class<?> robolectric = null;
        try {
            robolectric = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable t) { }
        robolectricPresent = robolectric != null;
    }
    
}
