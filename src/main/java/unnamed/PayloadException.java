/*
 * Unchecked exception that can carry any payload object with its message and cause; only the
 * three-argument constructor sets payload, otherwise it stays null.
 */
package unnamed;

public final class PayloadException extends RuntimeException {
  public Object payload;
  private static final long serialVersionUID = 661795454401413339L;

  public PayloadException(String message) {
    super(message);
  }

  public PayloadException(String message, Throwable cause) {
    super(message, cause);
  }

  public PayloadException(String message, Throwable cause, Object payload) {
    super(message, cause);
    this.payload = payload;
  }

}
