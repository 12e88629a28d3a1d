/*
 * One shared IDENTITY policy, so JSON keys equal the Java field names unchanged.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;

/** The default field naming policy (field names as written). */
public final class NamingPolicies {
    public static final NamingPolicy policy = new NamingPolicy(FieldNamingPolicy.IDENTITY);

    private NamingPolicies() {}
}
