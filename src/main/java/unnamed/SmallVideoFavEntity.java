/*
 * Row object for short-video favourites, with a getter and setter per column and a toString that
 * prints every column, including jsonString in full.
 */
package unnamed;

/**
 * Entity of table SMALL_VIDEO_FAV_DB: Short-video favourite; type 0 channel, 1 media.
 */
public class SmallVideoFavEntity extends DbEntity {
    /**
     * All columns are boxed types, so an unset field reads as null rather than 0. The class has
     * only a no-argument constructor, so rows are filled field by field through the setters.
     */
    private Long id;
    private String key;
    /**
     * 0 marks a channel and 1 a media item; other values pass through unchecked.
     */
    private Integer type;
    private Long source;
    private String jsonString;
    private Long createTime;

    public SmallVideoFavEntity() {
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "SmallVideoFavEntity{id=" + id + ", key=" + key + ", type=" + type + ", source=" + source + ", jsonString=" + jsonString + ", createTime=" + createTime + "}";
    }
}
