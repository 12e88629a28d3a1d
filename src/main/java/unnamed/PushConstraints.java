/*
 * The Builder's build returns a PushConstraints that wraps an empty Constraints, typed as Object
 * so callers must cast it; nothing can be configured.
 */
package unnamed;

import androidx.work.Constraints;

/** The constraints of the periodic push work: none beyond WorkManager's defaults. */
public final class PushConstraints {
    public final Constraints constraints;

    private PushConstraints(Constraints constraints) {
        this.constraints = constraints;
    }

    public static final class Builder {
        public Object build() {
            return new PushConstraints(new Constraints.Builder().build());
        }
    }
}
