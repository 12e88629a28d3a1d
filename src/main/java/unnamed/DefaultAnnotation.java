/*
 * Builds an instance of Retrofit's SkipCallbackExecutor annotation in code, for places that need
 * an annotation object. toString gives "@", the annotation class name and "()", and equals accepts
 * any SkipCallbackExecutor, since the annotation has no members to compare.
 */
package unnamed;

import java.lang.annotation.Annotation;
import retrofit2.SkipCallbackExecutor;

public final class DefaultAnnotation implements SkipCallbackExecutor {
    public static final DefaultAnnotation INSTANCE = new DefaultAnnotation();

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append("@");
        String name = SkipCallbackExecutor.class.getName();
        builder = builder.append(name).append('(');
        return builder.append(')').toString();
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return SkipCallbackExecutor.class;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SkipCallbackExecutor;
    }

    @Override
    public final int hashCode() {
        // An annotation's hash is a sum over its members, so one with no members hashes to 0.
        return 0;
    }
}
