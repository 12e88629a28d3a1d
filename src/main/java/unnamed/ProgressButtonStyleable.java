/*
 * Cannot be instantiated; attributes refers to the generated styleable array itself, not a copy.
 */
package unnamed;

/** The styleable attributes a progress button reads, in index order: final corner, initial corner, bar colour, padding, bar width. */
public final class ProgressButtonStyleable {
    public static final int[] attributes = R.styleable.ProgressButton;

    private ProgressButtonStyleable() {
    }
}
