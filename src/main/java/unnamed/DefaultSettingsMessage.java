/*
 * Builder whose constructors both start from SettingsFactory.create(); the options argument of the
 * second constructor is not used.
 */
package unnamed;

public final class DefaultSettingsMessage extends MessageLiteBuilderBase implements MessageLiteOrBuilder {
    public DefaultSettingsMessage() {
        super(SettingsFactory.create());
    }

    public DefaultSettingsMessage(SettingsOptions options) {
        super(SettingsFactory.create());
    }
}
