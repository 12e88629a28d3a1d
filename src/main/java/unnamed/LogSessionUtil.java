/*
 * Copies a player's platform log session id into a codec configuration's MediaFormat under
 * "log-session-id". The LOG_SESSION_ID_NONE value is skipped, so a player without a session leaves
 * the format unchanged.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;

public final class LogSessionUtil {
    public static void setLogSessionId(MediaCodecAdapter.Configuration builder, PlayerId sessionId) {
        LogSessionId platformLogSessionId = sessionId.getLogSessionId();
        if (!platformLogSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            builder.mediaFormat.setString("log-session-id", platformLogSessionId.getStringId());
        }

    }
}
