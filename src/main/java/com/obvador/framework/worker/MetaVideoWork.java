/*
 * Only stores the wall-clock time of its run under ck_day_time and always succeeds; it reads and
 * changes no other state.
 */
package com.obvador.framework.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.KeyValueStore;

/** The daily player check: records the day it ran ("ck_day_time") so the player screens enqueue it once a day. */
public final class MetaVideoWork extends Worker {
    public MetaVideoWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // This is wall-clock time, so changing the device clock shifts the value that later reads
        // see.
        KeyValueStore.setLongValue("ck_day_time", System.currentTimeMillis());
        return Result.success();
    }
}
