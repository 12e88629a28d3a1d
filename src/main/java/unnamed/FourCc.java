/*
 * Holds a four-character code packed into an int, one character per byte with the first character
 * in the top byte.
 */
package unnamed;

public class FourCc {
    public static int highByte(int i) {
        return (i >> 24) & 0xff;
    }

    public final int code;

    public FourCc(int c) {
        code = c;
    }

    @Override
    public String toString() {
        return toFourCharString(code);
    }

    /**
     * For example, 0x52494646 splits into bytes 0x52, 0x49, 0x46, 0x46 and becomes "RIFF".
     */
    public static String toFourCharString(int fourcc) {
        return "" + (char) ((fourcc >> 24) & 0xff) +
                (char) ((fourcc >> 16) & 0xff) +
                (char) ((fourcc >> 8) & 0xff) +
                (char) (fourcc & 0xff);
    }
}
