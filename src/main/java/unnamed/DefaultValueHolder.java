/*
 * Builder for DefaultValue messages; each constructor starts from DefaultValue's default instance.
 */
package unnamed;

public final class DefaultValueHolder extends MessageBuilder implements MessageOrBuilder {

    public DefaultValueHolder() {
        super(DefaultValue.getDefaultInstance());
    }

    public DefaultValueHolder(BuilderTag defaultInstance) {
        super(DefaultValue.getDefaultInstance());
    }

}
