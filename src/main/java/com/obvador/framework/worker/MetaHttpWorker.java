/*
 * Runs on WorkManager's background thread. doWork reads the type and JSON from the input data,
 * turns type 0 into a HistoryWork and posts it encrypted through the API client, blocking until
 * the reply comes. Missing JSON or an unknown type fails at once. A thrown error or a non-success
 * reply goes through retryOrFail, which returns retry until the attempt limit is reached.
 */
package com.obvador.framework.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import timber.log.Timber;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppState;
import unnamed.EncryptedBody;
import unnamed.HistoryWork;
import unnamed.RequestEncryptor;
import unnamed.RequestHelper;

/**
 * Worker that sends a queued account call to the backend. Input "work_type" picks the call and
 * "work_json" holds its payload as JSON; type 0 adds a watch-history entry (a HistoryWork). A failed
 * call is retried by WorkManager's backoff, up to three attempts.
 */
public final class MetaHttpWorker extends Worker {

    /** Adds a watch-history entry. */
    public static final int TYPE_ADD_HISTORY = 0;

    private static final int MAX_ATTEMPTS = 3;

    public MetaHttpWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Data input = getInputData();
        // A missing type reads as -1, which matches no type and so ends in failure.
        int type = input.getInt("work_type", -1);
        String json = input.getString("work_json");
        // A missing or blank payload fails instead of retrying, because a rerun would read the
        // same input.
        if (json == null || json.trim().isEmpty()) {
            Timber.d("MetaHttpWorker: no work_json");
            return ListenableWorker.Result.failure();
        }
        try {
            if (type == TYPE_ADD_HISTORY) {
                // Parsing sits inside the try, so malformed JSON is caught and retried the same
                // way as a network error.
                return addHistory(new Gson().fromJson(json, HistoryWork.class));
            }
            Timber.d("MetaHttpWorker: unknown work_type %s", type);
            return ListenableWorker.Result.failure();
        } catch (Exception e) {
            Timber.e(e);
            return retryOrFail();
        }
    }

    private ListenableWorker.Result addHistory(HistoryWork work) {
        // The entry is tagged with the app pid, as favourites are, so the history list can filter by it.
        work.setExta(AppState.appPid);
        String body = RequestEncryptor.encrypt(new Gson().toJson(work));
        // blockingFirst waits on this thread for the first reply. An error from the call is thrown
        // here and caught in doWork.
        ApiResponse<Object> response = ApiClient.rsaService.addHistory(new EncryptedBody(body)).blockingFirst();
        if (response.getCode() == RequestHelper.SUCCESS) {
            Timber.d("addHistory done %s", work.getObjectId());
            return ListenableWorker.Result.success();
        }
        Timber.d("addHistory failed %s %s", response.getCode(), response.getMsg());
        return retryOrFail();
    }

    private ListenableWorker.Result retryOrFail() {
        // getRunAttemptCount starts at 0. Runs 0 and 1 give 1 and 2, both below 3, so they retry;
        // run 2 gives 3 and fails, for three runs in all.
        return getRunAttemptCount() + 1 < MAX_ATTEMPTS ? ListenableWorker.Result.retry() : ListenableWorker.Result.failure();
    }
}
