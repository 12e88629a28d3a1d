/*
 * Process-wide single holder: getFileConfiguration returns null until setFileConfiguration has
 * run, and a later set replaces the earlier value.
 */
package unnamed;

/** Holds the FileConfiguration set at start. */
public final class FileConfigurator {
    public static final FileConfigurator INSTANCE = new FileConfigurator();
    private FileConfiguration fileConfiguration;

    public void setFileConfiguration(FileConfiguration configuration) {
        this.fileConfiguration = configuration;
    }

    public FileConfiguration getFileConfiguration() {
        return fileConfiguration;
    }
}
