/*
 * Exception that records the given cause through the inherited setException.
 */
package unnamed;

public final class WrappedException2 extends BaseException {

    public WrappedException2(Throwable rootCause) {
        this.setException(rootCause);
    }
}
