/*
 * One compiled Pattern, kept in a final field so the predicate and whoever created it share the
 * same instance.
 */
package unnamed;

import java.util.regex.Pattern;

/** The search pattern of a site-name filter, shared with its PatternFilterPredicate. */
public final class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(Pattern pattern) {
        this.pattern = pattern;
    }
}
