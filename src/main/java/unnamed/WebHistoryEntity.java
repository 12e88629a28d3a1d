/*
 * Database row for one visited page; recordPage fills in the url, the title and the visit time,
 * and toString prints every column.
 */
package unnamed;

/**
 * Entity of table MATE_WEB_HISTORY_DB: In-app browser history row.
 */
public class WebHistoryEntity extends DbEntity {
    /**
     * Null until a value is assigned.
     */
    private Long id;
    private String title;
    /**
     * The page's address as the browser reported it; it is not checked or normalised here.
     */
    private String url;
    private String icon;
    /**
     * Milliseconds since the epoch when set by recordPage; boxed, so null until set.
     */
    private Long createTime;

    public WebHistoryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "WebHistoryEntity{id=" + id + ", title=" + title + ", url=" + url + ", icon=" + icon + ", createTime=" + createTime + "}";
    }
}
