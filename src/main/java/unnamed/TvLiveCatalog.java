/*
 * Carries one live-TV catalog row as plain mutable fields: a numeric id, a name, a JSON text and a
 * creation time. Each field has a getter and setter with no checks, so any of them may be null.
 */
package unnamed;

/**
 * Entity of table TV_LIVE_CATALOG_DB: TV live catalog row.
 */
public class TvLiveCatalog extends DbEntity {
    private Long id;
    private String name;
    private String json;
    private Long createTime;

    public TvLiveCatalog() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        // Includes the full json text unabridged, so the output grows with the stored payload.
        return "TvLiveCatalog{id=" + id + ", name=" + name + ", json=" + json + ", createTime=" + createTime + "}";
    }
}
