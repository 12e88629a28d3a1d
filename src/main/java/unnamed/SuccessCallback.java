/*
 * A single no-argument hook; implementers put the follow-up work in success.
 */
package unnamed;

/**
 * Run once a check (such as the VIP check before playing or downloading) has passed.
 */
public interface SuccessCallback {
    void success();
}
