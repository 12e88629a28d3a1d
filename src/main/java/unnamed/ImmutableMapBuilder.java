/*
 * Gathers key-value pairs into one flat array, with the key at 2*i and the value at 2*i+1, growing
 * the array as needed. On build it hands the array and the count to RegularImmutableMap. A pending
 * DeferredError makes build throw instead of returning a map.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableMapBuilder {
  public DeferredError deferredError;
  public Object[] data;
  public int size;

  public ImmutableMapBuilder() {
    data = new Object[8];
    size = 0;
  }

  public ImmutableMapBuilder(int expectedSize) {
    data = new Object[expectedSize * 2];
    size = 0;
  }

  public final ImmutableMapBuilder put(Object key, Object value) {
    // Capacity grows before the null check, so a rejected entry can still enlarge the array but
    // never changes size.
    ensureCapacity(size + 1);

    CollectionPreconditions.checkEntryNotNull(key, value);
    data[2 * size] = key;
    data[2 * size + 1] = value;

    ++size;

    return this;
  }

  public final ImmutableMap build() {
    if (deferredError != null) {
      throw deferredError.toException();
    }

    // The builder itself is passed in, which is why deferredError is checked again afterwards.
    RegularImmutableMap result = RegularImmutableMap.fromEntryArray(size, data, this);
    if (deferredError != null) {
      throw deferredError.toException();
    }

    return result;
  }

  public final void ensureCapacity(int minCapacity) {
    // keys and values are stored side by side, two slots per entry
    int minLength = minCapacity * 2;
    int oldLength = data.length;
    if (minLength > oldLength) {

      // Grows by about half: from length 8, needing 10, the new length is 8 + 4 + 1 = 13.
      int newLength = oldLength + (oldLength >> 1) + 1;
      if (newLength < minLength) {
        // A larger jump rounds up to a power of two: needing 40 from 8 gives highestOneBit(39) <<
        // 1 = 64.
        newLength = Integer.highestOneBit(minLength - 1) << 1;
      }

      // A shift past the int range comes out negative and is capped at Integer.MAX_VALUE.
      if (newLength < 0) {
        newLength = Integer.MAX_VALUE;
      }

      data = Arrays.copyOf(data, newLength);
    }
  }
}
