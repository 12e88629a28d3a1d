/*
 * A plain bean for one gift configuration row, with a public no-arg constructor, a getter and
 * setter per column, and a toString that prints every field. The boxed Integer and Long fields can
 * be null when a row leaves them out. Only version is a primitive, so it reads as 0 when unset.
 * The bean holds no logic; GiftItemFactory reads its title and passes the whole entity on inside a
 * GiftItem.
 */
package unnamed;

/**
 * Entity of table GIFT_CONFIG_DB: Gift configuration rows, filled from the asset week_gift.json; giftTimeType 1 weekly, 3 daily.
 */
public class GiftConfigEntity extends DbEntity {
    private Long id;
    private int version;
    /**
     * May be null; GiftItemFactory turns a null title into an empty string for the row.
     */
    private String title;
    private Integer giftTimeType;
    private Integer giftType;
    private Integer getType;
    private Integer unitType;
    private Long gift;
    private String ext;

    public GiftConfigEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Unboxed, so a row without a version reads as 0 rather than null.
     */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getGiftTimeType() {
        return giftTimeType;
    }

    public void setGiftTimeType(Integer giftTimeType) {
        this.giftTimeType = giftTimeType;
    }

    public Integer getGiftType() {
        return giftType;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
    }

    public Integer getGetType() {
        return getType;
    }

    public void setGetType(Integer getType) {
        this.getType = getType;
    }

    public Integer getUnitType() {
        return unitType;
    }

    public void setUnitType(Integer unitType) {
        this.unitType = unitType;
    }

    public Long getGift() {
        return gift;
    }

    public void setGift(Long gift) {
        this.gift = gift;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as "null", so logging a half-filled row does
        // not throw.
        return "GiftConfigEntity{id=" + id + ", version=" + version + ", title=" + title + ", giftTimeType=" + giftTimeType + ", giftType=" + giftType + ", getType=" + getType + ", unitType=" + unitType + ", gift=" + gift + ", ext=" + ext + "}";
    }
}
