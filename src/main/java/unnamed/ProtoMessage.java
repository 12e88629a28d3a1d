package unnamed;

public final class ProtoMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE;
    static {
        ProtoMessage settingsProto = new ProtoMessage();
        DEFAULT_INSTANCE = settingsProto;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, settingsProto);
    }

    @Override
    public final Object dynamicMethod(int protoById, Object arg) {
        // The id is offset by one: ids 1, 3, 4, 5 and 6 are handled, and id 2 or any other returns
        // null.
        switch (protoById - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new ProtoMessage();
            case 4:
                // A null tag picks the constructor that seeds the builder with this message's
                // default.
                return new ProtoBuilder((ProtoTag) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parsing starts from the shared default instance.
     */
    public static ProtoMessage parseFrom(ByteString data, ExtensionRegistry extensionRegistry) {
        return (ProtoMessage) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoMessage getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

}
