/*
 * Mutable holder pairing a Session with a token and a name. The two-argument constructor builds a
 * new Session from the params and leaves name null.
 */
package unnamed;

public final class SessionHolder2 {

    public SessionHolder2() {
    }

    public SessionHolder2(SessionParams sessionParams, String token) {
        this.session = new Session(sessionParams);
        this.token = token;
    }

    public String name;
    public Session session;

    public String token;
}
