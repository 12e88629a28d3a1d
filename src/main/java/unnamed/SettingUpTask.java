/*
 * TimerTask body that runs on the Timer's thread and clears AppState.firstLaunch.
 */
package unnamed;

import java.util.TimerTask;

/** Runs once the main screen has settled: the first launch is over. */
public final class SettingUpTask extends TimerTask {
    @Override
    public void run() {
        AppState.firstLaunch = false;
    }
}
