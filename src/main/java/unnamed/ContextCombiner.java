/*
 * Builds context chains for plus: invoke is the fold step that adds one element, and Combined is a
 * left-nested chain whose newest element sits on the right. Each key appears at most once, because
 * every added element first removes any element with its key. Combined never keeps EmptyContext as
 * its left part.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Folding step of CoroutineContext.plus: drops the accumulated element with the same key and
 * appends the new element.
 */
public final class ContextCombiner implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final ContextCombiner INSTANCE = new ContextCombiner();

    private ContextCombiner() {
    }

    @Override
    public CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
        // Example: acc holding A then B, and element B2 with B's key: minusKey leaves A, so the
        // result is Combined(A, B2); if acc held only B, the empty remainder makes B2 alone the
        // result.
        CoroutineContext removed = acc.minusKey(element.getKey());
        return removed == EmptyContext.INSTANCE ? element : new Combined(removed, element);
    }

    /** A context of a left part and one element, as built by plus. */
    static final class Combined implements CoroutineContext {
        private final CoroutineContext left;
        private final Element element;

        Combined(CoroutineContext left, Element element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            // The left part is folded first, so operation sees the elements oldest to newest.
            return operation.invoke(left.fold(initial, operation), element);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E extends Element> E get(Key<E> key) {
            E found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            if (element.get(key) != null) {
                return left;
            }
            CoroutineContext newLeft = left.minusKey(key);
            // Identity check: nothing was removed, so the same chain is returned without building
            // a new node.
            if (newLeft == left) {
                return this;
            }
            return newLeft == EmptyContext.INSTANCE ? element : new Combined(newLeft, element);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            // Folds each element of context into this chain, and a newer element replaces one with
            // the same key.
            return context == EmptyContext.INSTANCE ? this : context.fold(this, INSTANCE);
        }
    }
}
