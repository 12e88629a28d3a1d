/*
 * Reads one entry from the local history store and copies its fields into a HistoryWork. It posts
 * that entry encrypted with the same call MetaHttpWorker uses and blocks on the reply. An empty
 * store counts as success, while any thrown error or non-success reply ends in retry or failure
 * depending on the attempt count.
 */
package com.obvador.framework.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import java.util.List;

import timber.log.Timber;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppState;
import unnamed.EncryptedBody;
import unnamed.GreenDaoHelperKt;
import unnamed.HistoryVideoDb;
import unnamed.HistoryWork;
import unnamed.RequestEncryptor;
import unnamed.RequestHelper;

/**
 * Work "updateLastHistoryVideo" (enqueued by the profile tab on resume): the newest local history
 * entry is sent to the backend's watch history (addHistory), tagged with the app pid. A failed
 * call is retried by the request's linear backoff.
 */
public final class MetaVideoInfoUpdateWorker extends Worker {
    public MetaVideoInfoUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        List<HistoryVideoDb> latest = GreenDaoHelperKt.loadHistoryVideos(1);
        if (latest.isEmpty()) {
            return Result.success();
        }
        HistoryVideoDb item = latest.get(0);
        HistoryWork work = new HistoryWork();
        // A null video id is sent as an empty string and a null source as 0, so the request never
        // carries nulls for these fields.
        work.setObjectId(item.getVideoId() == null ? "" : item.getVideoId());
        work.setSource(item.getSource() == null ? 0 : item.getSource().intValue());
        work.setTitle(item.getTitle());
        work.setCoverUrl(item.getCoverUrl());
        // The stored exta value goes out as the video JSON, while the request's own exta is
        // replaced with the app pid.
        work.setVideoJson(item.getExta());
        work.setExta(AppState.appPid);
        try {
            String body = RequestEncryptor.encrypt(new Gson().toJson(work));
            ApiResponse<Object> response = ApiClient.rsaService.addHistory(new EncryptedBody(body)).blockingFirst();
            if (response.getCode() == RequestHelper.SUCCESS) {
                return Result.success();
            }
            Timber.d("updateLastHistoryVideo failed %s %s", response.getCode(), response.getMsg());
        } catch (Exception e) {
            Timber.e(e);
        }
        // Runs 0 and 1 retry and run 2 fails, so there are at most three runs. A successful reply
        // returns earlier and never reaches this line.
        return getRunAttemptCount() < 2 ? Result.retry() : Result.failure();
    }
}
