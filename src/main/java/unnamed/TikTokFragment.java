/*
 * Plays a list of short videos on a vertical ViewPager2 with one shared VideoView and controller.
 * onViewCreated copies the list from AppState.remoteConfig and picks the start page. Each page
 * selection posts play, which detaches the player from its old page, adds it to the new page's
 * container and starts the first usable URL, or calls loadAndPlay to fetch one on a background
 * thread. currentPosition and currentCover record which page owns the player, and binding is
 * cleared in onDestroyView so late callbacks stop. Controller callbacks arrive through the
 * listener methods, which like, follow, share, download, search, change speed or move the pager.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.obvador.framework.databinding.FragmentTiktokBinding;
import com.obvador.framework.databinding.ItemTikTokBinding;
import com.obvador.framework.player.dk.TikTokController;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.obvador.framework.R;
import com.obvador.framework.activity.SearchActivity;
import com.obvador.framework.player.dk.view.TiktokVideoInfoControlView;
import com.obvador.framework.utils.VipHelper;
import com.obvador.framework.widget.TiktokPlayerPopup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import timber.log.Timber;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The short-video player (hosted by TikTokPlayActivity): the videos a list handed over in
 * AppState.remoteConfig (a RemoteFinished) on a vertical pager, starting at the tapped one; one
 * player moves to the page in view. Swipes on the controller go to the next or previous video.
 * The info layer's buttons like (the liked store), follow the author, share, download (VIP gate) and
 * search the work of the movie card; a long press opens the speed sheet.
 */
public final class TikTokFragment extends Fragment implements TikTokListener, SpeedChangeListener {
    /**
     * Null between onDestroyView and the next onCreateView; play, loadAndPlay's posted callback,
     * next and last check it first.
     */
    public FragmentTiktokBinding binding;
    /**
     * Filled only in onViewCreated and read by the adapter, so its size is the page count.
     */
    public final List<Video> videos = new ArrayList<>();
    public VideoView videoView;
    public TikTokController controller;
    /**
     * Adapter position of the page that holds the player; -1 means none, so the first call to play
     * always goes ahead.
     */
    public int currentPosition = -1;
    /** The cover layer of the page the player is in: it follows the play state. */
    public View currentCover;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTiktokBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays 0 when remoteConfig is not a RemoteFinished or when no id matches, so the first
        // video plays.
        int start = 0;
        // Clearing first keeps a recreated view from doubling the list.
        videos.clear();
        if (AppState.remoteConfig instanceof RemoteFinished) {
            RemoteFinished config = (RemoteFinished) AppState.remoteConfig;
            videos.addAll(config.getVideoList());
            for (int i = 0; i < videos.size(); i++) {
                // The first video whose id equals the config's videoId wins; later duplicates are
                // ignored.
                if (videos.get(i).getId().equals(config.getVideoId())) {
                    start = i;
                    break;
                }
            }
        }
        // One player and one controller serve every page; play moves them between pages instead of
        // creating new ones.
        videoView = new VideoView(requireContext());
        // Looping replays the current video when it ends; moving on is left to swipes.
        videoView.setLooping(true);
        controller = new TikTokController(requireContext());
        videoView.setVideoController(controller);
        controller.setTikTokListener(this);
        // The info layer gets the view's lifecycle owner, not the fragment's, so it ends together
        // with this view.
        controller.mTiktokVideoInfoControlView.lifecycleOwner = getViewLifecycleOwner();

        binding.vp.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Keeps one neighbouring page built on each side, so a swipe usually finds its holder
        // already laid out.
        binding.vp.setOffscreenPageLimit(1);
        binding.vp.setAdapter(new PageAdapter());
        binding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Waits for the page's view to be laid out before moving the player there.
                binding.vp.post(() -> play(position));
            }
        });
        // No animation, so the pager jumps straight to the tapped video.
        binding.vp.setCurrentItem(start, false);
    }

    /** Moves the player into the page at position and plays that video's first media (or its url). */
    public void play(int position) {
        // Returns for out-of-range positions, after the view is gone, and when the page already
        // owns the player, so repeated selection callbacks do not restart the video.
        if (binding == null || position < 0 || position >= videos.size() || position == currentPosition) {
            return;
        }
        // ViewPager2 keeps its pages in a RecyclerView that is its first child.
        RecyclerView list = (RecyclerView) binding.vp.getChildAt(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // If the page is not laid out yet, nothing changes. currentPosition is set only after this
        // check, so a later call for the same position still runs.
        if (!(holder instanceof PageHolder)) {
            return;
        }
        currentPosition = position;
        Video video = videos.get(position);
        // The previous page's playback is released first; the same view then loads the new URL.
        videoView.release();
        ViewParent parent = videoView.getParent();
        // A view can have only one parent, so it must leave the old page's container before it is
        // added to the new one.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
        controller.mTiktokVideoInfoControlView.videoInfo = video;
        // Only one page's cover is a control component at a time; the old one is detached so it
        // stops following the play state.
        if (currentCover != null) {
            controller.removeControlComponent((xyz.doikki.videoplayer.controller.IControlComponent) currentCover);
        }
        currentCover = ((PageHolder) holder).binding.tiktokView;
        // The new cover joins the controller. The player goes in at index 0 of the page's
        // container, so the container's other children draw over it.
        controller.addControlComponent(((PageHolder) holder).binding.tiktokView, true);
        ((PageHolder) holder).binding.container.addView(videoView, 0);
        // The like and follow state shows at once, even while a URL is still being fetched.
        showLiked(video);
        String url = playUrl(video);
        // An empty URL means neither the first media nor the video itself carries a link yet.
        if (!url.isEmpty()) {
            videoView.setUrl(url);
            videoView.start();
        } else {
            loadAndPlay(position, video);
        }
    }

    /** A video with no link yet (a short clip) gets it from its source, then plays if still in view. */
    public void loadAndPlay(int position, Video video) {
        ChannelItem source = AppState.AdSettings.getSourceConfig(video.getSource());
        // Runs on a plain thread because runBlocking blocks until the flow gives its first item.
        new Thread(() -> {
            Video loaded = null;
            try {
                // first takes the first emitted video and stops collecting. The lambda passes
                // runBlocking's continuation so that Java can call the suspending function.
                loaded = (Video) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> FlowKt.first(source.loadVideoStream(video, null), cont));
            } catch (Exception e) {
                Timber.e(e);
            }
            // An effectively final copy, so the posted lambda can capture it.
            Video result = loaded;
            new Handler(Looper.getMainLooper()).post(() -> {
                // Drops the result if the view is gone or the user has moved to another page since
                // the load began.
                if (binding == null || position != currentPosition) {
                    return;
                }
                // A null result and a loaded video without a link both end in the error toast.
                String url = result == null ? "" : playUrl(result);
                if (url.isEmpty()) {
                    AppUtilities.showLongResourceToast(R.string.video_error);
                    return;
                }
                // The like state is refreshed from the tapped video, not from the loaded copy.
                showLiked(video);
                videoView.setUrl(url);
                videoView.start();
            });
        }).start();
    }

    /** The like button shows whether the video is in the liked store. */
    public void showLiked(Video video) {
        TiktokVideoInfoControlView info = controller.mTiktokVideoInfoControlView;
        // A record from findSmallVideoFavForMedia means liked; toggleLike uses the same lookup, so
        // the icon and the toggle agree.
        info.liked = GreenDaoHelperKt.findSmallVideoFavForMedia(video) != null;
        info.likeButton.setImageResource(info.liked ? R.drawable.like_selected : R.drawable.like_normal_white);
        // The author name and the add button are set only when the video has a channel.
        if (video.getChannel() != null) {
            info.userName.setText(video.getChannel().getTitle());
            // The add button shows only while findSmallVideoFav finds no record, so it hides once
            // action 4 of onAction has added one.
            info.addButton.setVisibility(GreenDaoHelperKt.findSmallVideoFav(video) == null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Likes or unlikes the video: the liked store keeps it (type 1, keyed by source and id).
     * Returns whether it is liked now.
     */
    public static boolean toggleLike(Video video) {
        // A second call undoes the first: an existing record is deleted and false is returned.
        SmallVideoFavEntity fav = GreenDaoHelperKt.findSmallVideoFavForMedia(video);
        if (fav != null) {
            GreenDaoHelperKt.deleteEntity(fav);
            return false;
        }
        fav = new SmallVideoFavEntity();
        // Source and id are joined as text, so source 3 and id "x9" give the key "3x9".
        fav.setKey(video.getSource() + video.getId());
        fav.setCreateTime(new Date().getTime());
        // The whole video is kept as Gson JSON.
        fav.setJsonString(new Gson().toJson(video));
        fav.setSource(video.getSource());
        fav.setType(1);
        GreenDaoHelperKt.insertEntity(fav);
        return true;
    }

    /**
     * Prefers the first media's URL; an empty medias list or an empty first URL falls back to the
     * video's own URL. play, loadAndPlay and sharing all read links through here.
     */
    public static String playUrl(Video video) {
        List<Media> medias = video.getMedias();
        if (medias != null && !medias.isEmpty() && !medias.get(0).getUrl().isEmpty()) {
            return medias.get(0).getUrl();
        }
        return video.getUrl();
    }

    @Override
    public void onAction(int action, Video video) {
        if (video == null) {
            return;
        }
        // Codes follow TikTokListener; 0 (user) and unknown codes fall to default and do nothing.
        switch (action) {
            case 1:
                toggleLike(video);
                break;
            case 2:
                // The movie card: the work the clip is from, searched in the app.
                if (!video.getTags().isEmpty()) {
                    SearchActivity.Launcher.start(requireContext(), video.getTags().get(0));
                }
                break;
            case 3:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the title, a space, then the link from playUrl.
                share.putExtra(Intent.EXTRA_TEXT, video.getTitle() + " " + playUrl(video));
                startActivity(Intent.createChooser(share, video.getTitle()));
                break;
            case 4:
                // The toast appears only when toggleSmallVideoFav returns true; the other outcome
                // is silent.
                if (GreenDaoHelperKt.toggleSmallVideoFav(video)) {
                    AppUtilities.showShortMessageToast(getString(R.string.follow_success));
                }
                break;
            case 5:
                download(video);
                break;
            default:
                break;
        }
    }

    /** Queues the video's media for download; where downloading needs VIP and the user has none, asks for it. */
    public void download(Video video) {
        // The gate needs both isVipRequired(2) to be true and the user to lack VIP; otherwise the
        // download goes ahead.
        if (AppState.instance.isVipRequired(2) && !VipHelper.isVip()) {
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.buy_vip)
                    .setMessage(R.string.vip_tip)
                    .setCancelable(true)
                    .setPositiveButton(R.string.confirm, new DialogPositiveListener(this, 1))
                    .setNegativeButton(R.string.cancel, DialogCancelListener.INSTANCE)
                    .show();
            // Nothing is queued here; confirming the dialog passes control to
            // DialogPositiveListener.
            return;
        }
        List<Media> medias = video.getMedias();
        if (medias != null && !medias.isEmpty()) {
            // Only the first media is queued; a video without medias is not downloaded.
            GreenDaoHelperKt.addWebMediaToDownload(requireContext(), medias.get(0));
        }
    }

    @Override
    public void onAdClick(Object adData) {
    }

    /** A long press opens the speed sheet. */
    @Override
    public void onLongPress() {
        // The sheet starts at the current speed and reports changes back through onSpeedChanged.
        if (videoView != null) {
            new XPopup.Builder(requireContext()).asCustom(new TiktokPlayerPopup(requireContext(), videoView.getSpeed(), this)).show();
        }
    }

    @Override
    public void next() {
        // Moves with animation, and the page change then posts play for the new page. At the last
        // video nothing happens.
        if (binding != null && binding.vp.getCurrentItem() + 1 < videos.size()) {
            binding.vp.setCurrentItem(binding.vp.getCurrentItem() + 1);
        }
    }

    @Override
    public void last() {
        // Works like next in the other direction; at the first video nothing happens.
        if (binding != null && binding.vp.getCurrentItem() > 0) {
            binding.vp.setCurrentItem(binding.vp.getCurrentItem() - 1);
        }
    }

    @Override
    public void onSpeedChanged(float speed) {
        if (videoView != null) {
            videoView.setSpeed(speed);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // Playback follows the fragment's resume and pause, so the video stops while the
            // screen is hidden.
            videoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (videoView != null) {
            // The view stays in its field, but its playback is released together with the pager.
            videoView.release();
        }
        // Posted play and load callbacks see null and return.
        binding = null;
        // The reset lets a recreated view play its start page; otherwise play's same-position
        // check could skip it.
        currentPosition = -1;
        super.onDestroyView();
    }

    /** One page: the video's cover under the place the player goes. */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the page's container, where play adds the player, and tiktokView, which is both
         * the cover and the control component.
         */
        public final ItemTikTokBinding binding;

        public PageHolder(ItemTikTokBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * An inner class so that it can read the fragment's videos; pages carry only covers, and play
     * adds the player.
     */
    public final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(ItemTikTokBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // Only the first cover image is loaded; a video without covers gets none.
            List<String> cover = videos.get(position).getCover();
            if (cover != null && !cover.isEmpty()) {
                Glide.with(holder.itemView).load(cover.get(0)).into(holder.binding.tiktokView.coverImage);
            }
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
