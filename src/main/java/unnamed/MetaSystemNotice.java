/*
 * Plain holder for one notice row, with a getter and setter per column and a toString of them all;
 * MetaUsersCallback creates these from fetched messages.
 */
package unnamed;

/**
 * Entity of table META_SYSTEM_NOTICE: System notice row; isRead 0 unread, 1 read.
 */
public class MetaSystemNotice extends DbEntity {
    /**
     * Copied from the source message's id, so a message already stored as a notice is found by
     * dao.load and is not inserted twice.
     */
    private Long id;
    private String title;
    private String content;
    /**
     * MetaUsersCallback never sets it, so the notices it creates have a null url.
     */
    private String url;
    private Integer isRead;
    private Long createTime;

    public MetaSystemNotice() {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "MetaSystemNotice{id=" + id + ", title=" + title + ", content=" + content + ", url=" + url + ", isRead=" + isRead + ", createTime=" + createTime + "}";
    }
}
