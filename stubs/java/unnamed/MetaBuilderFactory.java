package unnamed;

import android.content.Context;

/** Stand-in for the notification-builder library the app used (not served): its entry point. */
public final class MetaBuilderFactory {
    public static final Companion Companion = new Companion();

    private MetaBuilderFactory() {
    }

    public static final class Companion {
        private Companion() {
        }

        public MetaBuilder create(Context context) {
            return new MetaBuilder(context);
        }
    }
}
