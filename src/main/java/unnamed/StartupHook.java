package unnamed;

/** Created once by App.initModules after the analytics sinks are set; it holds no state. */
public final class StartupHook {
}
