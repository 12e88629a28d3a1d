/*
 * Handles the result of a Play in-app update query. It branches on the reported availability and
 * ends the loading indicator for checks the user started. It tells the user when there is no
 * update or the check failed, and it starts a flexible update flow when an update is available.
 * App's checkForUpdate passes it as the success callback, and it registers the install listener
 * with the update manager before it starts the flow.
 */
package com.obvador.anime;

import android.app.Activity;

import java.util.Objects;

import timber.log.Timber;

import unnamed.AppState;
import unnamed.AppUtilities;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.UpdateCheckOptions;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

public final class App$a$a extends Lambda implements Function1 {
    public final App$a$b installListener;
    public final AppUpdateManager appUpdateManager;
    public final App this$0;
    public final UpdateCheckOptions defUpdate;

    public App$a$a(UpdateCheckOptions defUpdate, App app, AppUpdateManager appUpdateManager, App$a$b installListener) {
        super(1);
        this.defUpdate = defUpdate;
        this.this$0 = app;
        this.appUpdateManager = appUpdateManager;
        this.installListener = installListener;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        Objects.requireNonNull(Timber.Forest);
        if (this.defUpdate.userInitiated) {
            this.this$0.hideLoading();
        }
        // The availability codes follow the Play Core values: 0 unknown, 1 no update, 2 update
        // available, 3 a developer-triggered update already in progress. Only checks the user
        // started get visible feedback.
        int availability = updateInfo.updateAvailability();
        if (availability != 0) {
            if (availability != 1) {
                if (availability != 2) {
                    if (availability != 3 && this.defUpdate.userInitiated) {
                        this.this$0.hideLoading();
                    }
                } else {
                    if (this.defUpdate.userInitiated) {
                        this.this$0.hideLoading();
                    }
                    Number number = updateInfo.clientVersionStalenessDays();
                    (number != null ? number : -1).intValue();
                    // The update flow needs a foreground activity; without one, no update starts
                    // and the listener stays unregistered.
                    Activity currentActivity = AppState.INSTANCE.getTopActivity();
                    if (currentActivity != null) {
                        AppUpdateManager manager = this.appUpdateManager;
                        // The listener is registered first so that download state changes reach
                        // App$a$b, which unregisters it once the download has finished.
                        manager.registerListener(this.installListener);
                        manager.startUpdateFlow(updateInfo, currentActivity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
                    }
                }
            } else if (this.defUpdate.userInitiated) {
                this.this$0.hideLoading();
                AppUtilities.showShortMessageToast(this.this$0.getString(R.string.already_latest_version));
            }
        } else if (this.defUpdate.userInitiated) {
            this.this$0.hideLoading();
            AppUtilities.showInfoToast(this.this$0.getString(R.string.network_error));
        }
        return Unit.INSTANCE;
    }
}
