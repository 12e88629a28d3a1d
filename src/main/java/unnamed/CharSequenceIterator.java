/*
 * Walks the text in a StringValue one UTF-16 char at a time, wrapping each char as a new
 * one-character StringValue. For "ab" it yields "a" and then "b", after which hasNext is false. A
 * surrogate pair comes out as two separate items.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharSequenceIterator implements Iterator {
    public final StringValue text;
    public int index;

    @Override
    public final boolean hasNext() {
        // Reads the length on each call rather than storing it at construction.
        return index < text.value.length();
    }

    @Override
    public final Object next() {
        int index = this.index;
        StringValue text = this.text;
        if (index >= text.value.length()) {
            throw new NoSuchElementException();
        }
        String value = text.value;
        this.index = index + 1;
        String s = String.valueOf(value.charAt(index));
        return new StringValue(s);
    }

    public CharSequenceIterator(StringValue text) {
        this.text = text;
        index = 0;
    }
}
