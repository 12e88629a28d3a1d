package unnamed;

/**
 * A list screen's retry action for its status layout (see RetryListener).
 */
public interface OnRetryListener extends RetryListener {
}
