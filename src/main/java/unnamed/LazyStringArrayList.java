/*
 * Holds protobuf repeated string values stored as String, ByteString or UTF-8 byte arrays, and
 * decodes them to String only when they are read. get converts an element and writes the String
 * back when the bytes are valid UTF-8, so later reads skip decoding. getRaw and
 * getUnmodifiableView expose the stored objects unchanged. Each mutator calls ensureIsMutable
 * first, and add, addAll, clear and remove also bump modCount. The boolean constructor builds an
 * immutable empty list.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtobufList implements RandomAccess, LazyStringList {
    public final List list;

    static {
        new LazyStringArrayList(false);
    }

    public LazyStringArrayList() {
        this(10);
    }

    /**
     * Decodes any stored form to a String without caching it, and an element of any other type
     * fails the byte[] cast.
     */
    public static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteString) {
            ByteString byteString = (ByteString) obj;
            Charset charset = Internal.UTF_8;
            return byteString.size() == 0 ? "" : byteString.toString(charset);
        }
        byte[] bArr = (byte[]) obj;
        return new String(bArr, Internal.UTF_8);
    }

    @Override
    public final void add(int index, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        this.list.add(index, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        ensureIsMutable();
        // Another lazy list is added through its unmodifiable view rather than through its
        // decoding get.
        if (collection instanceof LazyStringList) {
            collection = ((LazyStringList) collection).getUnmodifiableView();
        }
        boolean addAll = this.list.addAll(index, collection);
        this.modCount++;
        return addAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        this.list.clear();
        this.modCount++;
    }

    public final String get(int index) {
        Object obj = this.list.get(index);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteString) {
            ByteString byteString = (ByteString) obj;
            Charset charset = Internal.UTF_8;
            String decoded = byteString.size() == 0 ? "" : byteString.toString(charset);
            // Cache the decoded string only when the bytes are valid UTF-8
            if (byteString.isValidUtf8()) {
                this.list.set(index, decoded);
            }
            return decoded;
        }
        // A byte array is cached only when the validity check returns 0. Otherwise it stays in
        // place, so getRaw still returns the original bytes and each get decodes it again.
        byte[] bArr = (byte[]) obj;
        String str = new String(bArr, Internal.UTF_8);
        if (Utf8Processor.INSTANCE.partialIsValidUtf8(0, bArr, 0, bArr.length) == 0) {
            this.list.set(index, str);
        }
        return str;
    }

    @Override
    public final Object getRaw(int index) {
        return this.list.get(index);
    }

    @Override
    public final List getUnmodifiableView() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final void add(ByteString byteString) {
        ensureIsMutable();
        this.list.add(byteString);
        this.modCount++;
    }

    @Override
    public final LazyStringList asUnmodifiable() {
        // Only a mutable list is wrapped, and an immutable one is returned as itself.
        return this.isMutable ? new UnmodifiableLazyStringList(this) : this;
    }

    public LazyStringArrayList(int capacity) {
        super(true);
        this.list = new ArrayList(capacity);
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int capacity) {
        // The capacity must fit every current element: for example, size 5 with capacity 3 throws
        // IllegalArgumentException. The copy gets its own backing list.
        if (capacity >= size()) {
            ArrayList arrayList = new ArrayList(capacity);
            arrayList.addAll(this.list);
            return new LazyStringArrayList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    public final Object remove(int index) {
        ensureIsMutable();
        Object remove = this.list.remove(index);
        this.modCount++;
        // The removed element is returned decoded, whatever form it was stored in.
        return asString(remove);
    }

    public final Object set(int index, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        // Returns the replaced element decoded through asString.
        return asString(this.list.set(index, str));
    }

    public LazyStringArrayList(ArrayList arrayList) {
        super(true);
        this.list = arrayList;
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    /**
     * The flag is ignored: the list is marked immutable and backed by an empty list.
     */
    public LazyStringArrayList(boolean empty) {
        super(false);
        this.list = Collections.emptyList();
    }
}
