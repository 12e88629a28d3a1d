/*
 * Has a single constant; valueOf accepts only its exact name and throws for anything else.
 */
package unnamed;

/** Where a rewarded ad is asked for. */
public enum AdScene {
    WATCH_EARN
}
