/*
 * Immutable pair of an int code and String data, both set in the constructor.
 */
package unnamed;

/** The result passed to a PlayerCallback2 when a request ends: its code and data. */
public final class ResultInfo {
    public final int code;
    public final String data;

    public ResultInfo(int code, String data) {
        this.code = code;
        this.data = data;
    }
}
