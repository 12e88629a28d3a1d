/*
 * success selects the channel row, makes that row's item the current video, clears the old
 * sources, and starts playing that position. Only after that does it set the play position to 0.
 * The adapter must already hold an item at position.
 */
package unnamed;

/** Plays a TV channel once the VIP check before it has passed (ListenerAdapter's channel taps). */
public final class PendingPlayAction implements SuccessCallback {
    private final int position;
    private final TvCatalogDetailFragment fragment;

    public PendingPlayAction(int position, TvCatalogDetailFragment fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public void success() {
        fragment.getMTvTitleAdapter().setSelectedPosition(position);
        fragment.setMVideo(fragment.getMTvTitleAdapter().getItem(position));
        fragment.resetSources();
        fragment.playSource(position, true, true);
        fragment.setMPlayPosition(0L);
    }
}
