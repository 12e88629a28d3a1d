/*
 * Singleton coroutine context with no elements: every lookup misses, removing a key changes
 * nothing, and adding returns the other context unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The context with no elements: folding gives the initial value, plus gives the other context.
 */
public final class EmptyContext implements CoroutineContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        // Every key misses, so get always returns null.
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // For example, EmptyContext plus ctx returns ctx itself, so empty contexts drop out of
        // sums.
        return context;
    }

    @Override
    public String toString() {
        return "EmptyContext";
    }
}
