/*
 * Builds protobuf-lite messages; each constructor overload picks the default message the builder
 * starts from, and its argument only selects the overload.
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilder implements MessageOrBuilder {
    public ProtoBuilder() {
        super(BaseProtoMessage.getDefaultInstance());
    }

    public ProtoBuilder(ProtoTag builder) {
        super(ProtoMessage.getDefaultInstance());
    }

    public ProtoBuilder(ExtraProtoTag builder) {
        super(ExtraProtoMessage.getDefaultInstance());
    }
}
