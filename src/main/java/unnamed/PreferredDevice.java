/*
 * Immutable wrapper of one AudioDeviceInfo, set in the constructor and never changed.
 */
package unnamed;

import android.media.AudioDeviceInfo;

/**
 * The audio output device an audio track should route to.
 */
public final class PreferredDevice {
    public final AudioDeviceInfo deviceInfo;

    public PreferredDevice(AudioDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
