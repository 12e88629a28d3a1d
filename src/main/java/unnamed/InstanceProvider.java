/*
 * Resolves a value on demand: get fails fast on a null owner key, then runs an InstanceRequest for
 * that key through the container's scheduler and returns its result.
 */
package unnamed;

import java.util.Objects;

public final class InstanceProvider implements ValueProvider {

    public final OwnerKey ownerKey;
    public final ProviderHost container;

    public InstanceProvider(OwnerKey ownerKey, ProviderHost container) {
        this.ownerKey = ownerKey;
        this.container = container;
    }

    @Override
    public final Object get() {
        OwnerKey ownerKey = this.ownerKey;
        ProviderHost container = this.container;
        Objects.requireNonNull(ownerKey);
        return container.scheduler.run(new InstanceRequest(container, ownerKey));
    }
}
