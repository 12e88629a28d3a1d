package unnamed;

/** An app event (campaign) as the server lists it: its id and title. */
public class EventEntity {
    private Integer eventId;
    private String title;

    public Integer getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }
}
