/*
 * Each instance serves one screen: its constructor sets one of three fragment fields and leaves
 * the others null. onPlayStateChanged dispatches on whichever field is set to a static handler for
 * that screen. The handlers react only to the error, playing and, for movie and TV, completed
 * states; every other state is only logged. On error, each screen is told to try another source,
 * which is how failing sources are skipped in turn.
 */
package unnamed;

import xyz.doikki.videoplayer.player.BaseVideoView;

import timber.log.Timber;

/**
 * Player state listener of the detail screens (MovieDetailFragment, LiveDetailFragment,
 * TvCatalogDetailFragment as PlayerCallBack): a failed
 * source moves on to the next one, a started one counts as a successful play and shows a tip, and
 * a finished episode plays the next one when auto play is on.
 */
public final class PlayerCallback extends BaseVideoView.SimpleOnStateChangeListener {
    /**
     * Exactly one of these three fields is non-null, fixed by the constructor used.
     */
    private final MovieDetailFragment movieFragment;
    private final LiveDetailFragment liveFragment;
    private final TvCatalogDetailFragment tvFragment;

    public PlayerCallback(MovieDetailFragment fragment) {
        this.movieFragment = fragment;
        this.liveFragment = null;
        this.tvFragment = null;
    }

    public PlayerCallback(LiveDetailFragment fragment) {
        this.movieFragment = null;
        this.liveFragment = fragment;
        this.tvFragment = null;
    }

    public PlayerCallback(TvCatalogDetailFragment fragment) {
        this.movieFragment = null;
        this.liveFragment = null;
        this.tvFragment = fragment;
    }

    @Override
    public void onPlayStateChanged(int state) {
        Timber.d("onPlayStateChanged %s", state);
        // Checked in a fixed order; since only one field is set, only one handler runs per state
        // change.
        if (movieFragment != null) {
            onMovieState(movieFragment, state);
        } else if (liveFragment != null) {
            onLiveState(liveFragment, state);
        } else if (tvFragment != null) {
            onTvState(tvFragment, state);
        }
    }

    private static void onMovieState(MovieDetailFragment fragment, int state) {
        switch (state) {
            // Error moves to the next source. PlayMediaTask calls the same method when a source
            // has no address, so playback errors and empty sources share one path.
            case BaseVideoView.STATE_ERROR:
                fragment.playNextSource();
                break;
            case BaseVideoView.STATE_PLAYING:
                // Playing marks the play as successful, hides the controller tip, replaces the
                // loading text with a random tip and shows the share tip.
                fragment.setPlaySuccess(true);
                fragment.hideControllerTip();
                fragment.getBinding().playTips.setText(fragment.getRandomTips());
                fragment.showShareTip();
                break;
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
                // Completion advances only while the app-wide auto-play setting is on; otherwise
                // playback stops at the end.
                if (AppState.INSTANCE.isAutoPlay()) {
                    fragment.playNextEpisode();
                }
                break;
            default:
                break;
        }
    }

    private static void onLiveState(LiveDetailFragment fragment, int state) {
        switch (state) {
            case BaseVideoView.STATE_ERROR:
                // The live screen gets the URL that just failed, read from the player at that
                // moment.
                fragment.playNextSource(fragment.getBinding().detailPlayer.getCurrentUrl());
                break;
            case BaseVideoView.STATE_PLAYING:
                fragment.setPlaySuccess(true);
                fragment.getBinding().playTips.setText(fragment.getRandomTips());
                break;
            default:
                break;
        }
    }

    private static void onTvState(TvCatalogDetailFragment fragment, int state) {
        switch (state) {
            case BaseVideoView.STATE_ERROR:
                // Error falls back from the URL that just failed, read from the player.
                fragment.playFallback(fragment.getBinding().detailPlayer.getCurrentUrl());
                break;
            case BaseVideoView.STATE_PLAYING:
                fragment.setPlaySuccess(true);
                fragment.getBinding().playTips.setText(fragment.getRandomTips());
                break;
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
                // On TV, completion only logs the finished media; it never advances.
                fragment.logMediaFinish();
                break;
            default:
                break;
        }
    }
}
