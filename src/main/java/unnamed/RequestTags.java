/*
 * Value type wrapping a map from class to tag object; instances are compared and hashed by that
 * map alone.
 */
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestTags {

    public final Map<Class<?>, Object> tags;

    public static final Builder BUILDER = new Builder();

    public static final RequestTags EMPTY = new RequestTags();

    public static final class Builder {
    }

    public RequestTags() {
        Map tags = MapsKt.emptyMap();
        this.tags = tags;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // areEqual is null-safe, so two instances that both hold null maps count as equal.
        return (obj instanceof RequestTags) && Intrinsics.areEqual(this.tags, ((RequestTags) obj).tags);
    }

    @Override
    public int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public String toString() {
        return "Tags(tags=" + this.tags + ")";
    }

    /**
     * Stores the map as given. The marker argument is unused and only gives this constructor a
     * distinct signature.
     */
    public RequestTags(Map map, DefaultConstructorMarker marker) {
        this.tags = map;
    }
}
