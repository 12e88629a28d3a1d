/*
 * Builder for SettingsMessage that starts from its default instance; both constructors do the same
 * thing, and the marker is ignored.
 */
package unnamed;

public final class SettingsBuilder extends MessageBuilder implements MessageOrBuilder {
    public SettingsBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }

    public SettingsBuilder(InitMarker marker) {
        super(SettingsMessage.getDefaultInstance());
    }

}
