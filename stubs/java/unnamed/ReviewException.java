package unnamed;

/** Stands in for Play's in-app review error, with its error code. */
public class ReviewException extends Exception {
    private final int errorCode;

    public ReviewException(int errorCode) {
        super("review error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
