package unnamed;

public final class GiftMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final GiftMessage DEFAULT_INSTANCE = new GiftMessage();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        LiteMessage.registerDefaultInstance(GiftMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // field names for the reflective schema lookup
                Object[] objects = {"", "", ""};
                GiftMessage defaultInstance = GiftMessage.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            }
            case 3:
                return new GiftMessage();
            case 4:
                return new Builder();
            case 5:
                return GiftMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static GiftMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
