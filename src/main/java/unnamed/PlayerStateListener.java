/*
 * Reacts to a video view's play-state changes on behalf of a MoviePlayFragment, updating fragment
 * fields and launching coroutine jobs in the fragment's lifecycle scope. An error state passes the
 * current URL to an error job, and the two start states each apply a pending seek once. The
 * playing state also sets speed, tips and controls and starts the progress and start jobs.
 * Completion and buffering states forward to the fragment, and unhandled states leave it
 * unchanged.
 */
package unnamed;

import com.obvador.framework.databinding.FragmentMoviePlayBinding;
import com.obvador.framework.player.dk.MetaStandardVideoController;

import java.util.Objects;

import timber.log.Timber;

import xyz.doikki.videoplayer.player.BaseVideoView;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerStateListener extends BaseVideoView.SimpleOnStateChangeListener {
    public final MoviePlayFragment fragment;

    @Override
    public final void onPlayerStateChanged(int playerState) {
    }

    @Override
    public final void onPlayStateChanged(int state) {
        Timber.Forest forest = Timber.Forest;
        ((FragmentMoviePlayBinding) this.fragment.getBinding()).detailPlayer.getCurrentPosition();
        Objects.requireNonNull(forest);
        // Dispatch: -1 runs the error job, 2 and 3 handle seeking and starting, 5 calls
        // onPlaybackCompleted, and 6 and 7 launch the buffering and buffered jobs; any other value
        // does nothing.
        if (state != -1) {
            if (state != 2) {
                if (state != 3) {
                    if (state != 5) {
                        if (state != 6) {
                            if (state == 7) {
                                MoviePlayFragment bufferedFragment = this.fragment;
                                CoroutineHelper.launch(CoroutineHelper.lifecycleScope(bufferedFragment), null, new BufferedJob(bufferedFragment, null), 3);
                            }
                        } else {
                            MoviePlayFragment bufferingFragment = this.fragment;
                            CoroutineHelper.launch(CoroutineHelper.lifecycleScope(bufferingFragment), null, new BufferingJob(bufferingFragment, null), 3);
                        }
                    } else {
                        this.fragment.onPlaybackCompleted();
                    }
                } else {
                    MoviePlayFragment playingFragment = this.fragment;
                    // A pending seek to a positive playPosition is applied here only for
                    // ExoPlayerFactory, and needSeek is then cleared so the seek is not repeated.
                    if (playingFragment.needSeek && playingFragment.playPosition > 0L
                            && ((FragmentMoviePlayBinding) playingFragment.getBinding()).detailPlayer.getCurrentPlayerFactory() instanceof ExoPlayerFactory) {
                        ((FragmentMoviePlayBinding) this.fragment.getBinding()).detailPlayer.seekTo(this.fragment.playPosition);
                        MoviePlayFragment seekFragment = this.fragment;
                        long seekPosition = seekFragment.playPosition;
                        seekFragment.needSeek = false;
                    }
                    String currentUrl = ((FragmentMoviePlayBinding) this.fragment.getBinding()).detailPlayer.getCurrentUrl();
                    MetaStandardVideoController controller = this.fragment.playController;
                    // The play controller must be set by now; otherwise an uninitialized-property
                    // exception ends the handling before speed and tips are set.
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayController");
                        throw null;
                    }
                    long durationMinutes = controller.getDuration() / 60000;
                    ((FragmentMoviePlayBinding) this.fragment.getBinding()).detailPlayer.setSpeed(this.fragment.playSpeed);
                    ((FragmentMoviePlayBinding) this.fragment.getBinding()).playTips.setText(this.fragment.getRandomTips());
                    this.fragment.refreshControls();
                    MoviePlayFragment progressFragment = this.fragment;
                    // After the UI refresh, the progress job and the start job run as separate
                    // coroutines. The start job receives the URL read earlier and is launched with
                    // ConfigHolder.primaryConfig.
                    CoroutineHelper.launch(CoroutineHelper.lifecycleScope(progressFragment), null, new UpdateSourceProgressJob(progressFragment, null), 3);
                    this.fragment.hidePlayerCover();
                    MoviePlayFragment startFragment = this.fragment;
                    Intrinsics.checkNotNullExpressionValue(currentUrl, "url");
                    Objects.requireNonNull(startFragment);
                    CoroutineHelper.launch(CoroutineHelper.lifecycleScope(startFragment), ConfigHolder.primaryConfig, new StartPlayJob(startFragment, currentUrl, null), 2);
                }
            } else {
                MoviePlayFragment preparedFragment = this.fragment;
                // Performs the same one-time seek as the playing branch, but at state 2 and only
                // when the factory is VideoPlayerFactory, so each player type seeks at one point.
                if (preparedFragment.needSeek && preparedFragment.playPosition > 0L
                        && ((FragmentMoviePlayBinding) preparedFragment.getBinding()).detailPlayer.getCurrentPlayerFactory() instanceof VideoPlayerFactory) {
                    ((FragmentMoviePlayBinding) this.fragment.getBinding()).detailPlayer.seekTo(this.fragment.playPosition);
                    MoviePlayFragment seekFragment = this.fragment;
                    long seekPosition = seekFragment.playPosition;
                    seekFragment.needSeek = false;
                }
            }
        } else {
            MoviePlayFragment errorFragment = this.fragment;
            String currentUrl = ((FragmentMoviePlayBinding) errorFragment.getBinding()).detailPlayer.getCurrentUrl();
            // Clears lastError and passes the URL that was playing to PlayErrorJob, which runs in
            // the fragment's lifecycle scope.
            errorFragment.lastError = null;
            ((FragmentMoviePlayBinding) errorFragment.getBinding()).detailPlayer.getCurrentPosition();
            CoroutineHelper.launch(CoroutineHelper.lifecycleScope(errorFragment), null, new PlayErrorJob(errorFragment, currentUrl, null), 3);
        }
    }

    public PlayerStateListener(MoviePlayFragment fragment) {
        this.fragment = fragment;
    }
}
