/*
 * Factory whose get() is chosen by kind, which is fixed at construction. Kind 0 wraps a
 * SourceComponent, kind 1 hands a set from the source to the owner's create, kind 2 pairs an
 * AdEventListener with the background executor, and kind 3 returns a one-element set holding such
 * a pair for an AdLoadListener. Any other kind returns the source's AdSettings after a null check.
 * The source is asked again on every call.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ProviderFactory implements InstanceFactory {
    public final int kind;
    /**
     * Only kind 1 uses this, and there it must be a SetConsumer.
     */
    public final Object owner;
    public final InstanceSource source;

    public ProviderFactory(Object obj, InstanceSource source, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SourceComponentWrapper((SourceComponent) this.source.get());
            case 1:
                Set setMetadata = ((SetInstanceSource) this.source).get();
                return ((SetConsumer) this.owner).create(setMetadata);
            case 2:
                return new ListenerPair((AdEventListener) this.source.get(), AdExecutors.background);
            case 3:
                AdLoadListener listener = (AdLoadListener) this.source.get();
                AdExecutor executor = AdExecutors.background;
                // Collections.singleton gives an immutable set that holds exactly this one pair.
                Set set = Collections.singleton(new ListenerPair(listener, executor));
                ContextHelper.checkNotNull(set);
                return set;
            default:
                AdSettings settings = (AdSettings) this.source.get();
                ContextHelper.checkNotNull(settings);
                return settings;
        }
    }
}
