/*
 * Plain holder for one banner row: a no-argument constructor, a getter and setter per column, and
 * a toString that prints every field. All columns are boxed, so any of them, the id included, can
 * be null until it is set.
 */
package unnamed;

/**
 * Entity of table META_BANNER_DB: Banner from the remote config (type 2).
 */
public class MetaBannerEntity extends DbEntity {
    /**
     * Boxed Long row key; it stays null on a fresh entity until a value is assigned.
     */
    private Long id;
    private String bannerId;
    /**
     * Boxed Integer, so a row may carry no type at all; compare with equals, or unbox only after a
     * null check.
     */
    private Integer type;
    private String data;
    private String title;
    private String cover;
    private Long createTime;

    public MetaBannerEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "MetaBannerEntity{id=" + id + ", bannerId=" + bannerId + ", type=" + type + ", data=" + data + ", title=" + title + ", cover=" + cover + ", createTime=" + createTime + "}";
    }
}
