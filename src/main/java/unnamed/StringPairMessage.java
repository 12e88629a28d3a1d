package unnamed;

public final class StringPairMessage extends ProtoMessage implements ProtoMessageView {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private int bitField;
    private String labelA;
    private String labelB;

    static {
        StringPairMessage stringPair = new StringPairMessage();
        DEFAULT_INSTANCE = stringPair;
        ProtoMessage.registerDefaultInstance(StringPairMessage.class, stringPair);
    }

    public StringPairMessage() {
        String str = "";
        this.labelA = str;
        this.labelB = str;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        if (i - 1 == 0) {
            return (byte) 1;
        }
        if (i != 3) {
            if (i == 4) {
                return new StringPairMessage();
            }
            if (i != 5) {
                return i == 6 ? DEFAULT_INSTANCE : null;
            }
            return new MessageBuilder(null, 5);
        }
        String str = "";
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", str, str});
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
