/*
 * A one-method predicate, asked once per entry; true means that entry gets the mark.
 */
package unnamed;

/** Decides which entries of a QualityAdapter get the "marked" icon. */
public interface QualityFilter {
    boolean matches(Media media);
}
