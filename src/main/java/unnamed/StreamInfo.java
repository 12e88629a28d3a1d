/*
 * Lite message that holds a stream's title, URL, duration, start time and end time, with a bit
 * field recording which of them have been set. Parsing creates a mutable copy of the shared
 * default instance, merges the input into it through the schema registered for the class, and then
 * freezes it. dynamicMethod answers the message framework's numbered requests for the default
 * instance, a fresh instance, a builder or the field layout. The static setters change a given
 * instance in place and set its presence bit.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class StreamInfo extends LiteMessage implements LiteMessageOrBuilder {
    /**
     * Created once in the static block and registered with LiteMessage; getDefaultInstance,
     * emptyInstance and the parse methods all start from this one object.
     */
    private static final StreamInfo DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 title, 2 url, 4 duration, 8 endTime, 0x10 startTime. A getter returns the
     * field's current value whether or not its bit is set.
     */
    private int bitField;
    private long duration;
    private long endTime;
    private long startTime;
    private String title = "";
    private String url = "";

    static {
        StreamInfo instance = new StreamInfo();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(StreamInfo.class, instance);
    }

    /**
     * Merges the bytes into a new mutable instance with an empty extension table, makes it
     * immutable, and then requires the last tag read to be 0 so that parsing ended at the end of
     * the input. Parse failures surface as InvalidMessageException; an IOException or
     * RuntimeException that wraps one is unwrapped to it first.
     */
    public static StreamInfo parseFrom(ByteSequence data) {
        try {
            LiteMessage defaultInstance = DEFAULT_INSTANCE;
            ExtensionTable extensionRegistry = ExtensionTable.EMPTY;
            CodedReader input = data.newInput();
            LiteMessage instance = defaultInstance.newMutableInstance();
            try {
                ParseSchema schema = SchemaRegistry.INSTANCE.schemaFor(instance.getClass());
                schema.mergeFrom(instance, CodedReaderAdapter.wrap(input), extensionRegistry);
                schema.makeImmutable(instance);
            } catch (InvalidMessageException e) {
                // An exception flagged fromInputStream is rethrown wrapped in a new
                // InvalidMessageException; any other is rethrown as is.
                throw e.fromInputStream ? new InvalidMessageException(e) : e;
            } catch (MissingFieldsException e) {
                throw e.toInvalidMessageException();
            } catch (IOException e) {
                if (e.getCause() instanceof InvalidMessageException) {
                    throw (InvalidMessageException)e.getCause();
                }
                throw new InvalidMessageException(e);
            } catch (RuntimeException e) {
                if (e.getCause() instanceof InvalidMessageException) {
                    throw (InvalidMessageException)e.getCause();
                }
                throw e;
            }
            try {
                input.checkLastTag(0);
            } catch (InvalidMessageException e) {
                throw e;
            }
            LiteMessage.checkInitialized(instance);
            LiteMessage.checkInitialized(instance);
            return (StreamInfo)instance;
        } catch (Throwable thrown) {
            // Lets checked exceptions such as InvalidMessageException leave a method that declares
            // no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Dispatches on i - 1: i = 1 returns the byte 1, 3 the field layout, 4 a new instance, 5 a
        // new builder and 6 the default instance; i = 2 and any other value return null.
        switch (i - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objArr = {"", "", "", "", "", ""};
                StreamInfo streamInfo = DEFAULT_INSTANCE;
                return new MessageLayout(streamInfo, "", objArr);
            case 3:
                return new StreamInfo();
            case 4:
                return new StreamInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StreamInfoBuilder newBuilder() {
        return (StreamInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StreamInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StreamInfo emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same parse, but through LiteMessage.parseMessage with a caller-supplied extension table.
     */
    public static StreamInfo parseFromWithRegistry(ByteSequence data, ExtensionTable extensionRegistry) {
        return (StreamInfo) LiteMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setTitle(StreamInfo info, String title) {
        // The null check comes before the bit is set, so a rejected call leaves the instance
        // unchanged.
        Objects.requireNonNull(title);
        info.bitField |= 1;
        info.title = title;
    }

    public static void setStartTime(StreamInfo info, long startTime) {
        info.bitField |= 0x10;
        info.startTime = startTime;
    }

    public static void setUrl(StreamInfo info, String url) {
        Objects.requireNonNull(url);
        info.bitField |= 2;
        info.url = url;
    }

    public static void setDuration(StreamInfo info, long duration) {
        info.bitField |= 4;
        info.duration = duration;
    }

    public static void setEndTime(StreamInfo info, long endTime) {
        info.bitField |= 8;
        info.endTime = endTime;
    }

    public final String getUrl() {
        return url;
    }

    public final String getTitle() {
        return title;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final long getDuration() {
        return duration;
    }

    public final long getStartTime() {
        return startTime;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable is thrown unchanged;
        // the return type exists only so callers can write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
