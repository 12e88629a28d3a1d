/*
 * Builder seeded with PayloadMessage's default instance; the AccessMarker argument is ignored.
 */
package unnamed;

public final class MessageBuilder2 extends MessageBuilder implements LiteMessageOrBuilder
{
  public MessageBuilder2() {
    super(PayloadMessage.getDefaultInstance());
  }

  public MessageBuilder2(AccessMarker marker) {
    super(PayloadMessage.getDefaultInstance());
  }
}
