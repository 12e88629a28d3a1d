/*
 * An IOException that carries an integer error code beside the usual message and cause. Each
 * constructor stores the code and passes its other arguments to the matching IOException
 * constructor.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException extends IOException {
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

}
