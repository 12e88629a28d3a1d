/*
 * Uses lifecycleEvent's equals, so the event must not be null; the result is true only when the
 * two events are equal.
 */
package unnamed;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Combiner of a lifecycle binding: true when the latest lifecycle event is the event the binding
 * waits for (the first event mapped to its end event).
 */
public final class LifecycleEventMatcher implements BiFunction<Object, Object, Boolean> {
    @Override
    public Boolean apply(Object bindUntilEvent, Object lifecycleEvent) {
        return lifecycleEvent.equals(bindUntilEvent);
    }
}
