/*
 * Sends the share-reward request through ApiClient.rsaService. It adapts the caller's
 * WheelCallback into the ApiCallback that RequestHelper.executeAsync drives.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * Second entry to the backend, for callers that use a WheelCallback: the share reward
 * (VIP event "4") through ApiClient's RsaService.
 */
public final class ApiClient2 {
    public static final ApiClient2 instance = new ApiClient2();

    public final void postVipEvent(WheelCallback callback) {
        // uid is read from AppState.uid at the moment of the call.
        Observable<ApiResponse<VipEventEntity>> call = ApiClient.rsaService.postVipEvent("4", AppState.uid);
        // The adapter takes its parse type from the WheelCallback, hands parsed data to the
        // wheel's onSuccess and routes server failures to the wheel's onError.
        RequestHelper.executeAsync(null, call, new ApiCallback<Object>() {
            @Override
            public java.lang.reflect.Type getType() {
                return callback.getType();
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
