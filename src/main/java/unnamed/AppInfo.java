package unnamed;

/** Information about the app that AppState.appInfo holds. */
public class AppInfo {
}
