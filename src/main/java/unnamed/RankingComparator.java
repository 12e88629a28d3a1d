/*
 * Comparator over RankedItem values that puts every PinnedItem after all other items. It orders
 * the remaining items with a Ranker when one is set, and otherwise by stringValue.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public final class RankingComparator implements Comparator {
	
    public final Ranker ranker;
    public final RankContext context;

    public RankingComparator(Ranker ranker, RankContext context) {
        this.ranker = ranker;
        this.context = context;
    }

    @Override
    public final int compare(Object o, Object o1) {
        RankedItem item = (RankedItem) o;
        RankedItem item2 = (RankedItem) o1;
        // Two pinned items tie at 0. A pinned first item returns 1, so it sorts after an unpinned
        // one.
        if (item instanceof PinnedItem) {
            if (item2 instanceof PinnedItem) {
                return 0;
            }
            return 1;
        } else if (item2 instanceof PinnedItem) {
            return -1;
        } else {
            // The ranker scores the pair in the stored context; its number is turned into an
            // integer by MathUtil.toInteger and narrowed to int as the result.
            return this.ranker == null ? item.stringValue().compareTo(item2.stringValue()) : (int) MathUtil.toInteger(this.ranker.rank(this.context, Arrays.asList(item, item2)).numberValue().doubleValue());
        }
    }
}
