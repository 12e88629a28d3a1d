/*
 * A namespace class with no instances; Factory only carries one JsonTypeAdapter to
 * GsonBuilderWrapper, which registers it for byte[].
 */
package unnamed;

/** Type-hierarchy adapter registrations for GsonBuilderWrapper. */
public final class HierarchyAdapters {
    private HierarchyAdapters() {}

    /** Registers the byte-array adapter for byte[] and its subtypes. */
    public static final class Factory {
        public final JsonTypeAdapter adapter;

        public Factory(JsonTypeAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
