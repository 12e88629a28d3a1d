/*
 * Singleton value source whose getSettings returns the current value from the shared configuration
 * registry.
 */
package unnamed;

public final class SettingsSupplier implements ValueSource {
    public static final SettingsSupplier INSTANCE = new SettingsSupplier();

    @Override
    public final Object getSettings() {
        ConfigKey configKey = ConfigHolder.SETTINGS_KEY;
        return ConfigRegistry.INSTANCE.getCurrent().getValue();
    }
}
