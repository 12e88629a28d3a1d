/*
 * An ArrayList of Media whose Object-typed lookups turn away non-Media arguments before reaching
 * ArrayList: contains and remove return false, and indexOf and lastIndexOf return -1. The
 * Media-typed overloads and size hand straight off to ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackList extends ArrayList<Media> {
    public boolean contains(Media element) {
        return super.contains(element);
    }

    public int indexOf(Media element) {
        return super.indexOf(element);
    }

    public int lastIndexOf(Media element) {
        return super.lastIndexOf(element);
    }

    public boolean remove(Media element) {
        return super.remove(element);
    }

    public Media removeAt(int index) {
        // Calls ArrayList.remove(int), so this removes by position and returns the removed
        // element.
        return super.remove(index);
    }

    public int getSize() {
        return super.size();
    }

    public final Media removeByIndex(int index) {
        return this.removeAt(index);
    }

    @Override
    public final boolean contains(Object element) {
        // null is not an instance of Media, so a stored null can never be found or removed through
        // these Object methods.
        if (!(element instanceof Media)) {
            return false;
        }
        // The cast selects the Media overload, so this method does not call itself.
        return contains((Media) element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Media)) {
            return -1;
        }
        return indexOf((Media) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Media)) {
            return -1;
        }
        return lastIndexOf((Media) element);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Media)) {
            return false;
        }
        return remove((Media) element);
    }

    @Override
    public final int size() {
        // getSize calls super.size(), so this does not recurse.
        return getSize();
    }
}
