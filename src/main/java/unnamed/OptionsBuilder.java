/*
 * Builder for OptionsMessage that starts from the message's default instance. setValue calls
 * ensureMutable before changing the message and returns the builder so calls can be chained. The
 * marker constructor behaves like the no-argument one.
 */
package unnamed;

public final class OptionsBuilder extends MessageBuilder implements MessageOrBuilder {
    public OptionsBuilder() {
        super(OptionsMessage.getDefaultInstance());
    }

    public final OptionsBuilder setValue(int value) {
        ensureMutable();
        OptionsMessage.applyValue((OptionsMessage) message, value);
        return this;
    }

    public OptionsBuilder(InitMarker marker) {
        super(OptionsMessage.getDefaultInstance());
    }
}
