/*
 * Carries one stored TV video row as plain mutable fields: a numeric id, a key, a name, a URL, a
 * JSON text and a creation time. Each field has a getter and setter with no checks, so any of them
 * may be null.
 */
package unnamed;

/**
 * Entity of table TV_VIDEO_DB: TV video row.
 */
public class TvVideo extends DbEntity {
    private Long id;
    private String key;
    private String name;
    private String url;
    private String json;
    private Long createTime;

    public TvVideo() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Prints every field, including the url and the full json text, so the output grows with
        // the stored payload.
        return "TvVideo{id=" + id + ", key=" + key + ", name=" + name + ", url=" + url + ", json=" + json + ", createTime=" + createTime + "}";
    }
}
