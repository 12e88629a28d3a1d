/*
 * Read-only list view that reads straight from the source ImmutableList's backing array.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedList extends ImmutableListBase {
  public final ImmutableList source;

  public ArrayBackedList (ImmutableList source) {
    super (source);
    this.source = source;
  }

  @Override
  public final Object get (int index) {
    Object[] arr = source.elements;
    Objects.requireNonNull (arr);
    // No bounds check is made here, so an out-of-range index throws
    // ArrayIndexOutOfBoundsException.
    return arr [index];
  }
}
