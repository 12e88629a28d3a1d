package unnamed;

import android.media.metrics.LogSessionId;

import java.util.Objects;

/**
 * Adds the platform log session id to the codec format.
 */
public final class LogSessionUtil {
    public static void setLogSessionId(CodecConfiguration builder, PlayerSessionId sessionId) {
        SessionIdInfo sessionIdWrapper = sessionId.info;
        // Throws when the session has no info object.
        Objects.requireNonNull(sessionIdWrapper);
        LogSessionId platformLogSessionId = sessionIdWrapper.logSessionId;
        // The NONE id is skipped, so the format key is set only for a real session.
        if (!platformLogSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            builder.mediaFormat.setString("log-session-id", platformLogSessionId.getStringId());
        }

    }
}
