/*
 * Declares the two backoff kinds, exponential and linear; the enum has no fields or methods.
 */
package unnamed;

public enum BackoffPolicy {
    EXPONENTIAL,
    LINEAR
}
