/*
 * Sends an AudioTrack's output to a chosen device. A null PreferredDevice passes null to the
 * track, which clears any earlier preference.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public final class AudioTrackCompat {

    public static void setPreferredDevice(AudioTrack audioTrack, PreferredDevice device) {
        AudioDeviceInfo audioDeviceInfo;
        if (device == null) {
            audioDeviceInfo = null;
        } else {
            audioDeviceInfo = device.deviceInfo;
        }
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }
}
