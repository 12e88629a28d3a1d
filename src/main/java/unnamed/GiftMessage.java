/*
 * Protobuf-lite message with three int fields whose behaviour comes from dynamicMethod. The lite
 * runtime calls dynamicMethod with a MethodToInvoke to get the memoized initialized state, the
 * schema info, new instances, builders and the shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GiftMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final GiftMessage DEFAULT_INSTANCE = new GiftMessage();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        // Registering here lets the runtime look up the default instance by class before any
        // parsing.
        GeneratedMessageLite.registerDefaultInstance(GiftMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg, Object unused) {
        switch (method.ordinal()) {
            case 0:
                // Ordinal 0 asks for the memoized initialized state, and 1 means the message
                // counts as initialized.
                return (byte) 1;
            case 2: {
                // field names for the reflective schema lookup
                Object[] objects = {"", "", ""};
                GiftMessage defaultInstance = GiftMessage.DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 3:
                return new GiftMessage();
            case 4:
                return new Builder(DEFAULT_INSTANCE) {};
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
