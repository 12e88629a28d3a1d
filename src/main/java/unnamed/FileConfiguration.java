/*
 * Immutable value built through Builder; fileRoot stays "files" unless fileRoot() is called, and a
 * built object keeps its value when the builder changes later.
 */
package unnamed;

/** Where the app keeps its files: the root folder name under app storage. */
public final class FileConfiguration {
    public final String fileRoot;

    private FileConfiguration(Builder builder) {
        this.fileRoot = builder.fileRoot;
    }

    public static final class Builder {
        private String fileRoot = "files";

        public Builder fileRoot(String root) {
            this.fileRoot = root;
            return this;
        }

        public FileConfiguration build() {
            return new FileConfiguration(this);
        }
    }
}
