/*
 * Immutable options copied from a mutable Builder at construction, so later changes to the Builder
 * never reach an existing config.
 */
package unnamed;

/** Options of the image/video-frame loader. */
public final class ImageLoaderConfig {
    public final Object playerFactory;
    public final boolean enabled;

    public ImageLoaderConfig(Builder builder) {
        this.playerFactory = builder.playerFactory;
        this.enabled = builder.enabled;
    }

    public static final class Builder {
        public Object playerFactory;
        /**
         * A new Builder is enabled by default; playerFactory starts null.
         */
        public boolean enabled = true;
    }
}
