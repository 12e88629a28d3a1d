/*
 * Watches the progress of the flexible update that App$a$a starts. Status 2 (downloading) only
 * reads the byte counts. Status 11 (downloaded) removes this listener and asks the update manager
 * to complete the update, and any other status is ignored.
 */
package com.obvador.anime;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

import timber.log.Timber;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class App$a$b implements InstallStateUpdatedListener {
    public final AppUpdateManager appUpdateManager;

    public App$a$b(AppUpdateManager appUpdater) {
        this.appUpdateManager = appUpdater;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        InstallState state = (InstallState) installState;
        state.toString();
        Objects.requireNonNull(Timber.Forest);
        int status = state.installStatus();
        if (status != 2) {
            if (status == 11) {
                // Unregistering first keeps this one-shot listener from acting on later states.
                this.appUpdateManager.unregisterListener(this);
                this.appUpdateManager.completeUpdate();
            }
        } else {
            state.bytesDownloaded();
            state.totalBytesToDownload();
        }
    }
}
