/*
 * Turns a consent JSON object into an npa state and passes it, with the object's timestamp, to the
 * wrapped ConsentStore.
 */
package unnamed;

import org.json.JSONObject;

public final class NpaUpdateListener implements ConsentListener {

    public final ControlWrapper wrapper;

    @Override
    public final void onConsent(JSONObject p) {
        long currentTime = p.optLong("timestamp");
        int npaState;
        // npa_reset takes priority over npa: a reset gives -1, npa true gives 1, and anything else
        // gives 0. Missing keys read as false, and a missing timestamp reads as 0.
        if (p.optBoolean("npa_reset")) {
            npaState = -1;
        } else if (p.optBoolean("npa")) {
            npaState = 1;
        } else {
            npaState = 0;
        }

        ((ConsentStore)this.wrapper.delegate).update(npaState, currentTime);
    }

    public NpaUpdateListener(ControlWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
