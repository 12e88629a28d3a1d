/*
 * Min-heap of HeapNode elements ordered by compareTo. Each element stores its own array index, so
 * it can be removed from the middle through removeAt. add grows the array (first 4 slots, then
 * doubling), appends the element and sifts it up. removeAt moves the last element into the gap and
 * sifts it up or down. swap keeps every stored index in step with the element's position. The size
 * is a volatile field read and written through an AtomicIntegerFieldUpdater, and no method takes a
 * lock.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public class BinaryHeap<T extends HeapNode & Comparable<? super T>> {
    public T[] heap;

    public final void add(T value) {
        // Every value added is cast to Scheduler.ScheduledTask, so any other HeapNode type throws
        // ClassCastException here.
        Scheduler.ScheduledTask node = (Scheduler.ScheduledTask) value;
        node.setHeap(this);

        HeapNode[] a = this.heap;
        if (a == null) {
            a = new HeapNode[4];
            this.heap = (T[]) a;
        } else if (size() >= a.length) {
            Object[] newArray = Arrays.copyOf(a, size() * 2);
            Intrinsics.checkNotNullExpressionValue(newArray, "copyOf(this, newSize)");
            a = (HeapNode[]) newArray;
            this.heap = (T[]) a;
        }

        int index = size();
        SIZE_UPDATER.set(this, index + 1);
        a[index] = node;
        // The position is recorded before siftUp so that each swap can keep it up to date.
        node.index = index;
        siftUp(index);
    }

    public final T removeAt(int index) {
        T[] tArr = this.heap;
        Intrinsics.checkNotNull(tArr);
        // The size is decremented first, so size() now indexes the last element, which is the slot
        // that is detached and returned at the end.
        SIZE_UPDATER.set(this, size() - 1);
        int i = index;
        // Move the last element into the freed slot, then restore heap order.
        sift: {
            // If the removed index was already the last slot, nothing needs to move.
            if (i < size()) {
                swap(i, size());
                int parent = (i - 1) / 2;
                // Example: in heap [1,5,3,7,6,4], removeAt(4) moves 4 from slot 5 into slot 4. Its
                // parent (4-1)/2 = 1 holds 5, and 4 < 5, so it sifts up instead of down.
                if (i > 0) {
                    T t = tArr[i];
                    Intrinsics.checkNotNull(t);
                    Comparable comparable = (Comparable) t;
                    T t2 = tArr[parent];
                    Intrinsics.checkNotNull(t2);
                    if (comparable.compareTo(t2) < 0) {
                        swap(i, parent);
                        siftUp(parent);
                        break sift;
                    }
                }
                // Otherwise sift down: at each level pick the smaller child and swap while the
                // moved element is larger than that child.
                while (true) {
                    int child = i * 2 + 1;
                    if (child >= size()) {
                        break;
                    }
                    T[] children = this.heap;
                    Intrinsics.checkNotNull(children);
                    int right = child + 1;
                    if (right < size()) {
                        T t3 = children[right];
                        Intrinsics.checkNotNull(t3);
                        Comparable comparable2 = (Comparable) t3;
                        T t4 = children[child];
                        Intrinsics.checkNotNull(t4);
                        if (comparable2.compareTo(t4) < 0) {
                            child = right;
                        }
                    }
                    T t5 = children[i];
                    Intrinsics.checkNotNull(t5);
                    Comparable comparable3 = (Comparable) t5;
                    T t6 = children[child];
                    Intrinsics.checkNotNull(t6);
                    // Equal keys stop the descent, so equal elements are not swapped.
                    if (comparable3.compareTo(t6) <= 0) {
                        break;
                    }
                    swap(i, child);
                    i = child;
                }
            }
        }
        // After swap(i, size()) the element being removed sits in the old last slot. It is
        // detached (heap null, index -1) and the slot is cleared.
        T value = tArr[size()];
        Intrinsics.checkNotNull(value);
        value.setHeap(null);
        value.setIndex(-1);
        tArr[size()] = null;
        return value;
    }

    public final void siftUp(int index) {
        int i = index;
        while (i > 0) {
            T[] tArr = this.heap;
            Intrinsics.checkNotNull(tArr);
            int parent = (i - 1) / 2;
            T t = tArr[parent];
            Intrinsics.checkNotNull(t);
            Comparable comparable = (Comparable) t;
            T t2 = tArr[i];
            Intrinsics.checkNotNull(t2);
            // The climb stops as soon as the parent is less than or equal to the element.
            if (comparable.compareTo(t2) <= 0) {
                return;
            } else {
                swap(i, parent);
            }

            i = parent;
        }
    }

    /**
     * Updating both indices here is what lets removeAt trust an index stored in a node.
     */
    public final void swap(int i, int j) {
        T[] tArr = this.heap;
        Intrinsics.checkNotNull(tArr);
        T t = tArr[j];
        Intrinsics.checkNotNull(t);
        T t2 = tArr[i];
        Intrinsics.checkNotNull(t2);
        tArr[i] = t;
        tArr[j] = t2;
        t.setIndex(i);
        t2.setIndex(j);
    }

    public final T peek() {
        T[] tArr = this.heap;
        // Returns the smallest element, or null if nothing was ever added. Once the heap is empty
        // slot 0 is also null, because removeAt clears the vacated slot.
        return tArr != null ? tArr[0] : null;
    }

    public final int size() {
        return SIZE_UPDATER.get(this);
    }

    /**
     * The updater finds the field by its name "_size", so renaming that field fails when the class
     * initializes.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size");
    private volatile int _size;
}
