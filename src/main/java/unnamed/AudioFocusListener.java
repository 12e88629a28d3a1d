/*
 * Forwards each audio focus change off the framework callback onto workHandler as a
 * FocusChangeTask that carries this listener and the change code, so the change is handled on that
 * handler's thread.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioController owner;
    public final Handler workHandler;

    public AudioFocusListener(AudioController audioController, Handler handler) {
        this.owner = audioController;
        this.workHandler = handler;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        this.workHandler.post(new FocusChangeTask(this, i));
    }
}
