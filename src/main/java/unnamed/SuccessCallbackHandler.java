/*
 * When the callback reports success, the fragment plays the held item's index through
 * playSeriesIndex with both boolean flags true.
 */
package unnamed;

public final class SuccessCallbackHandler implements SuccessCallback {

    public SuccessCallbackHandler(MovieDetailFragment movieDetailFragment, Media seriesItem) {
        this.player = movieDetailFragment;
        this.item = seriesItem;
    }
    public final MovieDetailFragment player;
    public final Media item;

    @Override
    public final void success() {
        MovieDetailFragment fragment = this.player;
        int index = item.getIndex();
        int defaultId = MovieDetailFragment.DEFAULT_ID;
        fragment.playSeriesIndex(index, true, true);
    }
}
