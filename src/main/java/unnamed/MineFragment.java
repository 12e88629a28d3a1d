/*
 * Drives the account screen. onViewCreated builds the last-watched video strip, the VIP tab row
 * and a settings list made of a quick-action group, a settings group and an optional switch group,
 * then registers the device once per day or loads referral data. onResume refreshes coins, name,
 * avatar and VIP state, queues a background video-info update and starts user and referral loads.
 * clickItems maps a menu position to an action and then opens a child page titled by that menu
 * entry. Views wired to the fragment itself go through onNoDoubleClick. EventBus handlers,
 * registered in onViewCreated and unregistered in onDestroyView, refresh the history list, the
 * version marker, the user info and the VIP panel on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.obvador.framework.activity.CommonFragmentActivity;
import com.obvador.framework.activity.MetaListActivity;
import com.obvador.framework.activity.WebCommonActivity;
import com.obvador.framework.databinding.FragmentMineBinding;
import com.obvador.framework.utils.VipHelper;
import com.obvador.framework.widget.NewSharePopup;
import com.obvador.framework.widget.NoDoubleClickListener;
import com.obvador.framework.widget.edittext.RiseNumberTextView;
import com.obvador.framework.widget.gift.AppReviewPopup;
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper;
import com.obvador.framework.worker.MetaVideoInfoUpdateWorker;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import org.greenrobot.eventbus.Subscribe;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MineFragment extends LazyLoadFragment<FragmentMineBinding> implements NoDoubleClickListener {
    /**
     * Created in onViewCreated. Before that it is null, and each later access goes through a check
     * that throws UninitializedPropertyAccessException.
     */
    public LinearLayoutManagerWrapper settingLayoutManager;
    /**
     * Holds the list's sections in insertion order: QuickGroup at position 0, SettingGroup at 1
     * and, when added, the switch group at 2. onNewVersionEvent replaces position 1 by index.
     */
    public BaseBinderAdapter settingAdapter;
    /**
     * Shows lastVideos. refreshLastVideos throws if it runs before onViewCreated has created this
     * adapter.
     */
    public VideoItemAdapter lastVideosAdapter;
    public LinearLayoutManagerWrapper lastLayoutManager;

    public static final int DEFAULT_INDEX = 0;

    /**
     * These lists are appended to in onViewCreated and are cleared there first, so a second view
     * creation does not add duplicate entries.
     */
    public ArrayList quickItems = new ArrayList<>();

    /**
     * onViewCreated adds the version-name row at index 0, the update row at index 1 and the
     * consent row at index 2. onNewVersionEvent reads and edits index 0.
     */
    public ArrayList settingItems = new ArrayList<>();

    /**
     * Holds at most one switch row, since onViewCreated clears it and then adds one item at most.
     */
    public ArrayList extraItems = new ArrayList<>();

    /**
     * The same list instance is given to VideoItemAdapter and LastVideoDecoration, so it is
     * cleared and refilled in place and never reassigned.
     */
    public ArrayList lastVideos = new ArrayList<>();

    /**
     * The consent information is fetched in the constructor, before the fragment is attached, so
     * the application context is used instead of getContext().
     */
    public final ConsentInfoImpl consentInformation;

    /**
     * Throws UninitializedPropertyAccessException if AppUtilities.context has not been set yet, so
     * the fragment cannot be built before that global exists. The cast expects the provider to
     * return a ConsentInfoImpl; any other implementation fails here with ClassCastException.
     */
    public MineFragment() {
        Context context = AppUtilities.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        ConsentInfo consentInfo = ConsentProvider.getConsentInformation(context);

        Intrinsics.checkNotNullExpressionValue(consentInfo, "getConsentInformation(context)");
        this.consentInformation = (ConsentInfoImpl) consentInfo;
    }

    /**
     * Left empty: loading happens in onViewCreated and onResume, not in the lazy-load hook.
     */
    @Override
    public final void loadData() {
    }

    /**
     * Shows the name from the cached login first, so the label has a value even when the remote
     * fetch is skipped or fails. The fetch runs only when appBaseConfig enables the VIP function.
     * A successful result is applied by ApplyUserCoroutine rather than in the callback itself.
     */
    public final void refreshUserInfo() {
        Objects.requireNonNull(Timber.Forest);
        updateNameDisplay();
        // Throws if appBaseConfig was never initialised.
        VipConfig vipConfig = AppUtilities.appBaseConfig;
        if (vipConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBaseConfig");
            throw null;
        }
        if (vipConfig.isVipFunction) {
            ApiClient.instance.fetchUserInfo(this, new SimpleApiCallback() {
                @Override
                public final void onSuccess(Object data) {
                    UserInfo user = (UserInfo) data;
                    CoroutineHelper.launch(CoroutineHelper.lifecycleScope(MineFragment.this), ConfigHolder.primaryConfig,
                            new ApplyUserCoroutine(user, MineFragment.this, null), 2);
                }

                // On failure the name set by updateNameDisplay stays as it is.
                @Override
                public final void onFailure(int code, String message) {
                    Objects.requireNonNull(Timber.Forest);
                }
            });
        }
    }

    /**
     * Builds the code-entry popup by setting its fields directly: the title comes from code_tip,
     * the content is empty, and there is no hint, no preset text and no cancel listener.
     * InputSubmitListener is the confirm callback. clickItems calls this for position 12 only
     * while no code has been used yet.
     */
    public final void showInputDialog() {
        Context context = getContext();
        PopupInfo popupConfig = new PopupInfo();
        String string = getString(R.string.code_tip);
        InputSubmitListener inputListener = new InputSubmitListener(this);
        InputConfirmPopupView inputConfirmPopupView = new InputConfirmPopupView(context);

        inputConfirmPopupView.title = string;
        inputConfirmPopupView.content = "";
        inputConfirmPopupView.hint = null;

        inputConfirmPopupView.inputContent = null;
        inputConfirmPopupView.cancelListener = null;

        inputConfirmPopupView.inputConfirmListener = inputListener;
        inputConfirmPopupView.popupInfo = popupConfig;
        inputConfirmPopupView.show();
    }

    /**
     * Animates the coin label from the number it shows to the new count, except when the label is
     * blank or already equal, where the text is set directly. Example: a label of 120 and a count
     * of 150 give a 1000 ms count-up from 120 to 150. If the label is not a number,
     * Float.parseFloat throws and the catch sets the text directly. An exception from
     * updateVipView, which runs first inside the same try, also lands in that catch.
     */
    public final void updateCoinCount() {
        String string = String.valueOf(AppState.instance.getCoinCount());
        try {
            updateVipView();
            String shownText = ((FragmentMineBinding) getBinding()).coinTv.getText().toString();
            // Blank covers the first call after the view is built. Equal values skip an animation
            // that would not move.
            if (StringsKt.isBlank(shownText) || Intrinsics.areEqual(shownText, string)) {
                ((FragmentMineBinding) getBinding()).coinTv.setText(string);
                return;
            }

            RiseNumberTextView riseNumberTextView = ((FragmentMineBinding) getBinding()).coinTv;
            float parseFloat = Float.parseFloat(shownText);
            float parseFloat2 = Float.parseFloat(string);

            riseNumberTextView.fromNumber = parseFloat;
            riseNumberTextView.toNumber = parseFloat2;
            riseNumberTextView.duration = 1000;
            riseNumberTextView.reset();
            riseNumberTextView.start();
        } catch (Exception e) {
            ((FragmentMineBinding) getBinding()).coinTv.setText(string);
        }
    }

    /**
     * Picks the first value that is available: a non-blank real name from the system user, then
     * the app user's mobile number, then the guest label. When a user object exists but has no
     * mobile, setText receives null and the label shows empty.
     */
    public final void updateNameDisplay() {
        AppState appState = AppState.instance;
        LoginedEntity loginResult = appState.getLoginEntity();
        String name = null;
        UserSysInfo sysUser;
        String realname;
        if (loginResult != null && (sysUser = loginResult.getSysUser()) != null) {
            realname = sysUser.getRealname();
        } else {
            realname = null;
        }
        if (realname == null || StringsKt.isBlank(realname)) {
            LoginedEntity loginResult2 = appState.getLoginEntity();
            if ((loginResult2 != null ? loginResult2.getUser() : null) != null) {
                LoginedEntity loginResult3 = appState.getLoginEntity();
                if (loginResult3 != null) {
                    AppUser user = loginResult3.getUser();
                    if (user != null) {
                        name = user.getMobile();
                    }
                }
            } else {
                // The guest label is read through the application context, which throws if
                // AppUtilities.context is not set.
                Context context = AppUtilities.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                name = context.getString(R.string.guest_user);
            }
            ((FragmentMineBinding) getBinding()).nameTv.setText(name);
        } else {
            ((FragmentMineBinding) getBinding()).nameTv.setText(realname);
        }
    }

    /**
     * Builds the title from last_local_ten_videos formatted with the stored history count,
     * followed by the long_click_delete hint. If the count query fails, the count stays at 0 and
     * the title is still built.
     */
    public final void updateLastVideoTitle() {
        String string = getString(R.string.last_local_ten_videos);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.last_local_ten_videos)");
        Object[] formatArgs = new Object[1];
        long videoCount = 0L;
        try {
            AppState appState = AppState.instance;
            DaoSession daoSession = AppState.daoSession;
            // Throws if the DAO session is null. The catch below absorbs it, so the title shows 0.
            Intrinsics.checkNotNull(daoSession);
            videoCount = daoSession.getHistoryVideoDbDao().queryBuilder().count();
        } catch (Exception e) {
            Objects.requireNonNull(Timber.Forest);
        }
        formatArgs[0] = Long.valueOf(videoCount);
        String title = StringFormats.format(formatArgs, 1, string, "format(format, *args)");
        String string2 = getString(R.string.long_click_delete);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.long_click_delete)");
        String fullTitle = Strings.concat(title, string2);
        SpannableString spannableString = new SpannableString(fullTitle);
        // Converts 12sp to pixels and rounds. With scaledDensity 3.0 this gives 12 × 3.0 + 0.5 =
        // 36.5, which the int cast truncates to 36 px.
        int textSize = (int) (requireContext().getResources().getDisplayMetrics().scaledDensity * 12.0f + 0.5f);
        Context context = requireContext();

        int color = ContextCompat.getColor(context, R.color.md_blue_grey_400);
        // Style only the appended hint part after the title
        spannableString.setSpan(new ForegroundColorSpan(color), title.length(), spannableString.length(), 33);
        spannableString.setSpan(new AbsoluteSizeSpan(textSize), title.length(), spannableString.length(), 33);
        // Style 2 is Typeface.ITALIC.
        spannableString.setSpan(new StyleSpan(2), title.length(), spannableString.length(), 33);

        ((FragmentMineBinding) getBinding()).lastTitle.setText(spannableString);
    }

    /**
     * Shows the VIP panel with the expiry time only when the user is VIP and VIP display is not
     * hidden. If either check fails, control falls through to hiding the panel (8 is GONE, 0 is
     * VISIBLE).
     */
    public final void updateVipView() {
        Objects.requireNonNull(Timber.Forest);
        VipHelper vipHelper = VipHelper.INSTANCE;
        if (vipHelper.isVip()) {
            AppState appState = AppState.instance;
            if (!AppState.instance.isVipHidden()) {
                ((FragmentMineBinding) getBinding()).vipLayout.setVisibility(0);
                TextView textView = ((FragmentMineBinding) getBinding()).vipTimeTv;
                // Multiplying by 1000L turns the expiry seconds into the epoch milliseconds that
                // SimpleDateFormat expects, using long arithmetic.
                long time = vipHelper.getVipExTime() * 1000L;
                // Uses a fixed pattern and Locale.CHINA, formatted in the device's default time
                // zone.
                String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Long.valueOf(time));

                Intrinsics.checkNotNullExpressionValue(format, "formatter.format(time)");
                textView.setText(format);
                return;
            }
        }
        ((FragmentMineBinding) getBinding()).vipLayout.setVisibility(8);
    }

    /**
     * Balances the register call in onViewCreated. Without it the bus would keep delivering events
     * to this fragment after its view is gone. The next onViewCreated would also register an
     * already-registered subscriber, which EventBus rejects with an exception.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clears first because refreshLastVideos appends to lastVideos instead of replacing it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(HistoryChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.lastVideos.clear();
        refreshLastVideos();
    }

    /**
     * Marks the first settings row with the newest version, once. It skips when the latest version
     * is not newer than the installed one, or when the title already contains '#', the marker
     * appended below, so repeated events do not stack suffixes. Example: installed 40 and latest
     * 42 turn title T into T#, followed by new_version formatted with 42, and switch on the row's
     * dot. settingItems must already be filled by onViewCreated, or get(0) throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onNewVersionEvent(NewVersionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Objects.requireNonNull(Timber.Forest);
        AppState appState = AppState.instance;
        if (appState.getLatestVersionCode() <= VersionHelper.getVersionCode(requireContext())
                || StringsKt.contains(((SettingItem) this.settingItems.get(0)).title, "#", false)) {
            return;
        }
        SettingItem settingItem = (SettingItem) this.settingItems.get(0);
        String oldTitle = ((SettingItem) this.settingItems.get(0)).title;
        String string = getString(R.string.new_version);

        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.new_version)");
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(appState.getLatestVersionCode())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        String newTitle = oldTitle + "#" + format;

        Objects.requireNonNull(settingItem);
        settingItem.title = newTitle;
        ((SettingItem) this.settingItems.get(0)).showDot = true;

        BaseBinderAdapter itemBinderAdapter = this.settingAdapter;

        if (itemBinderAdapter != null) {
            // Replaces the section at position 1, the SettingGroup, with a new group over the same
            // list so the edited title and dot are shown.
            itemBinderAdapter.setData(1, new SettingGroup(this.settingItems));

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mSettingAdapter");
            throw null;
        }
    }

    /**
     * Dispatches on the view id. clear_all_tv asks for confirmation first, help opens a child page
     * and then the help URL, and ly_vip_plan opens the VIP plan page. A null view or any other id
     * does nothing.
     */
    @Override
    public final void onNoDoubleClick(View view) {
        Integer num = null;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        }
        if (num == null || num.intValue() != R.id.clear_all_tv) {
            if (num == null || num.intValue() != R.id.help) {
                if (num != null && num.intValue() == R.id.ly_vip_plan) {
                    CommonFragmentActivity.Launcher launcher = CommonFragmentActivity.LAUNCHER;
                    androidx.fragment.app.FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    launcher.startVipPlan(activity);
                    return;
                }
                return;
            }
            try {
                String string = getString(R.string.help);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.help)");
                // navigateToChild runs before the URL is opened. If it, or anything after it,
                // throws, the catch below ends the click quietly.
                navigateToChild(17L, string);

                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                AppState appState = AppState.instance;
                String helpUrl = appState.getHelpUrl();
                // Throws when no help URL is set, and the catch swallows it. onViewCreated hides
                // the help view in that case anyway.
                Intrinsics.checkNotNull(helpUrl);
                Objects.requireNonNull(Timber.Forest);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION.
                intent.setFlags(1);

                Uri parse = Uri.parse(helpUrl);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(url)");
                intent.setData(parse);
                requireContext.startActivity(intent);
                return;
            } catch (Exception e) {
                Objects.requireNonNull(Timber.Forest);
                return;
            }
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.clear);
        builder.setMessage(R.string.sure_to_clear_last_videos);
        builder.setCancelable(true);
        // Only the positive button carries ClearHistoryAction. Cancelling or the negative button
        // leaves the history untouched.
        builder.setPositiveButton(R.string.confirm, new ClearHistoryAction(this, 1));
        builder.setNegativeButton(R.string.cancle, DismissDialogAction.INSTANCE);
        builder.show();
    }

    /**
     * Runs on every return to the screen. It refreshes coins and name, reloads the avatar, queues
     * a video-info update, syncs the first tab's badge and starts the user and referral
     * coroutines.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateCoinCount();
        refreshUserInfo();
        AppState appState = AppState.instance;
        LoginedEntity loginResult = appState.getLoginEntity();
        if (loginResult != null) {
            UserSysInfo sysUser = loginResult.getSysUser();
            if (sysUser != null) {
                String avatar = sysUser.getAvatar();
                if (avatar != null) {
                    com.bumptech.glide.RequestManager imageLoader = com.bumptech.glide.Glide.with(this);
                    // These defaults apply to this request manager: a circular crop, and
                    // DiskCacheStrategy.ALL, which caches both the source and the transformed
                    // image on disk. The default avatar shows until the image arrives.
                    imageLoader.applyDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).circleCrop());

                    ((com.bumptech.glide.RequestBuilder) imageLoader.load(avatar).placeholder(R.drawable.user_avatar_default)).into(((FragmentMineBinding) getBinding()).avatarIv);
                }
            }
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Uses a plain enqueue rather than unique work, so each resume adds another
        // MetaVideoInfoUpdateWorker request. The tag groups those requests. Retries back off
        // linearly from WorkRequest's default delay of 30 seconds.
        androidx.work.WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> requestBuilder = new OneTimeWorkRequest.Builder(MetaVideoInfoUpdateWorker.class);
        androidx.work.WorkRequest.Builder backoffBuilder = requestBuilder.setBackoffCriteria(androidx.work.BackoffPolicy.LINEAR, androidx.work.WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
        backoffBuilder.addTag("updateLastHistoryVideo");
        OneTimeWorkRequest request = (OneTimeWorkRequest) backoffBuilder.build();
        WorkManager.getInstance(requireContext).enqueue(request);
        // The tab row has children only when onViewCreated inflated the VIP tabs. This step keeps
        // the first tab's badge in step with whether the ad tip was read since the view was built.
        if (((FragmentMineBinding) getBinding()).tabLy.getChildCount() > 0) {
            boolean adTipRead = appState.isAdTipRead();
            LinearLayout linearLayout = ((FragmentMineBinding) getBinding()).tabLy;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.tabLy");

            View view = linearLayout.getChildAt(0);
            if (adTipRead) {
                ((BGABadgeImageView) view.findViewById(R.id.this_video_iv)).hiddenBadge();
            } else {
                ((BGABadgeImageView) view.findViewById(R.id.this_video_iv)).showTextBadge(" ");
            }
        }
        Timber.Forest forest = Timber.Forest;
        this.quickItems.size();
        Objects.requireNonNull(forest);

        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this), ConfigHolder.primaryConfig, new LoadUserCoroutine(this, null), 2);
        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this), ConfigHolder.primaryConfig, new LoadReferCoroutine(this, null), 2);
    }

    /**
     * Builds the whole screen for each new view. It registers for events, wires the last-video
     * list, builds the VIP tab row and the settings sections, and then either registers the device
     * for today or loads referral data.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Class<DeviceIdentity> deviceIdentityClass = DeviceIdentity.class;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        View lastVideoLayout = ((FragmentMineBinding) getBinding()).lyLastVideo;
        AppState appState = AppState.instance;
        // Audit mode hides the last-video section (8 is GONE, 0 is VISIBLE). The list is still
        // wired below but is filled only outside audit mode.
        lastVideoLayout.setVisibility(appState.isAuditMode() ? 8 : 0);
        ((FragmentMineBinding) getBinding()).help.setOnClickListener(this);

        // The help entry is shown only when a non-blank help URL exists, which onNoDoubleClick
        // relies on when it opens that URL.
        String helpUrl = appState.getHelpUrl();
        if (helpUrl == null || StringsKt.isBlank(helpUrl)) {
            ((FragmentMineBinding) getBinding()).help.setVisibility(8);
        } else {
            ((FragmentMineBinding) getBinding()).help.setVisibility(0);
        }
        ((FragmentMineBinding) getBinding()).clearAllTv.setOnClickListener(this);

        this.lastLayoutManager = new LinearLayoutManagerWrapper(getContext(), 0, false);
        ArrayList videos = this.lastVideos;
        this.lastVideosAdapter = new VideoItemAdapter(videos);
        RecyclerView recyclerView = ((FragmentMineBinding) getBinding()).itemList;
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = this.lastLayoutManager;

        if (linearLayoutManagerWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLastLinearLayoutManager");
            throw null;
        }
        recyclerView.setLayoutManager(linearLayoutManagerWrapper);
        RecyclerView recyclerView2 = ((FragmentMineBinding) getBinding()).itemList;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The decoration gets the same lastVideos list as the adapter, so both see the same items
        // after each refill.
        recyclerView2.addItemDecoration(new LastVideoDecoration(requireContext, this.lastVideos));

        RecyclerView recyclerView3 = ((FragmentMineBinding) getBinding()).itemList;
        VideoItemAdapter videoItemAdapter = this.lastVideosAdapter;
        if (videoItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLastVideosAdapter");
            throw null;
        }
        recyclerView3.setAdapter(videoItemAdapter);
        VideoItemAdapter videoItemAdapter2 = this.lastVideosAdapter;
        if (videoItemAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLastVideosAdapter");
            throw null;
        }

        // Clicks and long clicks on item_panel inside each row go to InputSubmitListener and
        // OptionSelectListener respectively.
        videoItemAdapter2.addChildClickViewIds(R.id.item_panel);
        VideoItemAdapter videoItemAdapter3 = this.lastVideosAdapter;
        if (videoItemAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLastVideosAdapter");
            throw null;
        }

        videoItemAdapter3.setOnItemChildClickListener(new InputSubmitListener(this));
        videoItemAdapter3.addChildLongClickViewIds(R.id.item_panel);
        VideoItemAdapter videoItemAdapter4 = this.lastVideosAdapter;
        if (videoItemAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLastVideosAdapter");
            throw null;
        }
        videoItemAdapter4.setOnItemChildLongClickListener(new OptionSelectListener(this));
        ((FragmentMineBinding) getBinding()).lyUser.setOnClickListener(new UserClickListener(this, 0));
        ((FragmentMineBinding) getBinding()).lyVipPlan.setOnClickListener(this);
        // One adapter with one binder per section type. Every object later added to settingAdapter
        // must be a SettingGroup, QuickGroup or SettingSelectItemEntity to have a binder.
        this.settingLayoutManager = new LinearLayoutManagerWrapper(getContext());
        ArrayList<Object> adapterItems = new ArrayList<>();
        this.settingAdapter = new BaseBinderAdapter(adapterItems);
        this.settingAdapter.addItemBinder(SettingGroup.class, new SettingGroupBinder(), null);
        BaseBinderAdapter itemBinderAdapter2 = this.settingAdapter;

        if (itemBinderAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSettingAdapter");
            throw null;
        }
        itemBinderAdapter2.addItemBinder(QuickGroup.class, new GridItemBinder(), null);

        BaseBinderAdapter itemBinderAdapter3 = this.settingAdapter;
        if (itemBinderAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSettingAdapter");
            throw null;
        }
        itemBinderAdapter3.addItemBinder(SettingSelectItemEntity.class, new SettingSelectBinder(), null);

        RecyclerView settingRecyclerView = ((FragmentMineBinding) getBinding()).recyclerView;
        LinearLayoutManagerWrapper settingManager = this.settingLayoutManager;
        if (settingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSettingLayoutManager");
            throw null;
        }
        settingRecyclerView.setLayoutManager(settingManager);
        RecyclerView settingRecyclerView2 = ((FragmentMineBinding) getBinding()).recyclerView;
        BaseBinderAdapter itemBinderAdapter4 = this.settingAdapter;
        if (itemBinderAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSettingAdapter");
            throw null;
        }
        settingRecyclerView2.setAdapter(itemBinderAdapter4);

        Timber.Forest forest = Timber.Forest;
        // Cached device id, else the stored one, else a newly created one
        String deviceId;
        readDeviceId:
        {
            // Double-checked: the second null test inside the lock keeps two threads from both
            // loading or creating the id. A stored id is copied into the static cache so later
            // reads skip the preferences.
            if (DeviceIdentity.uniqueDeviceId == null) {
                synchronized (deviceIdentityClass) {
                    if (DeviceIdentity.uniqueDeviceId == null) {
                        String storedId = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                        if (storedId != null) {
                            DeviceIdentity.uniqueDeviceId = storedId;
                            deviceId = DeviceIdentity.uniqueDeviceId;
                            break readDeviceId;
                        }
                        deviceId = DeviceIdentity.createUniqueDeviceId();
                        break readDeviceId;
                    }
                }
            }
            deviceId = DeviceIdentity.uniqueDeviceId;
        }
        Intrinsics.checkNotNullExpressionValue(deviceId, "getUniqueDeviceId()");
        Objects.requireNonNull(forest);
        ItemClickListener itemClickListener = new ItemClickListener(this, 1);
        View tabLayout = ((FragmentMineBinding) getBinding()).tabLy;
        VipConfig vipConfig = AppUtilities.appBaseConfig;
        if (vipConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBaseConfig");
            throw null;
        }
        // The tab row and the VIP panel are visible only when the VIP function is enabled, and the
        // same flag gates building the tabs below.
        tabLayout.setVisibility(vipConfig.isVipFunction ? 0 : 8);

        View vipLayout = ((FragmentMineBinding) getBinding()).vipLy;
        VipConfig vipConfig2 = AppUtilities.appBaseConfig;
        if (vipConfig2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBaseConfig");
            throw null;
        }
        vipLayout.setVisibility(vipConfig2.isVipFunction ? 0 : 8);
        VipConfig vipConfig3 = AppUtilities.appBaseConfig;
        if (vipConfig3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBaseConfig");
            throw null;
        }
        if (vipConfig3.isVipFunction) {
            // Five icons are taken in tab order. index % 5 wraps them if vip_title has more
            // entries, so index 5 would reuse icon 0. Without the +86 phone code the loop stops
            // after index 2 and collects three icons.
            Integer[] icons = {Integer.valueOf(R.drawable.ic_vip_group_video_select), Integer.valueOf(R.drawable.ic_vip_require_video_select), Integer.valueOf(R.drawable.ic_vip_filter_select), Integer.valueOf(R.drawable.ic_vip_set_select), Integer.valueOf(R.drawable.ic_vip_clear_all_select)};
            ArrayList iconList = new ArrayList<>();

            int length = getResources().getStringArray(R.array.vip_title).length;

            for (int index = 0; index < length; index++) {
                // Outside the +86 region only the first three tabs are shown
                if (!Intrinsics.areEqual(AppState.getPhoneArea().getPhone_code(), "+86") && index > 2) {
                    break;
                }

                iconList.add(icons[index % 5]);
            }

            // Iterates over the collected icons, so vip_title is read only at indexes below its
            // length. Index 1 is skipped when VIP is hidden, but views keep their original index
            // as id, so the remaining tabs get ids 0, 2, 3 and so on.
            int size = iconList.size();
            for (int index = 0; index < size; index++) {
                if (index != 1 || !AppState.instance.isVipHidden()) {
                    View tabView = getLayoutInflater().inflate(R.layout.item_vip, null);
                    BGABadgeImageView badgeImageView = (BGABadgeImageView) tabView.findViewById(R.id.this_video_iv);

                    // The first tab shows the ad tip text and a blank text badge until the tip is
                    // read. onResume updates the same badge later.
                    if (index == 0) {
                        TextView textView = (TextView) tabView.findViewById(R.id.vip_tip_tv);
                        Context context = AppUtilities.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        textView.setText(context.getResources().getString(R.string.ad_tip));
                        if (AppState.instance.isAdTipRead()) {
                            badgeImageView.hiddenBadge();
                        } else {
                            badgeImageView.showTextBadge(" ");
                        }
                    } else {
                        ((TextView) tabView.findViewById(R.id.vip_tip_tv)).setText(getResources().getStringArray(R.array.vip_title)[index]);
                    }

                    badgeImageView.setImageResource(((Number) iconList.get(index)).intValue());
                    // Width 0 with weight 1 and height MATCH_PARENT (-1) makes all tabs share the
                    // row width equally.
                    tabView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));

                    // The view id carries the tab index for the shared ItemClickListener.
                    tabView.setId(index);
                    tabView.setOnClickListener(itemClickListener);
                    ((FragmentMineBinding) getBinding()).tabLy.addView(tabView);
                }
            }
        }

        this.quickItems.clear();
        this.settingItems.clear();
        this.extraItems.clear();
        ArrayList messageItems = this.quickItems;
        AppState appState3 = AppState.instance;
        // Quick actions are added in display order: messages; files and favorites outside audit
        // mode; downloads; share; website; follow; block when not hidden; user; code only for the
        // QW-GP channel; review when block is not hidden. Each row takes its title from
        // getMenuTitle with a fixed menu index and has its own click listener.
        String messageTitle = appState3.getMenuTitle(9);
        SettingClickListener settingClickListener = new SettingClickListener(this, 0);
        messageItems.add(new SettingItem(messageTitle, 0, "https://icons.example/messenger.png", null, false, false, settingClickListener, 3572));

        if (!appState3.isAuditMode()) {
            ArrayList filesItems = this.quickItems;
            String filesTitle = appState3.getMenuTitle(1);
            FilesClickListener filesClickListener = new FilesClickListener(this, 0);
            filesItems.add(new SettingItem(filesTitle, 0, "https://icons.example/viewfiles.png", null, false, false, filesClickListener, 3572));

            ArrayList favoriteItems = this.quickItems;
            String favoriteTitle = appState3.getMenuTitle(2);
            FavoriteClickListener favoriteClickListener = new FavoriteClickListener(this, 0);
            favoriteItems.add(new SettingItem(favoriteTitle, 0, "https://icons.example/heart_1.png", null, false, false, favoriteClickListener, 3572));
        }

        ArrayList downloadItems = this.quickItems;
        String downloadTitle = appState3.getMenuTitle(3);
        DownloadClickListener downloadClickListener = new DownloadClickListener(this, 0);
        downloadItems.add(new SettingItem(downloadTitle, 0, "https://icons.example/downloadcircularbutton.png", null, false, false, downloadClickListener, 3572));

        ArrayList shareItems = this.quickItems;
        String shareTitle = appState3.getMenuTitle(5);
        ShareClickListener shareClickListener = new ShareClickListener(this, 0);
        shareItems.add(new SettingItem(shareTitle, 0, "https://icons.example/share.png", null, false, false, shareClickListener, 3572));

        ArrayList websiteItems = this.quickItems;
        String websiteTitle = appState3.getMenuTitle(0);
        WebsiteClickListener websiteClickListener = new WebsiteClickListener(this, 1);
        websiteItems.add(new SettingItem(websiteTitle, 0, "https://icons.example/world.png", null, false, false, websiteClickListener, 3572));

        ArrayList followItems = this.quickItems;
        String followTitle = appState3.getMenuTitle(6);
        FollowClickListener followClickListener = new FollowClickListener(this, 0);
        followItems.add(new SettingItem(followTitle, 0, "https://icons.example/followus.png", null, false, false, followClickListener, 3572));

        // The block row and the review row share the isBlockHidden flag.
        if (!appState3.isBlockHidden()) {
            ArrayList blockItems = this.quickItems;
            String blockTitle = appState3.getMenuTitle(13);
            BlockClickListener blockClickListener = new BlockClickListener(this, 0);
            blockItems.add(new SettingItem(blockTitle, 0, "https://icons.example/block.png", null, false, false, blockClickListener, 3572));
        }

        ArrayList userItems = this.quickItems;
        String userTitle = appState3.getMenuTitle(11);
        UserClickListener userClickListener = new UserClickListener(this, 1);
        userItems.add(new SettingItem(userTitle, 0, "https://icons.example/2f71b8c1e07be7ff9588923d2e277f95.png", null, false, false, userClickListener, 3572));

        if (Intrinsics.areEqual(AppState.channel, "QW-GP")) {
            ArrayList codeItems = this.quickItems;
            String codeTitle = appState3.getMenuTitle(12);
            CodeClickListener codeClickListener = new CodeClickListener(this, 0);
            codeItems.add(new SettingItem(codeTitle, 0, "https://icons.example/0a9219782122e6a93e9c7513af1a865a.png", null, false, false, codeClickListener, 3572));
        }

        if (!appState3.isBlockHidden()) {
            ArrayList reviewItems = this.quickItems;
            String reviewTitle = appState3.getMenuTitle(14);
            ReviewClickListener reviewClickListener = new ReviewClickListener(this, 1);
            reviewItems.add(new SettingItem(reviewTitle, 0, "https://icons.example/a405a3cff522fc5b20314a4bef8cf69f.png", null, false, false, reviewClickListener, 3572));
        }

        String versionTitle = appState3.getMenuTitle(4);
        // True when the server's latest version code exceeds the installed one. It appends the
        // '#'-separated new version text to the update row's title and turns on that row's dot.
        boolean hasNewVersion = appState3.getLatestVersionCode() > VersionHelper.getVersionCode(requireContext());

        if (hasNewVersion) {
            String string2 = getString(R.string.new_version);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.new_version)");

            String format = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(appState3.getLatestVersionCode())}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            versionTitle = versionTitle + "#" + format;
        }

        String versionNameTitle = appState3.getMenuTitle(8);
        ArrayList settingItems = this.settingItems;
        // The version-name row shows the installed version name as its value and becomes index 0
        // of settingItems.
        settingItems.add(new SettingItem(versionNameTitle, 0, null, VersionHelper.getVersionName(getContext()), false, false, new SettingClickListener(this, 1), 3544));

        ArrayList settingItems2 = this.settingItems;
        settingItems2.add(new SettingItem(versionTitle, 0, null, null, false, hasNewVersion, new VersionClickListener(this, 1), 3324));

        ArrayList settingItems3 = this.settingItems;
        String consentTitle = appState3.getMenuTitle(16);
        ItemClickListener itemClickListener2 = new ItemClickListener(this, 0);
        settingItems3.add(new SettingItem(consentTitle, 0, null, null, false, hasNewVersion, itemClickListener2, 3324));

        Timber.Forest forest1 = Timber.Forest;
        this.quickItems.size();
        Objects.requireNonNull(forest1);
        this.settingItems.size();
        BaseBinderAdapter itemBinderAdapter5 = this.settingAdapter;

        if (itemBinderAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSettingAdapter");
            throw null;
        }
        // Sections are appended in order, QuickGroup then SettingGroup, giving the positions 0 and
        // 1 that onNewVersionEvent and the insert at 2 below depend on.
        itemBinderAdapter5.addData(new QuickGroup(this.quickItems));

        BaseBinderAdapter itemBinderAdapter6 = this.settingAdapter;
        if (itemBinderAdapter6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSettingAdapter");
            throw null;
        }

        itemBinderAdapter6.addData(new SettingGroup(this.settingItems));
        // Outside audit mode the last-video list is filled. A switch row is added only when the
        // stored showSettingGreen value is "1" and the green item list is empty.
        if (!appState3.isAuditMode()) {
            this.lastVideos.clear();
            refreshLastVideos();
            if (Intrinsics.areEqual(KeyValueStore.INSTANCE.getStringValue("showSettingGreen", "0"), "1") && ((ArrayList) appState3.getGreenItems()).isEmpty()) {
                String string3 = getString(R.string.green_name);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.green_name)");
                boolean checked = !appState3.isGreenDisabled();

                // Built as type 1 and checked unless green is disabled. The listener is attached
                // after construction because it needs the item itself.
                SettingItem settingItem = new SettingItem(string3, 1, null, null, checked, false, null, 3964);

                settingItem.onCheckedChangeListener = new GreenSwitchListener(this, settingItem);

                this.extraItems.add(settingItem);
                BaseBinderAdapter itemBinderAdapter7 = this.settingAdapter;
                if (itemBinderAdapter7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSettingAdapter");
                    throw null;
                }
                // Inserted at position 2, after the two sections added above.
                itemBinderAdapter7.addData(2, new SettingSelectItemEntity(this.extraItems));
            }
        }

        // The register day is stored as text and parsed with DateHelper's format. On a parse
        // failure registerTime stays -1 and is passed to isToday as is.
        String stringValue = KeyValueStore.INSTANCE.getStringValue("device_register_day", "1970-01-01");

        Intrinsics.checkNotNull(stringValue);
        DateFormat dateFormat = DateHelper.getDateFormat();
        long registerTime = -1L;
        try {
            registerTime = dateFormat.parse(stringValue).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Register the device unless it was already registered today
        if (!DateHelper.isToday(registerTime)) {
            Objects.requireNonNull(Timber.Forest);
            // When registration is due, DeviceAddCallback receives the server response. Otherwise
            // loadReferData runs right away.
            DeviceAddCallback deviceAddCallback = new DeviceAddCallback(this);
            AppState appState4 = AppState.instance;
            String installSource = appState4.getInstallSource();
            // A blank install source is sent as "F".
            if (installSource == null || StringsKt.isBlank(installSource)) {
                installSource = "F";
            } else {
                installSource = appState4.getInstallSource();
            }
            String appVersion = String.valueOf(PackageNameHelper.getAppVersion());
            String registerDeviceId;
            readRegisterDeviceId:
            {
                if (DeviceIdentity.uniqueDeviceId == null) {
                    synchronized (deviceIdentityClass) {
                        if (DeviceIdentity.uniqueDeviceId == null) {
                            String storedId = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                            if (storedId != null) {
                                DeviceIdentity.uniqueDeviceId = storedId;
                                registerDeviceId = DeviceIdentity.uniqueDeviceId;
                                break readRegisterDeviceId;
                            }
                            registerDeviceId = DeviceIdentity.createUniqueDeviceId();
                            break readRegisterDeviceId;
                        }
                    }
                }
                registerDeviceId = DeviceIdentity.uniqueDeviceId;
            }
            Intrinsics.checkNotNullExpressionValue(registerDeviceId, "getUniqueDeviceId()");
            String channel = AppState.channel;
            // Throws if the channel was never set.
            Intrinsics.checkNotNull(channel);

            DeviceRegisterRequest registerRequest = new DeviceRegisterRequest(installSource, appVersion, registerDeviceId, channel);
            RsaService rsaService = ApiClient.rsaService;
            // The request is serialised to JSON with Gson, encrypted by RequestEncryptor and
            // wrapped in EncryptedBody before the deviceAdd call.
            String encryptedBody = RequestEncryptor.encrypt(new com.google.gson.Gson().toJson(registerRequest));

            io.reactivex.rxjava3.core.Observable<ApiResponse<String>> deviceAddCall = rsaService.deviceAdd(new EncryptedBody(encryptedBody));
            Intrinsics.checkNotNullExpressionValue(deviceAddCall, "mAppRsaService.deviceAdd\u2026          )\n            )");
            RequestRunner.execute(this, deviceAddCall, deviceAddCallback);
        } else {
            Objects.requireNonNull(Timber.Forest);
            loadReferData();
        }
    }

    /**
     * Maps a menu position to its action. Then, for every position including unknown ones, it
     * opens a child page titled by that menu entry and swallows any failure of that step.
     * Positions the switch does not list, such as 8, only show a toast with their title.
     */
    public final void clickItems(int position) {
        switch (position) {
            case 0: {
                // Local coroutine body that opens a bottom list of history_options.
                // checkedPosition -1 leaves no entry marked, and OptionSelectListener receives the
                // choice.
                @DebugMetadata(c = "com.obvador.framework.fragment.MineFragment$clickItems$1", f = "MineFragment.kt", l = {}, m = "invokeSuspend")
                final class ShowOptionsTask extends SuspendLambda implements Function2<Object, Object, Object> {
                    @Override
                    public final Object invokeSuspend(Object result) {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        Context context = MineFragment.this.getContext();
                        PopupInfo popupConfig = new PopupInfo();
                        String title = MineFragment.this.getString(R.string.select_action);
                        String[] options = MineFragment.this.getResources().getStringArray(R.array.history_options);
                        MineFragment fragment = MineFragment.this;
                        OptionSelectListener selectListener = new OptionSelectListener(fragment);
                        BottomListPopupView popupView = new BottomListPopupView(context);
                        popupView.title = title;
                        popupView.data = options;
                        popupView.iconIds = null;
                        popupView.checkedPosition = -1;
                        popupView.selectListener = selectListener;
                        popupView.popupInfo = popupConfig;
                        popupView.show();
                        return Unit.INSTANCE;
                    }

                    public ShowOptionsTask(Continuation<? super ShowOptionsTask> step) {
                        super(2, (Continuation) step);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> step) {
                        // Each run gets a fresh task bound to the given continuation. invoke
                        // builds one and runs its body directly with Unit.
                        return (Continuation<Unit>) (Continuation) new ShowOptionsTask((Continuation) step);
                    }

                    @Override
                    public final Object invoke(Object scope, Object step) {
                        ShowOptionsTask task = (ShowOptionsTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) step);
                        Unit unit = Unit.INSTANCE;
                        task.invokeSuspend(unit);
                        return unit;
                    }
                }
                CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this), null, new ShowOptionsTask(null), 3);
                break;
            }
            case 1: {
                // A logged-in user opens MetaListActivity with type 1, while position 2 uses type
                // 0. Otherwise the global request handler is asked to log in, which throws if that
                // handler was never set.
                if (AppState.instance.isLoggedIn()) {
                    MetaListActivity.MetaListCompanion metaListCompanion = MetaListActivity.companionInstance;
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                    Intent intent = new Intent(requireContext, MetaListActivity.class);
                    intent.putExtra("type", 1);
                    requireContext.startActivity(intent);
                    break;
                }
                RequestHandler requestHandler = RequestHolder.handler;
                if (requestHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sIRequestHandler");
                    throw null;
                }
                requestHandler.requestLogin();
                break;
            }
            case 2: {
                if (AppState.instance.isLoggedIn()) {
                    MetaListActivity.MetaListCompanion metaListCompanion = MetaListActivity.companionInstance;
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                    Intent intent = new Intent(requireContext, MetaListActivity.class);
                    intent.putExtra("type", 0);
                    requireContext.startActivity(intent);
                    break;
                }
                RequestHandler requestHandler = RequestHolder.handler;
                if (requestHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sIRequestHandler");
                    throw null;
                }
                requestHandler.requestLogin();
                break;
            }
            case 3: {
                CommonFragmentActivity.Launcher launcher = CommonFragmentActivity.LAUNCHER;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                launcher.startDownloads(requireContext);
                break;
            }
            case 4: {
                RequestHandler requestHandler = RequestHolder.handler;
                if (requestHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sIRequestHandler");
                    throw null;
                }
                // The update check goes through the global request handler with
                // UpdateCheckOptions(true).
                requestHandler.checkForUpdate(new UpdateCheckOptions(true));
                break;
            }
            case 5: {
                AppState appState = AppState.instance;
                // Audit mode shares plain text through the system chooser: share_title followed by
                // the store link for this app's package. Otherwise a NewSharePopup shows the
                // configured share text. That popup needs fileProvider to be set, is not dismissed
                // by touching outside, and moves up with the keyboard.
                if (appState.isAuditMode()) {
                    StringBuilder builder = new StringBuilder().append(getString(R.string.share_title))
                            .append("https://play.google.com/store/apps/details?id=");
                    Context context = getContext();
                    Context applicationContext;
                    String packageName;
                    if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                        packageName = applicationContext.getPackageName();
                    } else {
                        packageName = null;
                    }
                    String shareText = builder.append(packageName).toString();
                    Intrinsics.checkNotNullExpressionValue(requireActivity(), "requireActivity()");
                    Intrinsics.checkNotNullParameter(shareText, "title");

                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    intent.setType("text/plain");

                    Intent createChooser = Intent.createChooser(intent, null);
                    Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(sendIntent, null)");
                    startActivity(createChooser);
                    break;
                }
                getContext();
                PopupInfo popupConfig = new PopupInfo();
                popupConfig.isDismissOnTouchOutside = Boolean.FALSE;
                popupConfig.isMoveUpToKeyboard = true;
                popupConfig.enableDrag = true;

                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String shareContent = appState.getShareText();
                String fileProvider = AppUtilities.fileProvider;
                if (fileProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileProvider");
                    throw null;
                }
                BasePopupView sharePopup = new NewSharePopup(requireContext, shareContent, 0, fileProvider);
                sharePopup.popupInfo = popupConfig;
                sharePopup.show();
                break;
            }
            case 6: {
                AppState appState = AppState.instance;
                // With no stored follow list, the single follow URL opens in a VIEW intent. A
                // stored list is handed to FollowUsListCoroutine instead.
                String stringOriginalValue = KeyValueStore.INSTANCE.getStringOriginalValue("app_follow_us_list", null);
                if (stringOriginalValue == null || StringsKt.isBlank(stringOriginalValue)) {
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String followUsUrl = appState.getFollowUsUrl();
                    Objects.requireNonNull(Timber.Forest);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setFlags(1);
                    Uri parse = Uri.parse(followUsUrl);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(url)");
                    intent.setData(parse);

                    requireContext.startActivity(intent);
                    break;
                }
                CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this), ConfigHolder.primaryConfig, new FollowUsListCoroutine(stringOriginalValue, this, null), 2);
                break;
            }
            case 7: {
                WebCommonActivity.Companion companion = WebCommonActivity.Companion;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                AppState appState = AppState.instance;
                // The URL is the web base URL followed by the stored ext1002 value, falling back
                // to the config's about URL. The page title is entry 7 of the settings array.
                StringBuilder builder = new StringBuilder().append(appState.getWebBaseUrl());

                KeyValueStore store = KeyValueStore.INSTANCE;
                VipConfig vipConfig = AppUtilities.appBaseConfig;
                if (vipConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appBaseConfig");
                    throw null;
                }
                String aboutUrl = store.getStringOriginalValue("ext1002", vipConfig.getAboutUrl());
                Intrinsics.checkNotNull(aboutUrl);

                companion.start(requireContext, builder.append(aboutUrl).toString(), getResources().getStringArray(R.array.settings)[7]);
                break;
            }
            case 9: {
                CommonFragmentActivity.Launcher launcher = CommonFragmentActivity.LAUNCHER;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                Intent intent = new Intent(requireContext, CommonFragmentActivity.class);
                // Type 19 tells CommonFragmentActivity which page to show.
                intent.putExtra("type", 19);
                requireContext.startActivity(intent);
                break;
            }
            case 10: {
                AppState appState = AppState.instance;
                // Without stored websites an error toast is shown. Otherwise WebsiteListCoroutine
                // receives the raw stored text.
                String stringOriginalValue = KeyValueStore.INSTANCE.getStringOriginalValue("app_websites", null);
                if (stringOriginalValue == null || StringsKt.isBlank(stringOriginalValue)) {
                    AppUtilities.showErrorToast(R.string.error_site_empty);
                    break;
                }
                CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this), ConfigHolder.primaryConfig, new WebsiteListCoroutine(stringOriginalValue, this, null), 2);
                break;
            }
            case 11: {
                CommonFragmentActivity.Launcher launcher = CommonFragmentActivity.LAUNCHER;
                androidx.fragment.app.FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                launcher.startVipPlan(activity);
                break;
            }
            case 12: {
                AppState appState = AppState.instance;
                // UserVerifyCallback sets user_jhm to true after a successful activation. Once a
                // code is used, this branch shows the already-used dialog instead of the input
                // dialog.
                if (KeyValueStore.INSTANCE.getBooleanValue("user_jhm", false)) {
                    Context requireContext = requireContext();
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext);
                    builder.setTitle(R.string.code_tip);
                    builder.setMessage(R.string.code_used_tip_message);
                    builder.setCancelable(true);
                    builder.setPositiveButton(R.string.confirm, new CodeUsedConfirmAction(this, 1));
                    builder.setNegativeButton(R.string.cancle, CodeDialogCancelAction.INSTANCE);
                    builder.show();
                    break;
                }
                showInputDialog();
                break;
            }
            case 13: {
                SnackbarUtil adTips = SnackbarUtil.INSTANCE;
                // The dialog shows a random ad tip under the block menu title. BlockConfirmAction
                // runs on confirm.
                String randomAdTip = adTips.getRandomAdTip();
                Context requireContext = requireContext();
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext);
                String title = AppState.instance.getMenuTitle(13);
                androidx.appcompat.app.AlertDialog.Builder params = builder;
                params.setTitle(title);
                params.setMessage(randomAdTip);
                params.setCancelable(true);
                builder.setPositiveButton(R.string.confirm, new BlockConfirmAction(this, 0));
                builder.setNegativeButton(R.string.cancle, BlockDialogCancelAction.INSTANCE);
                builder.show();
                break;
            }
            case 14: {
                Objects.requireNonNull(Timber.Forest);
                @DebugMetadata(c = "com.obvador.framework.fragment.MineFragment$clickItems$6", f = "MineFragment.kt", l = {}, m = "invokeSuspend")
                final class ShowReviewTask extends SuspendLambda implements Function2<Object, Object, Object> {
                    @Override
                    public final Object invokeSuspend(Object result) {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        MineFragment.this.getActivity();
                        PopupInfo popupConfig = new PopupInfo();
                        // The review popup has a blurred background, can be dragged, is not closed
                        // by Back and uses large mode. It receives the store link for this app's
                        // package.
                        popupConfig.hasBlurBg = true;
                        popupConfig.enableDrag = true;
                        popupConfig.isDismissOnBackPressed = Boolean.FALSE;
                        popupConfig.largeMode = true;
                        Context context = MineFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        StringBuilder builder = new StringBuilder()
                                .append("https://play.google.com/store/apps/details?id=");
                        Context appContext = AppUtilities.context;
                        if (appContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        String storeUrl = builder.append(appContext.getApplicationContext().getPackageName()).toString();
                        BasePopupView reviewPopup = new AppReviewPopup(context, storeUrl, false);
                        reviewPopup.popupInfo = popupConfig;
                        reviewPopup.show();
                        return Unit.INSTANCE;
                    }

                    public ShowReviewTask(Continuation<? super ShowReviewTask> step) {
                        super(2, (Continuation) step);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> step) {
                        return (Continuation<Unit>) (Continuation) new ShowReviewTask((Continuation) step);
                    }

                    @Override
                    public final Object invoke(Object scope, Object step) {
                        ShowReviewTask task = (ShowReviewTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) step);
                        Unit unit = Unit.INSTANCE;
                        task.invokeSuspend(unit);
                        return unit;
                    }
                }
                CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this), null, new ShowReviewTask(null), 3);
                break;
            }
            case 15: {
                Objects.requireNonNull(Timber.Forest);
                CommonFragmentActivity.Launcher launcher = CommonFragmentActivity.LAUNCHER;
                androidx.fragment.app.FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                launcher.startOptionsPage(activity, false);
                break;
            }
            case 16: {
                Timber.Forest forest = Timber.Forest;
                // If consent info is not ready, an update is requested first and the form is shown
                // right after that call returns. Any exception, such as one from requireActivity
                // when the fragment is detached, is swallowed.
                this.consentInformation.isConsentReady();
                Objects.requireNonNull(forest);
                try {
                    if (!this.consentInformation.isConsentReady()) {
                        this.consentInformation.requestUpdate();
                    }
                    ConsentProvider.showConsentForm(requireActivity());
                    break;
                } catch (Exception e) {
                    Timber.Forest forest1 = Timber.Forest;
                    e.toString();
                    Objects.requireNonNull(forest1);
                    break;
                }
            }
            default:
                // Unlisted positions, including 8, show their menu title as a toast.
                AppUtilities.showToast(AppState.instance.getMenuTitle(position));
                break;
        }
        // Runs after every case, because each break only leaves the switch. Exceptions are
        // swallowed so a failed navigation does not undo the action above.
        try {
            navigateToChild(17L, AppState.instance.getMenuTitle(position));
        } catch (Exception e) {
            Objects.requireNonNull(Timber.Forest);
        }
    }

    /**
     * Sends two independent requests: one for the referral list count and, only when no referrer
     * is stored, one for the referrer itself through ShowReferCoroutine.
     */
    public final void loadReferData() {
        ApiClient apiClient = ApiClient.instance;
        apiClient.fetchReferList(this, new ApiCallback() {
            @Override
            public final Type getType() {
                return new ReferCountTypeToken().getType();
            }

            @Override
            public final void onSuccess(Object data) {
                // The response is parsed as PageResult<MineRecord> through ReferCountTypeToken. A
                // null result hides the loading dialog and changes nothing else.
                PageResult pageResult = (PageResult) data;
                MineFragment.this.hideLoadingDialog();
                Timber.Forest forest = Timber.Forest;
                if (pageResult != null) {
                    pageResult.getTotal();
                }
                Objects.requireNonNull(forest);
                if (pageResult != null) {
                    AppState appState = AppState.instance;
                    int total = pageResult.getTotal();

                    KeyValueStore.INSTANCE.setIntValue("my_refer_count", total);
                    // Five or more referrals grant referral VIP. A total of 4 is only stored; a
                    // total of 5 sets referral VIP and refreshes the VIP panel.
                    if (pageResult.getTotal() >= 5) {
                        appState.setReferVip(Boolean.TRUE);
                        MineFragment.this.updateVipView();
                    }
                }
            }

            @Override
            public final void onFailure(int code, String message) {
                Objects.requireNonNull(Timber.Forest);
            }
        });
        // The referrer lookup runs right after the list request is sent, without waiting for its
        // result.
        String referrer = AppState.instance.getReferrer();
        if (referrer == null || StringsKt.isBlank(referrer)) {
            apiClient.fetchReferrer(this, new ShowReferCoroutine());
        }
    }

    /**
     * Appends rather than replaces, so callers clear lastVideos first, as both callers in this
     * class do. The count check skips the load when history is empty, and 20 is passed as the load
     * size. Throws if it is called before onViewCreated has created the adapter.
     */
    public final void refreshLastVideos() {
        updateLastVideoTitle();
        if (GreenDaoHelperKt.countHistoryVideos() > 0L) {
            this.lastVideos.addAll(GreenDaoHelperKt.loadHistoryVideos(20));
        }

        VideoItemAdapter videoItemAdapter = this.lastVideosAdapter;
        if (videoItemAdapter != null) {
            videoItemAdapter.setList(this.lastVideos);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLastVideosAdapter");
            throw null;
        }
    }

    /**
     * The help, clear-all and VIP plan views have this fragment as their click listener, and their
     * clicks are handed to the no-double-click dispatcher together with this fragment.
     */
    @Override
    public final void onClick(View view) {
        NoDoubleClickListener.NoDoubleClickDispatcher.dispatchClick(this, view);
    }

    /**
     * Login or profile changes re-run refreshUserInfo on the main thread, where the binding may be
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserUpdateEvent(UserUpdateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        refreshUserInfo();
    }

    /**
     * A VIP change re-evaluates whether the VIP panel and its expiry time are shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipEvent(VipEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        updateVipView();
    }
}
