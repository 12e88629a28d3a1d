// Stand-in for Cling's RemoteDevice (DLNA, served by no registry): a renderer on the network. This one
// is a TV of its own: it records each URL it is told to play (SetAVTransportURI + Play).
package org.fourthline.cling.model.meta;

import java.util.ArrayList;
import java.util.List;

public class RemoteDevice extends Device<Object, RemoteDevice, Object> {
    private final List<String> played = new ArrayList<>();

    public RemoteDevice(DeviceDetails details) {
        super(details);
    }

    /** The renderer side of SetAVTransportURI followed by Play. */
    public synchronized void play(String url, String title) {
        played.add(url);
    }

    /** The URLs this renderer was told to play, oldest first. */
    public synchronized List<String> getPlayed() {
        return new ArrayList<>(played);
    }
}
