/*
 * Handles the avatar upload's HTTP result for ProfileFragment. A successful response whose JSON
 * holds a non-blank URL at the configured path goes to submitProfile. A failed response, a blank
 * or missing URL, or a network failure goes to reloadProfile.
 */
package unnamed;

import java.io.IOException;

import timber.log.Timber;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UploadCallback implements Callback {
    public final ProfileFragment profileFragment;

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful()) {
                // The whole body is read as a string, and an OkHttp body can be consumed only
                // once.
                String jsonResponse = response.body().string();
                JsonHelper.Companion jsonHelper = JsonHelper.Companion;

                AppState instance = AppState.instance;
                String str = null;
                try {
                    // The JSON path comes from AppState's channel string lookup. If that lookup
                    // throws, str stays null and checkNotNull throws; the outer catch then ends
                    // the call without either follow-up.
                    str = instance.getStringWithChannel("app_ipk", "data.image.url");
                } catch (Exception e) {
                    Timber.Forest forest = Timber.Forest;
                }
                Intrinsics.checkNotNull(str);
                String parsedUrl = jsonHelper.getByPath(jsonResponse, str);
                Timber.Forest forest2 = Timber.Forest;
                if (parsedUrl == null || StringsKt.isBlank(parsedUrl)) {
                    ProfileFragment.reloadProfile(profileFragment);
                } else {
                    ProfileFragment.submitProfile(profileFragment, parsedUrl);
                }

            } else {
                ProfileFragment.reloadProfile(profileFragment);
            }
        } catch (Exception e) {
            Timber.Forest forest3 = Timber.Forest;
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        ProfileFragment.reloadProfile(profileFragment);
    }

    public UploadCallback(ProfileFragment pf) {
        this.profileFragment = pf;

    }

}
