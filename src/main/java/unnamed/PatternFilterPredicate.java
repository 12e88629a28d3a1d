/*
 * find looks for the pattern anywhere in the name, so "TV" keeps "My TV Site". Case rules come
 * from the pattern's own flags.
 */
package unnamed;

import java.util.function.Predicate;

/** Keeps the sites whose name contains the holder's search pattern. */
public final class PatternFilterPredicate implements Predicate<Site> {
    public final PatternHolder holder;

    public PatternFilterPredicate(PatternHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean test(Site site) {
        return holder.pattern.matcher(site.getName()).find();
    }
}
