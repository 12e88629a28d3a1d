/*
 * Keeps a mute flag and a volume level, read under the instance lock, and computes the device's
 * current volume of one stream as a fraction of its maximum.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioHelper {
    public boolean muted;
    public float volume;

    public AudioHelper() {
        muted = false;
        volume = 1.0F;
    }

    /**
     * Example: stream 3 at 7 of 15 gives about 0.467; no AudioManager or a maximum of 0 gives 0.
     */
    public static float getSystemVolumeRatio(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager == null) {
            return 0.0F;
        }
        int maxVolume = audioManager.getStreamMaxVolume(3);
        int currentVolume = audioManager.getStreamVolume(3);
        float volumeRatio = 0.0F;
        if (maxVolume != 0) {
            volumeRatio = (float) currentVolume / (float) maxVolume;
        }
        return volumeRatio;
    }

    public final float getVolume() {
        synchronized (this) {
            // A negative or NaN volume fails the comparison and reads as 1.0.
            return (float) (this.volume >= 0.0F ? 1 : 0) != 0 ? this.volume : 1.0F;
        }
    }

    public final synchronized boolean isMuted() {
        return muted;
    }
}
