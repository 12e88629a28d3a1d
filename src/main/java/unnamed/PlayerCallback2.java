/*
 * Binder callback interface through which a player reports codes, messages, status, warnings,
 * errors, results, progress, volume, requests, pairing tokens and lifecycle events such as ready,
 * pause, resume, stop and close.
 */
package unnamed;

import android.os.IInterface;

public interface PlayerCallback2 extends IInterface {

    void onCode(int i, String str);

    void onMessage(String str);

    void onEvent(StatusInfo status);

    void onStop();

    void onWarning(ErrorInfo error);

    void onResult(ResultInfo result);

    void onProgress(int progress);

    void onBuffer();

    void onSkip();

    void onRefresh();

    void onVolume(int progress);

    void onFinish();

    void onReady();

    void onClose();

    void onPause();

    void onPrepare();

    void onRequest(RequestInfo request, String token);

    void onUpdate();

    void onResume();

    void onError(ErrorInfo error);

    void onPair(String token, String message);
}
