/*
 * Registrations collect in the two public lists and take effect only in build, which creates a
 * fresh Gson on each call using the shared naming policy.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/** Collects adapter registrations and builds the custom Gson from them. */
public final class GsonBuilderWrapper {
    public final List<HierarchyAdapters.Factory> factories = new ArrayList<>();
    public final List<TypeAdapterBinding> typeAdapters = new ArrayList<>();

    public Gson build() {
        GsonBuilder builder = new GsonBuilder().setFieldNamingPolicy(NamingPolicies.policy.policy);
        for (HierarchyAdapters.Factory factory : factories) {
            // Each factory's adapter is registered for byte[] and its subtypes.
            builder.registerTypeHierarchyAdapter(byte[].class, factory.adapter);
        }
        for (TypeAdapterBinding binding : typeAdapters) {
            // Gson replaces an earlier adapter registered for the same type, so a later binding in
            // the list wins.
            builder.registerTypeAdapter(binding.type, binding.adapter);
        }
        return builder.create();
    }
}
