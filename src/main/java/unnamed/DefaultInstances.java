/*
 * Protobuf-lite style message holding a code, type, timestamp, duration, flags, a string list, a
 * token and a device model. Each static setter stores its field and sets one presence bit in
 * bitField. dispatch answers the runtime's numbered requests for metadata, new instances, builders
 * and the default instance. The static block creates that default instance and registers it once,
 * at class load.
 */
package unnamed;

import android.os.Build;

import java.util.Objects;

public final class DefaultInstances extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Presence bits: 1 code, 2 type, 4 timestamp, 8 token, 0x10 model, 0x20 duration, 0x40 flags.
     */
    private int bitField;
    private int code;
    private int type;
    private long timestampMillis;
    private long duration;
    private int flags;

    private ProtocolStringList items;
    private String token;
    private String model;

    private static final DefaultInstances defaultInstance;

    static {
        defaultInstance = new DefaultInstances();
        GeneratedMessage.registerDefaultInstance(DefaultInstances.class, defaultInstance);
    }

    public DefaultInstances() {
        this.items = ProtobufArrayList.EMPTY_LIST;
        this.token = "";
        this.model = "";
    }

    public static void addAllItems(DefaultInstances message, Iterable iterable) {
        ProtocolStringList items = message.items;
        // If the current list is not modifiable, a mutable copy replaces it before adding, so the
        // unmodifiable list itself is never written to.
        if (!items.isModifiable()) {
            message.items = GeneratedMessage.mutableCopy(items);
        }
        AbstractMessageLite.addAll(iterable, message.items);
    }

    public static void setCode(DefaultInstances message, int code) {
        message.bitField |= 1;
        message.code = code;
    }

    public static void setType(DefaultInstances message, int type) {
        message.bitField |= 2;
        message.type = type;
    }

    public static void setTimestampMillis(DefaultInstances message, long timestampMillis) {
        message.bitField |= 4;
        message.timestampMillis = timestampMillis;
    }

    public static void setToken(DefaultInstances message, String token) {
        // A null token throws here, before the bit or the field is changed.
        Objects.requireNonNull(token);
        message.bitField |= 8;
        message.token = token;
    }

    /**
     * Takes no value argument; the model comes from Build.MODEL of the running device.
     */
    public static void setModelFromBuild(DefaultInstances message) {
        String model = Build.MODEL;
        Objects.requireNonNull(model);
        message.bitField |= 0x10;
        message.model = model;
    }

    public static void setDuration(DefaultInstances message, long duration) {
        message.bitField |= 0x20;
        message.duration = duration;
    }

    public static void setFlags(DefaultInstances message, int flags) {
        message.bitField |= 0x40;
        message.flags = flags;
    }

    @Override
    public final Object dispatch(int method, Object arg) {
        // Request numbers are made zero-based. 1 returns byte 1, 3 the message info, 4 a new
        // instance, 5 a new builder, 6 the shared default instance. Any other number, including 2,
        // returns null.
        int methodIndex = method - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            return null;
                        }
                        return DefaultInstances.defaultInstance;
                    }
                    return new Builder(null);
                }
                return new DefaultInstances();
            }
            Object[] objects = {"", "", ItemEntry.class, "", "", "", "", "", "", ""};
            DefaultInstances defaultInstance = DefaultInstances.defaultInstance;
            return new RawMessageInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    public static Builder newBuilder() {
        // Asks the shared default instance for a builder and casts it to Builder.
        return (Builder) defaultInstance.createBuilder();
    }

    public static DefaultInstances getDefaultInstance() {
        return defaultInstance;
    }
}
