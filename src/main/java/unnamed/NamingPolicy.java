/*
 * Wraps one Gson FieldNamingPolicy, fixed at construction, for handing to the Gson set-up.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;

/** The field naming policy of the custom Gson. */
public final class NamingPolicy {
    public final FieldNamingPolicy policy;

    public NamingPolicy(FieldNamingPolicy policy) {
        this.policy = policy;
    }
}
