/*
 * Holds a protobuf message, its serialized bytes, or both. initSource stores the message once,
 * getValue fills and caches the bytes once, and equals compares by message whenever either side
 * has one. Both fields are volatile and are written only under the object's lock after an unlocked
 * check.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public class LazyMessageField {
    public volatile MessageLite source;
    public volatile ByteString value;

    static {
        // Touches the empty extension registry when the class loads; the result is not kept.
        ExtensionRegistryLite.getEmptyRegistry();
    }

    /**
     * Double-checked set: only the first non-null call stores its message and resets the cached
     * bytes to empty; later calls keep and return the first message.
     */
    public final MessageLite initSource(MessageLite source) {
        // Unlocked read first: once a message is set, later calls return without taking the lock.
        if (this.source == null) {
            synchronized (this) {
                if (this.source == null) {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        this.source = source;
                        value = ByteString.EMPTY;
                    } catch (InvalidProtocolBufferException e) {
                        // on a parse failure the message is stored all the same
                        this.source = source;
                        value = ByteString.EMPTY;
                    }
                }
            }
        }
        // Returns the stored message, which is not the argument when an earlier call already set
        // one.
        return this.source;
    }

    /**
     * Serializes the source once and caches the bytes; with no source the cached value is empty
     * bytes.
     */
    public final ByteString getValue() {
        // Fast path: value is volatile, so once it is set it is read without locking.
        if (value != null) {
            return this.value;
        }
        synchronized (this) {
            if (this.value != null) {
                return value;
            }
            // A field with neither a message nor bytes reads as empty bytes, and those are cached.
            if (this.source == null)
                value = ByteString.EMPTY;
            else
                value = source.toByteString();
            return value;
        }
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (!(otherObject instanceof LazyMessageField)) {
            return false;
        }
        LazyMessageField other = (LazyMessageField) otherObject;
        // When only one side has a message, the other side is seeded with that message's default
        // instance before comparing, which can change the other object.
        final MessageLite thisSource = source;
        final MessageLite otherSource = other.source;
        // Neither side has a message, so the bytes decide; an absent value counts as empty bytes.
        if (thisSource == null && otherSource == null) {
            return getValue().equals(other.getValue());
        }
        // Both sides have a message, so message equality decides and the cached bytes are not
        // consulted.
        if (thisSource != null && otherSource != null) {
            return thisSource.equals(otherSource);
        }
        if (thisSource != null) {
            // Example: a field holding a default message and a field with no message compare
            // equal, and the empty field keeps that default instance afterwards.
            return thisSource.equals(other.initSource(thisSource.getDefaultInstanceForType()));
        }
        return initSource(otherSource.getDefaultInstanceForType()).equals(otherSource);
    }

    @Override
    public int hashCode() {
        // Constant so that equal objects always hash alike, whether they hold a message or only
        // bytes.
        return 1;
    }
}
