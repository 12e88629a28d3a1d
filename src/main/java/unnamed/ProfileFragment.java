/*
 * Shows the signed-in user's profile as rows built in code and lets the user replace the avatar. A
 * picked image URI goes to ImageUploadTask, which uploads the file with UploadCallback. On success
 * that callback calls submitProfile with the returned URL, and on failure it calls reloadProfile.
 * submitProfile either updates the stored user record directly or, when there is none, logs in
 * again with the saved credentials first. updateHeader redraws the avatar and nickname from
 * AppState's login entity into views that onViewCreated created.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvador.framework.databinding.FragmentProfileBinding;
import com.obvador.framework.utils.VipHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

public final class ProfileFragment extends LazyLoadFragment<FragmentProfileBinding> implements ImagePickCallback {
    public ImageView avatarView;
    public TextView realnameView;
    /**
     * user and vipUser are read once by the instance initializer when the fragment is constructed.
     * onViewCreated reads these snapshots, so a later login does not show until the fields are set
     * again.
     */
    public AppUser user;
    public AppUser vipUser;

    /**
     * PresenterFactory is the factory given to LazyValue. It calls requireActivity, so it must not
     * run before the fragment is attached.
     */
    public final LazyValue presenter = new LazyValue(new PresenterFactory());
    public static final int DEFAULT_VALUE = 0;

    /**
     * With a sys user in the login entity, it runs ProfileImageUpdateTask at once. Otherwise it
     * needs a non-blank saved username and password, builds a LoginRequest, and launches
     * LoginAndUpdateAvatarTask. If either credential is null or blank, nothing is started.
     */
    public static final void submitProfile(ProfileFragment profileFragment, String imagefinalUrl) {
        Object obj;
        AppState instance = AppState.instance;
        LoginedEntity loginedEntity = instance.getLoginEntity();
        if (loginedEntity != null) {
            obj = loginedEntity.getSysUser();
        } else {
            obj = null;
        }

        Timber.Forest forest = Timber.Forest;
        Objects.toString(obj);

        UserSysInfo userSysInfo = (UserSysInfo) obj;
        if (userSysInfo == null) {
            String userName = instance.getUsername();
            String updatedPassword = instance.getUserPassword();
            String str = updatedPassword;
            if (userName != null && !StringsKt.isBlank(userName)) {
                if (str != null && !StringsKt.isBlank(str)) {
                    MetaPhoneAreaEntity phoneAreaEntity = instance.getPhoneArea();
                    String phoneArea = phoneAreaEntity.getPhone_code();

                    boolean areEqual = Intrinsics.areEqual(phoneArea, "+86");
                    boolean b = false;
                    // The area code is prefixed unless it is +86 or the username already starts
                    // with it, compared case-sensitively because b is false. With code +44,
                    // username 7700900 becomes +447700900; with +86 it stays 7700900.
                    if (!areEqual && !StringsKt.startsWith(userName, phoneArea, b)) {
                        userName = phoneArea + userName;
                    }

                    // Only the password is trimmed; apart from the prefix, the username is sent as
                    // stored.
                    String trim = StringsKt.trim((CharSequence) str).toString();
                    // Cached device id, else the stored one, else a newly created one.
                    String uniqueDeviceId;
                    resolveDeviceId:
                    {
                        // Double-checked locking: the unlocked null test skips the lock once an id
                        // is cached, and the second test inside the lock keeps two threads from
                        // both filling it. A stored KEY_UDID value is cached in the static field;
                        // otherwise the id comes from createUniqueDeviceId.
                        if (DeviceIdentity.uniqueDeviceId == null) {
                            synchronized (DeviceIdentity.class) {
                                if (DeviceIdentity.uniqueDeviceId == null) {
                                    String storedId = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                                    if (storedId != null) {
                                        DeviceIdentity.uniqueDeviceId = storedId;
                                        uniqueDeviceId = DeviceIdentity.uniqueDeviceId;
                                        break resolveDeviceId;
                                    }
                                    uniqueDeviceId = DeviceIdentity.createUniqueDeviceId();
                                    break resolveDeviceId;
                                }
                            }
                        }
                        uniqueDeviceId = DeviceIdentity.uniqueDeviceId;
                    }
                    // Throws if the resolved id is null, before any request is built.
                    Intrinsics.checkNotNullExpressionValue(uniqueDeviceId, "getUniqueDeviceId()");


                    LoginRequest loginRequest = new LoginRequest(userName, trim, uniqueDeviceId, AppState.channel);

                    // The login and the following avatar update run as a coroutine in the scope
                    // CoroutineLauncher derives from this fragment.
                    CoroutineLauncher.launch(CoroutineLauncher.scopeOf(profileFragment), null, new LoginAndUpdateAvatarTask(loginRequest, profileFragment, imagefinalUrl, null), 3);

                }

            }

        } else {
            // No login is needed here, and the task runs synchronously on the calling thread.
            new ProfileImageUpdateTask(userSysInfo, imagefinalUrl, profileFragment).run();
        }
    }

    @Override
    public final void onPickCancelled() {
        Timber.Forest forest = Timber.Forest;
    }

    @Override
    public final void onImagePick(final Uri imageUri) {
        Timber.Forest forest = Timber.Forest;
        Objects.toString(imageUri);

        // The upload runs as a coroutine in the fragment-derived scope, with the picked URI
        // captured in ImageUploadTask.
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(this), null, new ImageUploadTask(imageUri, null), 3);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without a logged-in user, no rows are built and a login is requested through
        // RequestHolder.handler. The logout button and updateHeader are still set up afterwards.
        if (this.user == null) {
            RequestHandler sIRequestHandler = RequestHolder.handler;
            if (sIRequestHandler == null) {
                // An unset handler throws UninitializedPropertyAccessException, so the throw null
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("sIRequestHandler");
                throw null;
            } else {
                sIRequestHandler.requestLogin();
            }
        } else {
            // The avatar row is inflated without a parent and added to the binding's container.
            // avatarView is kept so updateHeader can load the image into it.
            View inflate = getLayoutInflater().inflate(R.layout.include_avatar_row, null);
            avatarView = inflate.findViewById(R.id.avatar);
            inflate.findViewById(R.id.avatar_ly).setOnClickListener(new AvatarRowClickListener(this, 2));
            ((FragmentProfileBinding) getBinding()).container.addView(inflate);
            // Each entry is label|value, and the loop below splits it at the pipe into the label
            // and value views. A value that itself contains a pipe shows only the part before it,
            // and a missing user shows the text null.
            ArrayList<String> data = new ArrayList<>();
            AppUser appUser = user;
            data.add(getString(R.string.user_mobile) + '|' + (appUser != null ? appUser.getMobile() : null));
            AppUser appUser1 = vipUser;
            data.add(getString(R.string.vip_level) + '|' + (appUser1 != null ? Integer.valueOf(appUser1.getVip()) : null));
            // The expiry row is added only for users AppState does not flag as new. getVipExTime
            // is multiplied by 1000L, turning seconds into the milliseconds the formatter takes,
            // in long arithmetic.
            if (!AppState.instance.isNewUser()) {
                String str = getString(R.string.vip_expire_time);
                long time = VipHelper.INSTANCE.getVipExTime() * 1000L;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                String format = sdf.format(time);
                Intrinsics.checkNotNullExpressionValue(format, "formatter.format(time)");
                data.add(str + "|" + format);
            }
            for (String str : data) {
                View infoRow = getLayoutInflater().inflate(R.layout.item_text, null);

                TextView titleView = infoRow.findViewById(R.id.labelTv);
                Intrinsics.checkNotNullExpressionValue(str, "item");
                titleView.setText((CharSequence) StringsKt.split(str, new String[]{"|"}, false, 0).get(0));
                ((TextView) infoRow.findViewById(R.id.nameTv)).setText((CharSequence) StringsKt.split(str, new String[]{"|"}, false, 0).get(1));
                ((FragmentProfileBinding) getBinding()).container.addView(infoRow);
            }
            // The nickname row's value view is kept in realnameView so updateHeader can fill it;
            // it stays empty until then.
            View nameRow = getLayoutInflater().inflate(R.layout.item_text, null);
            ((TextView) nameRow.findViewById(R.id.labelTv)).setText(getString(R.string.nickname));
            realnameView = nameRow.findViewById(R.id.nameTv);
            nameRow.setOnClickListener(new NameRowClickListener(this, 2));
            ((FragmentProfileBinding) getBinding()).container.addView(nameRow);
            // The change-password row shows > as its value and passes clicks to
            // ExtraRowClickListener.
            View extraRow = getLayoutInflater().inflate(R.layout.item_text, null);
            ((TextView) extraRow.findViewById(R.id.nameTv)).setText(">");
            ((TextView) extraRow.findViewById(R.id.labelTv)).setText(getString(R.string.change_password));
            extraRow.setOnClickListener(new ExtraRowClickListener(this, 1));
            ((FragmentProfileBinding) getBinding()).container.addView(extraRow);
        }
        ((FragmentProfileBinding) getBinding()).btnLogout.setOnClickListener(new DownloadButtonClickListener(this, 3));
        // Called last, so the header is filled after every row exists.
        updateHeader();
    }

    @Override
    public final void loadData() {
    }

    /**
     * Reads the sys user from the login entity on each call, so it shows whatever AppState holds
     * now rather than the user field. The avatar loads only when both a sys user and avatarView
     * exist.
     */
    public final void updateHeader() {
        String svsResObt;
        LoginedEntity loginedEntity = AppState.instance.getLoginEntity();
        UserSysInfo userSysInfoInterface;
        if (loginedEntity != null) {
            userSysInfoInterface = loginedEntity.getSysUser();
        } else {
            userSysInfoInterface = null;
        }

        Timber.Forest forest = Timber.Forest;
        Objects.toString(userSysInfoInterface);

        UserSysInfo userSysInfo = userSysInfoInterface;
        if (userSysInfo != null && this.avatarView != null) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
            // The options are set as the manager's defaults, so the load below uses disk cache
            // strategy ALL and circle crop. The default avatar drawable shows until the image
            // arrives.
            requestManager.applyDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).circleCrop());
            requestManager.load(userSysInfo.getAvatar()).placeholder(R.drawable.user_avatar_default).into(this.avatarView);
        }

        boolean z = true;
        if (userSysInfo != null) {
            svsResObt = userSysInfo.getRealname();
        } else {
            svsResObt = null;
        }

        // z stays true only for a non-null, non-blank real name. For abc the nickname view shows
        // abc >, while null, empty or spaces give just " >".
        if (svsResObt == null || StringsKt.isBlank(svsResObt)) {
            z = false;
        }

        if (z) {
            if (this.realnameView != null) {
                String realName;
                if (userSysInfo != null) {
                    realName = userSysInfo.getRealname();
                } else {
                    realName = null;
                }
                if (realName != null) {
                    realName = Strings.concat(realName, " >");
                }
                this.realnameView.setText(realName);
            }
        } else if (this.realnameView != null) {
            this.realnameView.setText(" >");
        }
    }

    /** Closes the upload's loading dialog (ProfileImageUpdateTask). */
    public final void hideLoading() {
        hideLoadingDialog();
    }

    /** Draws the header again from the stored user (after its avatar or name changed). */
    public final void refreshData() {
        updateHeader();
    }

    /** A failed avatar update: the loading dialog closes and the header stays as stored. */
    public static final void handleUploadFailure(ProfileFragment profileFragment) {
        reloadProfile(profileFragment);
    }

    /**
     * UploadCallback calls this for each failed or empty upload result, and handleUploadFailure
     * forwards here as well.
     */
    public static final void reloadProfile(ProfileFragment profileFragment) {
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(profileFragment), null, new ReloadProfileTask(profileFragment, null), 3);
    }

    /**
     * Converts the picked URI to a file and starts the upload. An exception in either step ends
     * the upload as a failed one.
     */
    private final class ImageUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
        private final Uri uri;

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure, before any dialog is shown.
            ResultKt.throwOnFailure(obj);

            showLoadingDialog("正在上传数据，请稍等...", false);
            try {
                // toFile accepts only file-scheme URIs and otherwise throws
                // IllegalArgumentException, which the catch turns into handleUploadFailure.
                File file = androidx.core.net.UriKt.toFile(uri);
                ApiClient apiClient = ApiClient.instance;
                Intrinsics.checkNotNullExpressionValue(file, "file");
                // The upload's result is handled by UploadCallback, not in this body.
                ApiClient.uploadImage(file, new UploadCallback(ProfileFragment.this));
            } catch (Exception e) {
                Timber.Forest.e(e);
                handleUploadFailure(ProfileFragment.this);
            }

            return Unit.INSTANCE;

        }

        ImageUploadTask(Uri imageUri, Continuation cont) {
            super(2, cont);
            this.uri = imageUri;
        }

        @Override
        public final Continuation create(Object obj, Continuation cont) {
            // Makes a fresh task with the same URI, bound to the given continuation, so each
            // launch runs its own copy; the first argument is not used.
            return new ImageUploadTask(uri, cont);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Runs that fresh copy with Unit as its resume value.
            return ((ImageUploadTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

    }


    /**
     * Supplies the ImagePickHelper, with this fragment as its callback and the fragment's
     * activity. requireActivity throws IllegalStateException when the fragment is not attached, so
     * invoke must run only while it is attached.
     */
    private final class PresenterFactory extends Lambda implements Function0 {


        @Override
        public final Object invoke() {

            ProfileFragment profileFragment = ProfileFragment.this;
            Intrinsics.checkNotNullParameter(profileFragment, "<this>");
            androidx.fragment.app.FragmentActivity requireActivity = profileFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            return new ImagePickHelper(profileFragment, requireActivity);

        }

        PresenterFactory() {
            super(0);
        }
    }


    {
        // Runs at construction, before any view exists. user comes from the login entity and is
        // null when nobody is logged in; vipUser comes from AppState.currentUser.
        Object defaultUser;
        AppState app = AppState.instance;
        LoginedEntity loginEntity = app.getLoginEntity();
        if (loginEntity != null) {
            defaultUser = loginEntity.getUser();
        } else {
            defaultUser = null;
        }
        this.user = (AppUser) defaultUser;
        this.vipUser = AppState.currentUser;

    }
}
