/*
 * Extends a BaseEvent with an initially empty child list and a PropertyState. It reads typed
 * values from the inherited properties: the sequence number, the session id, and whether NT and
 * NTS mark a property-change event. Missing properties yield null or false.
 */
package unnamed;

import java.util.ArrayList;

public final class SequenceWrapper extends BaseEvent {
    public final ArrayList children;
    public final PropertyState state;

    public SequenceWrapper(BaseEvent baseEvent, PropertyState propertyState) {
        super(baseEvent);
        this.children = new ArrayList();
        this.state = propertyState;
    }

    public final SequenceNumber getSequence() {
        PropertyKey property = this.properties.get(PropertyKey.Type.SEQ, SeqProp.class);
        if (property != null) {
            SequenceNumber sequenceNumber = (SequenceNumber) property.value;
            return sequenceNumber;
        }
        return null;
    }

    public final String getSessionId() {
        PropertyKey property = this.properties.get(PropertyKey.Type.SID, SessionIdProp.class);
        if (property != null) {
            String str = (String) property.value;
            return str;
        }
        return null;
    }

    /**
     * True only when NT is present with a non-null value and NTS is present and equals
     * NtsType.PROPCHANGE.
     */
    public final boolean isPropChangeEvent() {
        PropertyKey property = this.properties.get(PropertyKey.Type.NT, NtProp.class);
        PropertyKey property2 = this.properties.get(PropertyKey.Type.NTS, NtsProp.class);
        return (property == null || property.value == null || property2 == null || !((NtsType) property2.value).equals(NtsType.PROPCHANGE)) ? false : true;
    }

    /**
     * Appends the sequence value after the base text and the SEQUENCE label, or the word null when
     * no SEQ property exists.
     */
    @Override
    public final String toString() {
        StringBuilder sb;
        sb = new StringBuilder().append(super.toString()).append(" SEQUENCE: ");
        SequenceNumber sequence = getSequence();
        return sb.append(sequence != null ? sequence.getValue() : null).toString();
    }
}
