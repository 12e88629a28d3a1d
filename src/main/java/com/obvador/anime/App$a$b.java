package com.obvador.anime;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

import timber.log.Timber;

import unnamed.StateUpdateListener;
import unnamed.UpdateManager;

public final class App$a$b implements StateUpdateListener {
    public final UpdateManager appUpdateManager;

    public App$a$b(UpdateManager appUpdater) {
        this.appUpdateManager = appUpdater;
    }

    @Override
    public final void onStateUpdated(Object installState) {
        InstallState state = (InstallState) installState;
        state.toString();
        Objects.requireNonNull(Timber.Forest);
        int status = state.installStatus();
        // Status 11 removes this listener before completing the update, so it acts once; status 2
        // only reads values; other statuses are ignored.
        if (status != 2) {
            if (status == 11) {
                this.appUpdateManager.unregisterListener(this);
                this.appUpdateManager.completeUpdate();
            }
        } else {
            state.a();
            state.e();
        }
    }
}
