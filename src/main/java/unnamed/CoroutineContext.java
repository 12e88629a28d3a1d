/*
 * Defines an immutable coroutine context as a set of elements indexed by key. An element is also a
 * one-entry context, and ElementHelper gives elements shared lookup, removal and combining logic.
 * Combining folds the other context onto this element through ContextCombiner.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext context);

    public interface Element extends CoroutineContext {

        // Shared implementations of get, minusKey and plus for a single element
        public static final class ElementHelper {
            /**
             * A single element holds just one key, so lookup returns the element itself on an
             * exact key match and null otherwise.
             */
            public static <E extends Element> E get(Element element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                if (!Intrinsics.areEqual(element.getKey(), key)) {
                    return null;
                }

                // The unchecked cast holds because equal keys tie this element to the type E.
                return (E) element;
            }

            /**
             * Removing this element's own key leaves nothing, so EmptyContext is returned; any
             * other key leaves the element as it is.
             */
            public static CoroutineContext minusKey(Element element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                if (Intrinsics.areEqual(element.getKey(), key)) {
                    return EmptyContext.INSTANCE;
                }

                return element;
            }

            public static CoroutineContext plus(Element element, CoroutineContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Adding the empty context changes nothing, so the fold is skipped and the element
                // is returned directly.
                if (context != EmptyContext.INSTANCE) {
                    return context.fold(element, ContextCombiner.INSTANCE);
                }
                return element;
            }
        }

        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();
    }

    public interface Key<E extends Element> {
    }
}
