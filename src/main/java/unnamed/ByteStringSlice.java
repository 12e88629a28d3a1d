/*
 * A movable window over another byte sequence: byte reads, writes and copies go to the source's
 * read-only view, while this object keeps its own get, put and mark indices. The constructors and
 * setFrom copy indices from a source or take explicit ones, and resetRange and clear reposition
 * the window without touching the source.
 */
package unnamed;

public class ByteStringSlice extends BaseByteSequence {
	public ByteSequence source;

	/**
	 * Equality also holds for any byte sequence whose sameContent check accepts this one.
	 */
	public static final class ByteStringSliceMarker extends ByteStringSlice implements ByteSequence.Marker {
		@Override
		public final boolean equals(Object other) {
			if (this == other) return true;
			if (other instanceof ByteSequence && ((ByteSequence) other).sameContent(this)) return true;
			return super.equals(other);
		}
	}

	/**
	 * Copies the source's get, put and mark indices; the second super argument is true when the
	 * source is mutable, and access becomes 1 for a complete source, otherwise 2.
	 */
	public ByteStringSlice(ByteSequence byteString) {
		super(2, !byteString.isImmutable());
		source = byteString.asReadOnlyView();
		setPutIndex(byteString.putIndex());
		setGetIndex(byteString.getIndex());
		mark = byteString.markIndex();
		access = byteString.isComplete() ? 1 : 2;
	}
	/**
	 * Leaves source null, so toString reports INVALID until setFrom supplies one.
	 */
	public ByteStringSlice() {
		super(2, true);
	}
	public ByteStringSlice(ByteSequence byteString, int index, int end, int limit) {
		super(2, !byteString.isImmutable());
		source = byteString.asReadOnlyView();
		setPutIndex(end);
		setGetIndex(index);
		mark = -1;
		access = limit;
	}

	/**
	 * Zeroes the get index before setting put, then moves get to index, so with index no greater
	 * than end get never exceeds put along the way; access is held at 2 meanwhile and its saved
	 * value restored.
	 */
	public final void resetRange(int index, int end) {
		int limit = access;
		access = 2;
		setGetIndex(0);
		setPutIndex(end);
		setGetIndex(index);
		mark = -1;
		access = limit;
	}
	public final void setFrom(ByteSequence byteString) {
		access = 2;
		source = byteString.asReadOnlyView();
		setGetIndex(0);
		setPutIndex(byteString.putIndex());
		setGetIndex(byteString.getIndex());
		mark = byteString.markIndex();
		access = byteString.isComplete() ? 1 : 2;
	}

	@Override
	public final void clear() {
		mark = -1;
		setGetIndex(0);
		// Both indices land on the source's current get index, leaving the window empty there; a
		// source get index of 5 gives get = put = 5.
		setPutIndex(source.getIndex());
		setGetIndex(source.getIndex());
	}

	@Override
	public final int copyTo(int index, byte[] elements, int offset, int length) {
		// Bytes land at the given destination offset.
		return source.copyTo(index, elements, offset, length);
	}
	@Override
	public final ByteSequence substring(int start, int end) {
		return source.substring(start, end);
	}
	@Override
	public final boolean isComplete() {
		return source.isComplete();
	}
	@Override
	public final int mismatch(int index, ByteSequence byteString) {
		return source.mismatch(index, byteString);
	}
	@Override
	public final byte byteAt(int index) {
		return source.byteAt(index);
	}
	@Override
	public final byte[] toByteArray() {
		return source.toByteArray();
	}
	@Override
	public final boolean isLiteral() {
		return true;
	}
	@Override
	public final int writeTo(int index, byte[] output, int offset, int length) {
		return source.writeTo(index, output, offset, length);
	}
	@Override
	public final int size() {
		return source.size();
	}
	@Override
	public final ByteSequence asReadOnlyView() {
		return source.asReadOnlyView();
	}
	@Override
	public final void setByte(int index, byte value) {
		source.setByte(index, value);
	}
	@Override
	public final void finish() {
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		// Non-slice sequences get the symmetric check; slices are left out because two slices
		// would keep calling each other's equals.
		if (other instanceof ByteSequence && !(other instanceof ByteStringSlice) && other.equals(this)) return true;
		return super.equals(other);
	}
	@Override
	public String toString() {
		if (source == null) return "INVALID";
		return super.toString();
	}
}
