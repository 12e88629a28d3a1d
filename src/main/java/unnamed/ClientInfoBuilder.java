/*
 * Message builder for ClientInfo; both constructors start it from the shared ClientInfo default
 * instance, and the marker argument is ignored.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClientInfoBuilder extends MessageBuilder implements MessageOrBuilder {
    public ClientInfoBuilder() {
        super(ClientInfo.getDefaultInstance());
    }

    public ClientInfoBuilder(DefaultConstructorMarker marker) {
        super(ClientInfo.getDefaultInstance());
    }
}
