/*
 * Shows and plays a live video: onViewCreated parses a JSON video list from the activity intent,
 * builds the player controller, a horizontal source list and the VIP and coin widgets, then loads
 * sources in a lifecycle coroutine. When playback fails, the flow goes through playNextSource. It
 * first replays a non-blank URL on a swapped player factory; otherwise it advances sourceIndex to
 * the next source when auto play is on, or shows the error view. sourceIndex, the adapter's
 * selection and triedUrls are shared state that resetSources puts back to the first source and
 * empty. The video list, URL lists and source position are written to the state bundle and read
 * back after recreation.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.databinding.FragmentLiveDetailBinding;
import com.obvador.framework.player.dk.MetaStandardVideoController;
import com.obvador.framework.utils.VipHelper;
import com.obvador.framework.widget.NoDoubleClickListener;
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import kotlin.text.StringsKt;

public final class LiveDetailFragment extends BasePlayerFragment<FragmentLiveDetailBinding> implements NoDoubleClickListener {

    /**
     * Position that resetSources gives to both sourceIndex and the adapter's selection.
     */
    public static final int INITIAL_SOURCE_INDEX = 0;

    public PlayerCallback playerCallback;
    public SourceSelectAdapter playerSourceAdapter;
    public MetaStandardVideoController playController;
    public LinearLayoutManagerWrapper sourceLayoutManager;
    /**
     * Index in playerSourceAdapter of the source being played; saved as "mSourcePosition" and
     * raised by one each time playNextSource moves on.
     */
    public int sourceIndex;
    public boolean isReady = true;
    public Snackbar mediaChooseSnackbar;
    public List<Video> videoList;
    /**
     * Set to null once playUrl hands a non-blank URL to the player.
     */
    public String pendingUrl;

    public HashMap<String, Long> durationByUrl = new HashMap<>();
    /**
     * Saved with retryUrls in the state bundle; restoring appends the saved entries to what the
     * list already holds.
     */
    public ArrayList<String> successUrls = new ArrayList<>();
    public ArrayList<String> retryUrls = new ArrayList<>();
    /**
     * Emptied by resetSources together with the adapter items.
     */
    public final ArrayList<String> triedUrls = new ArrayList<>();

    @Override
    public final void onDestroyView() {
        // Pairs with the register call in onViewCreated; EventBus refuses to register the same
        // subscriber twice, so this must run before a recreated view registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public final void onNoDoubleClick(final View v) {
        // The id is boxed so that a null view yields null and never matches the share button.
        final var id = v != null ? v.getId() : null;
        if (id != null && id == R.id.share) {
            CoroutineHelper.launch(CoroutineHelper.getLifecycleScope(this), null, new ShareTask(this, null), 3);
        }
    }

    @Override
    public final void onPause() {
        getBinding().detailPlayer.pause();
        if (getBinding().detailPlayer.getCurrentPlayState() == 1) {
            getBinding().detailPlayer.release();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        getBinding().detailPlayer.resume();
        super.onResume();
        final var coinValue = String.valueOf(AppState.INSTANCE.getDeviceCount());
        try {
            refreshVipVisibility();
            final var displayedCoin = getBinding().coinTv.getText().toString();
            // A blank coin text (first display) or an unchanged count is set directly, with no
            // animation.
            if (StringsKt.isBlank(displayedCoin) || Intrinsics.areEqual(displayedCoin, coinValue)) {
                getBinding().coinTv.setText(coinValue);
                return;
            }
            // The count animates from the shown text to the new value, e.g. "120" shown and a
            // count of 150 runs from 120f to 150f with duration 1000.
            final var rawStartValue = displayedCoin;
            final var rawEndValue = coinValue;
            final var startValue = Float.parseFloat(rawStartValue);
            final var endValue = Float.parseFloat(rawEndValue);
            final var coinTextView = getBinding().coinTv;
            coinTextView.fromNumber = startValue;
            coinTextView.toNumber = endValue;
            coinTextView.duration = 1000;
            coinTextView.setupAnimator();
            coinTextView.startAnimator();
        } catch (final Exception ignored) {
            getBinding().coinTv.setText(coinValue);
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);

        final var gsonWrapper = new Gson();
        // Read back in onViewStateRestored with VideoListRestoreTypeToken.
        final var videoJson = gsonWrapper.toJson(videoList);
        bundle.putString("videos", videoJson);

        // The bundle gets copies, so later changes to successUrls or retryUrls leave the saved
        // state as it was.
        final var successArray = new ArrayList<String>();
        final var retryArray = new ArrayList<String>();
        successArray.addAll(successUrls);
        retryArray.addAll(retryUrls);

        bundle.putStringArrayList("successUrls", successArray);
        bundle.putStringArrayList("retryUrls", retryArray);
        bundle.putInt("mSourcePosition", sourceIndex);

        Objects.requireNonNull(Timber.Forest);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Lets onVipEvent receive VipEvent posts for the life of the view.
        EventBus.getDefault().register(this);

        // The intent must carry a "videos" JSON extra: a missing extra becomes the string "null",
        // which Gson parses to null, and the check below then throws a NullPointerException.
        final var intentVideoJson = requireActivity().getIntent().getStringExtra("videos");
        final Gson gsonWrapper = new Gson();
        final Object parsed = gsonWrapper.fromJson(String.valueOf( intentVideoJson ), new VideoListTypeToken().type);
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson<MutableL\u2026deo>>() {}.type\n        )");
        videoList = (List) parsed;

        Objects.requireNonNull(Timber.Forest);

        isReady = true;

        // A marquee scrolls only on a single-line TextView that is selected, which is why all of
        // these are set together.
        getBinding().playTips.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        getBinding().playTips.setFocusable(true);
        getBinding().playTips.setFocusableInTouchMode(true);
        getBinding().playTips.setSingleLine(true);
        getBinding().playTips.setSelected(true);

        mediaChooseSnackbar = Snackbar.make(getBinding().lyMediaPlayChoose, "", Snackbar.LENGTH_SHORT);
        // Visibility 0 is VISIBLE and 8 is GONE; this first check ignores VIP status, which
        // refreshVipVisibility adds in onResume.
        getBinding().vipLy.setVisibility((AppUtilities.appBaseConfig.isVipFunction && !AppState.INSTANCE.isVipHidden()) ? 0 : 8);

        getBinding().buyVip.setOnClickListener(new BuyVipClickListener(this, 1));
        getBinding().coinTv.setOnClickListener(new CoinClickListener(this, 1));
        getBinding().iconIv.setOnClickListener(new VipIconClickListener(this, 1));
        // Shows the current count here so that onResume finds it unchanged and skips the animation
        // unless the count has moved.
        getBinding().coinTv.setText(String.valueOf(AppState.INSTANCE.getDeviceCount()));

        playerCallback = new PlayerCallback(this);

        playController = new MetaStandardVideoController(requireContext());
        playController.setEnableOrientation(true);

        String title = "";
        String cover = "";

        // Only the first video supplies the title and cover; both stay empty strings when the list
        // is empty or that video has no covers.
        if (videoList.size() > 0) {
            title = videoList.get(0).getTitle();
            final List<String> coverList = videoList.get(0).getCover();
            if (coverList != null && !coverList.isEmpty()) {
                cover = videoList.get(0).getCover().get(0);
            }
        }

        // The controller is set up with its components before it is attached to the player.
        playController.initComponents(title, cover, VideoCategory.LIVE_SPORT, new PlayControllerListener(this));
        getBinding().detailPlayer.setVideoController(playController);


        getBinding().detailPlayer.addOnStateChangeListener(playerCallback);

        // The adapter starts with no items; the source list is filled later.
        playerSourceAdapter = new SourceSelectAdapter(new ArrayList<Media>());
        playerSourceAdapter.addChildClickViewIds(R.id.item_name);

        playerSourceAdapter.setOnItemClickListener(new SourceItemClickHandler(this, 2));

        sourceLayoutManager = new LinearLayoutManagerWrapper(requireContext(), RecyclerView.HORIZONTAL, false);
        getBinding().rvMediaUrl.setLayoutManager(sourceLayoutManager);
        getBinding().rvMediaUrl.setAdapter(playerSourceAdapter);

        // resetSources calls into playerSourceAdapter, so it must run after the adapter is
        // created, and InitSourcesTask is launched only after the reset.
        applyScaleType(ScreenScale.DEFAULT);
        resetSources();

        CoroutineHelper.launch(CoroutineHelper.getLifecycleScope(this), null, new InitSourcesTask(this, null), 3);

        // playNextSource reads the same auto-play setting to decide whether to move to the next
        // source.
        getBinding().switchBtn.setChecked(AppState.INSTANCE.isAutoPlay());

        getBinding().share.setOnClickListener(this);

        // The listener is attached after setChecked, so setting the stored value does not fire it.
        getBinding().switchBtn.setOnCheckedChangeListener(AutoPlaySwitchHandler.INSTANCE);

        openChildPage(15L, "1");

        SnackbarUtil.INSTANCE.showRemoveAdSnackbar(CoroutineHelper.getLifecycleScope(this), getBinding().getRoot(), new SnackbarShowCallback(this), new SnackbarHideCallback(this));
    }

    @Override
    public final void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on a first creation; this runs after onViewCreated, so restored
        // values replace what the intent supplied.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("videos")) {
                final var gsonWrapper = new Gson();
                final var videoJson = savedInstanceState.getString("videos");
                final Object parsed = gsonWrapper.fromJson(videoJson, new VideoListRestoreTypeToken().type);
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson<MutableL\u2026{}.type\n                )");
                videoList = (List<Video>) parsed;
                Objects.requireNonNull(Timber.Forest);
            }
            if (savedInstanceState.containsKey("successUrls")) {
                final var successList = savedInstanceState.getStringArrayList("successUrls");
                if (successList != null) {
                    successUrls.addAll(successList);
                }
                Objects.requireNonNull(Timber.Forest);
            }
            if (savedInstanceState.containsKey("retryUrls")) {
                final var retryList = savedInstanceState.getStringArrayList("retryUrls");
                if (retryList != null) {
                    retryUrls.addAll(retryList);
                }
                Objects.requireNonNull(Timber.Forest);
            }
            if (savedInstanceState.containsKey("mSourcePosition")) {
                // Overrides the zero that resetSources set in onViewCreated; the adapter's
                // selected index is not changed here.
                sourceIndex = savedInstanceState.getInt("mSourcePosition");
                Objects.requireNonNull(Timber.Forest);
            }
        }
    }

    @Override
    public final void onDestroy() {
        getBinding().detailPlayer.release();
        KeyValueStore.INSTANCE.addHistoryIntValue();
        if (getPlaySuccess()) {
            // Elapsed time divided by 60000 and truncated to whole minutes, e.g. a difference of
            // 150000 gives 2.
            final var minutes = (endTime - startTime) / 60000;
            Objects.requireNonNull(Timber.Forest);
            if (videoList.size() > 0) {
                // Watch time is recorded against the first video's source, or against a fixed id
                // when the list is empty.
                recordWatchTime(videoList.get(0).getSource(), (long) minutes);
            } else {
                recordWatchTime(101L, (long) minutes);
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onClick(final View view) {
        NoDoubleClickListener.NoDoubleClickDispatcher.dispatchClick(this, view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipEvent(final VipEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        refreshVipVisibility();
    }

    /**
     * The VIP layout is shown only when the VIP feature is on, VIP is not hidden and the user is
     * not already a VIP; otherwise it is GONE.
     */
    public final void refreshVipVisibility() {
        getBinding().vipLy.setVisibility(AppUtilities.appBaseConfig.isVipFunction && !AppState.INSTANCE.isVipHidden() && !VipHelper.INSTANCE.isVip() ? 0 : 8);
    }

    /**
     * Shows the ready-to-play tip, then plays the URL from position 0 with autoStart set.
     */
    public static final void showStartPlayingTip(final LiveDetailFragment fragment, final String videoUrl) {
        fragment.getBinding().playTips.setText(AppUtilities.context.getString(R.string.ready_to_play));
        AppUtilities.showTip(AppUtilities.context.getString(R.string.ready_to_play));
        fragment.playUrl(videoUrl, 0, true, false);
    }

    /**
     * A blank URL is treated as a failed source and goes to playNextSource; because it is blank,
     * the factory swap is skipped, so playback moves to the next source or shows the error view.
     */
    public final void playUrl(final String videoUrl, final int mCurrentPosition, final boolean autoStart, final boolean forcePlay) {
        Objects.requireNonNull(Timber.Forest);
        if (StringsKt.isBlank(videoUrl)) {
            playNextSource(videoUrl);
        } else {
            // The label is taken from the player factory in use before the release and the new
            // URL.
            final var playerTypeLabel = getBinding().detailPlayer.getCurrentPlayerFactory() instanceof ExoPlayerFactory ? "EXO" : "IJK";
            getBinding().detailPlayer.release();
            getBinding().detailPlayer.setUrl(videoUrl);

            String startLabel = AppUtilities.context.getString(R.string.start_play_url);
            getBinding().playTips.setText(String.format(startLabel, playerTypeLabel));

            if (autoStart) {
                getBinding().detailPlayer.start();
            }

            pendingUrl = null;

        }
    }

    /**
     * Needs playerSourceAdapter to exist, so it can only run after onViewCreated has created it.
     */
    public final void resetSources() {
        Objects.requireNonNull(Timber.Forest);
        sourceIndex = INITIAL_SOURCE_INDEX;
        playerSourceAdapter.setSelectedIndex(INITIAL_SOURCE_INDEX);
        playerSourceAdapter.clearSelections();
        playerSourceAdapter.setItems(new ArrayList<>());
        triedUrls.clear();
    }

    public final void applyScaleType(final ScreenScale scaleType) {
        getBinding().detailPlayer.setScreenScaleType(scaleType.getValue());
        scaleType.getString();
    }

    /**
     * An index past the last item returns without doing anything, e.g. with 3 items, index 3 is
     * above the limit of 2.
     */
    public final void selectSource(final int newIndex, final boolean autoStart) {
        if(newIndex > playerSourceAdapter.items.size() - 1) {
            return;
        }

        // With autoStart set, the media item is loaded through LoadSourceTask; without it, the
        // item's URL goes straight to playUrl.
        if (autoStart) {
            final var media = playerSourceAdapter.getItem(newIndex);
            Objects.requireNonNull(Timber.Forest);
            CoroutineHelper.launch(CoroutineHelper.getLifecycleScope(this), null, new LoadSourceTask(this, media, true, null), 3);
            playerSourceAdapter.setSelectedIndex(newIndex);
        } else {
            Objects.requireNonNull(Timber.Forest);
            playerSourceAdapter.setSelectedIndex(newIndex);
            playUrl(playerSourceAdapter.getItem(newIndex).getUrl(), 0, true, false);
        }
    }

    /**
     * For a non-blank source on a {@link VideoPlayerFactory} player, swaps the player factory and retries it;
     * otherwise plays the next source when auto play is on, or shows the error view.
     */
    public final void playNextSource(String brokenSource) {
        Objects.requireNonNull(Timber.Forest);
        // Captures the position at entry, from which the next index is computed.
        final int currentIndex = sourceIndex;

        final boolean isVideoSource = !(brokenSource == null || StringsKt.isBlank(brokenSource));
        final boolean isVideoPlayer = getBinding().detailPlayer.getCurrentPlayerFactory() instanceof VideoPlayerFactory;

        // For a non-blank source on a VideoPlayerFactory-type player, the factory is swapped (Exo
        // to VideoPlayerFactory, otherwise to Exo), and the same URL plays again from position 0.
        if (isVideoPlayer && isVideoSource) {
            final boolean currentIsExo = getBinding().detailPlayer.getCurrentPlayerFactory() instanceof ExoPlayerFactory;
            if (currentIsExo) {
                getBinding().detailPlayer.setPlayerFactory(new VideoPlayerFactory());
            } else {
                getBinding().detailPlayer.setPlayerFactory(new ExoPlayerFactory());
            }

            Objects.requireNonNull(getBinding().detailPlayer.getCurrentPlayerFactory());

            playUrl(brokenSource, 0, true, false);
            return;
        }

        // Moves on only when auto play is on and the selection is not the last item, e.g. with 3
        // sources, selection 1 moves to 2, while selection 2 goes to the error branch.
        final boolean shouldAutoPlayNext = AppState.INSTANCE.isAutoPlay() &&
                                          playerSourceAdapter.getSelectedIndex() < playerSourceAdapter.items.size() - 1;

        if (shouldAutoPlayNext) {
            // Marks the failing source in the adapter before the index moves on.
            playerSourceAdapter.markSelected(sourceIndex);
            sourceIndex = currentIndex + 1;
            playerSourceAdapter.setSelectedIndex(sourceIndex);

            final var nextSourceMessage = AppUtilities.context.getString(R.string.switch_source_tips) + playerSourceAdapter.getItemText(sourceIndex);
            AppUtilities.showTip(nextSourceMessage);
            selectSource(sourceIndex, true);
        } else {
            final var errorView = playController.errorView;
            if (errorView != null) {
                errorView.bringToFront();
                errorView.setVisibility(View.VISIBLE);
            }

            AppUtilities.showErrorTip(AppUtilities.context.getString(R.string.play_failed));

            // Puts the factory back to VideoPlayerFactory, so a later failure on a non-blank
            // source takes the swap branch again.
            getBinding().detailPlayer.setPlayerFactory(new VideoPlayerFactory());
        }
    }
}
