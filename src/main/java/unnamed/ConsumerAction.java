/*
 * Acts on its argument in one of two ways, chosen by kind. Kind 0 hands the whole payload to a
 * PayloadReceiver; any other kind sets the payload's value on a ValueReceiver.
 */
package unnamed;

public final class ConsumerAction implements ObjectConsumer {

    public final ValuePayload payload;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {

            case 0:
                ValuePayload surfaceInt = this.payload;
                // An argument of the wrong type for the kind throws ClassCastException.
                PayloadReceiver enkiReviewStart = (PayloadReceiver) obj;
                enkiReviewStart.receive(surfaceInt);
                return;
            default:
                ValuePayload builder = this.payload;
                ((ValueReceiver) obj).setValue(builder.value);
                return;
        }

    }

    public ConsumerAction(ValuePayload payload, int kind) {

        this.kind = kind;
        this.payload = payload;
    }

    public final int kind;
}
