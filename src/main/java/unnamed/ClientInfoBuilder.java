package unnamed;

public final class ClientInfoBuilder extends MessageBuilder implements MessageOrBuilder {
    public ClientInfoBuilder() {
        super(ClientInfo.getDefaultInstance());
    }

    public ClientInfoBuilder(ConstructorMarker marker) {
        super(ClientInfo.getDefaultInstance());
    }
}
