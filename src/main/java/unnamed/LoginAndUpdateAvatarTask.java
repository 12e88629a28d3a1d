/*
 * A hand-written coroutine body: create copies the captured request, fragment and URL into a fresh
 * instance tied to a continuation, invoke builds one and runs invokeSuspend, and invokeSuspend
 * only starts the registerUser call and returns. The rest happens in the callback: a login with a
 * user is saved with the request's password, and its system user, if present, goes with the URL to
 * ProfileImageUpdateTask. Every failure path ends in ProfileFragment.handleUploadFailure.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Avatar upload without a system user: signs in again with the stored phone and password (api/register); the new login is saved, then its system user gets the uploaded image URL (ProfileImageUpdateTask). */
public final class LoginAndUpdateAvatarTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginRequest request;
    public final ProfileFragment fragment;
    public final String imageUrl;

    public LoginAndUpdateAvatarTask(LoginRequest request, ProfileFragment fragment, String imageUrl, Continuation<? super LoginAndUpdateAvatarTask> step) {
        // Arity 2: the scope and the continuation.
        super(2, (Continuation) step);
        this.request = request;
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> step) {
        return (Continuation<Unit>) (Continuation) new LoginAndUpdateAvatarTask(this.request, this.fragment, this.imageUrl, (Continuation) step);
    }

    @Override
    public final Object invoke(Object scope, Object step) {
        return ((LoginAndUpdateAvatarTask) (Object) create(scope, (Continuation) step)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        final ProfileFragment target = this.fragment;
        final String url = this.imageUrl;
        // Read now, because the login response is stored together with this password.
        final String password = this.request.getPasswd();
        ApiClient.instance.registerUser(this.request, target, new ApiCallback<LoginedEntity>() {
            @Override
            public java.lang.reflect.Type getType() {
                return LoginedEntity.class;
            }

            @Override
            public void onSuccess(LoginedEntity entity) {
                if (entity == null || entity.getUser() == null) {
                    ProfileFragment.handleUploadFailure(target);
                    return;
                }
                // Saved before the system-user check, so a new login is kept even when the upload
                // then fails.
                AppState.saveLogin(entity, password);
                UserSysInfo sysUser = entity.getSysUser();
                if (sysUser == null) {
                    ProfileFragment.handleUploadFailure(target);
                    return;
                }
                new ProfileImageUpdateTask(sysUser, url, target).run();
            }

            @Override
            public void onFailure(int code, String message) {
                AppUtilities.showInfoToast(message);
                ProfileFragment.handleUploadFailure(target);
            }
        });
        // Never suspends; returns while the request is still running.
        return Unit.INSTANCE;
    }
}
