package unnamed;

/**
 * Stand-in for the notification-builder library the app used (not served): the text content of a
 * notification.
 */
public abstract class NotifyContent {
    public String title;
    public String text;

    /** Plain title and text. The (title, text, largeIcon, mask, marker) constructor mirrors the Kotlin default one. */
    public static final class Default extends NotifyContent {
        public Default(String title, String text, Object largeIcon, int mask, Object marker) {
            this.title = title;
            this.text = text;
        }
    }
}
