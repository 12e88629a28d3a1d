/*
 * A protobuf-lite message type whose one shared default instance is created and registered with
 * GeneratedMessageLite when the class loads. dynamicMethod answers the runtime's per-operation
 * requests, and parseFrom decodes bytes against the default instance.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE;
    static {
        ProtoMessage settingsProto = new ProtoMessage();
        DEFAULT_INSTANCE = settingsProto;
        // Registration lets the runtime look up the default by class. Because it runs in the
        // static initializer, it is done before any static method such as parseFrom can be used.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, settingsProto);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke protoById, Object arg, Object unused) {
        // The cases follow MethodToInvoke's order: 0 reports the message as initialized with 1, 2
        // builds the message info, 3 makes a new mutable instance, 4 a builder, and 5 returns the
        // default. Any other request gets null.
        switch (protoById.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new ProtoMessage();
            case 4:
                // The builder is seeded with this message's default.
                return new Builder(DEFAULT_INSTANCE) {};
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoMessage getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

}
