/*
 * Lifecycle contract for a transport session: start with parameters, reset, pause, resume, flush,
 * stop, cancel, close, plus reads of mode, state, timeout, config, activity and name.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketException;

public interface TransportSession extends SessionComponent {
    /**
     * Declared to throw SocketException, so callers starting a session must handle socket setup
     * failures.
     */
    void startSession(SessionParams sessionParams) throws SocketException;

    void resetSession();

    void close() throws IOException;

    int getMode();

    TransportConfig getConfig();

    int getTimeout();

    void setConfig(TransportConfig config);

    int getState();

    void flush();

    void pause();

    void resume();

    boolean isActive();

    void stop();

    void cancel();

    String getName();
}
