package unnamed;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public static final PrimaryConfig primaryConfig = PrimaryConfig.INSTANCE;
    public static final SecondaryConfig secondaryConfig;

    static {
        BaseConfig baseConfig = BaseConfig.INSTANCE;
        secondaryConfig = SecondaryConfig.INSTANCE;
    }
}
