/*
 * Holds a lookup key, a JSON text payload and a creation time; the fields are boxed, so each can
 * be null until set, and every accessor reads or writes its field with no checks.
 */
package unnamed;

/**
 * Entity of table QUICK_VIDEO_DB: Quick video row.
 */
public class QuickVideo extends DbEntity {
    private Long id;
    private String key;
    /**
     * Kept as raw JSON text; this class never parses it.
     */
    private String jsonString;
    private Long createTime;

    public QuickVideo() {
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
        // Prints the whole JSON payload, so the log line grows with the stored text.
        return "QuickVideo{id=" + id + ", key=" + key + ", jsonString=" + jsonString + ", createTime=" + createTime + "}";
    }
}
