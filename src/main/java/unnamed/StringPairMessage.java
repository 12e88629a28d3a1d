/*
 * Protobuf-lite message with two string fields, both starting empty, and a presence bit field. It
 * is registered as its class's default instance when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringPairMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private int bitField;
    private String labelA;
    private String labelB;

    static {
        StringPairMessage stringPair = new StringPairMessage();
        DEFAULT_INSTANCE = stringPair;
        GeneratedMessageLite.registerDefaultInstance(StringPairMessage.class, stringPair);
    }

    public StringPairMessage() {
        String str = "";
        this.labelA = str;
        this.labelB = str;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object unused) {
        // Shifts the MethodToInvoke ordinal up by one. For example, NEW_BUILDER has ordinal 4, so
        // i is 5 and a builder over the default instance is returned.
        int i = method.ordinal() + 1;
        if (i - 1 == 0) {
            // Reports the message as initialized.
            return (byte) 1;
        }
        if (i != 3) {
            if (i == 4) {
                return new StringPairMessage();
            }
            if (i != 5) {
                // Any ordinal outside 0 and 2 to 5 returns null.
                return i == 6 ? DEFAULT_INSTANCE : null;
            }
            return new Builder(DEFAULT_INSTANCE) {};
        }
        String str = "";
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", str, str});
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
