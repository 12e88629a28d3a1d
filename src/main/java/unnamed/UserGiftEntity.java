/*
 * Carries one stored gift row as plain mutable fields: a numeric id, a key, a gift id and two
 * Integer fields, received and exia. Each field has a getter and setter with no checks.
 */
package unnamed;

/**
 * Entity of table USER_GIFT_DB: Gift state of the user for a day or week key; received 1 once taken.
 */
public class UserGiftEntity extends DbEntity {
    private Long id;
    private String key;
    private Long giftId;
    /**
     * A boxed Integer, so an unset value is null rather than 0, and unboxing it throws.
     */
    private Integer received;
    private Integer exia;

    public UserGiftEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getGiftId() {
        return giftId;
    }

    public void setGiftId(Long giftId) {
        this.giftId = giftId;
    }

    public Integer getReceived() {
        return received;
    }

    public void setReceived(Integer received) {
        this.received = received;
    }

    public Integer getExia() {
        return exia;
    }

    public void setExia(Integer exia) {
        this.exia = exia;
    }

    @Override
    public String toString() {
        return "UserGiftEntity{id=" + id + ", key=" + key + ", giftId=" + giftId + ", received=" + received + ", exia=" + exia + "}";
    }
}
