/*
 * Plain holder for one message row, with a getter and setter per column and a toString that prints
 * them all; every column is boxed and may be null. MetaUsersCallback turns each fetched message
 * into a system notice, copying author into its title and body into its content.
 */
package unnamed;

/**
 * Entity of table META_MESSAGE: User message / feedback row; isRead 0 unread, 1 read.
 */
public class MetaMessage extends DbEntity {
    /**
     * MetaUsersCallback looks up an existing notice by this id before inserting; with a null id
     * the lookup is skipped and a notice is always inserted.
     */
    private Long id;
    private String uid;
    private String pid;
    private String sessionId;
    private String body;
    private String author;
    private Integer contentType;
    private Integer isRead;
    /**
     * When null, MetaUsersCallback stamps the notice with System.currentTimeMillis(), so there it
     * is read as epoch milliseconds.
     */
    private Long createTime;

    public MetaMessage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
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
        return "MetaMessage{id=" + id + ", uid=" + uid + ", pid=" + pid + ", sessionId=" + sessionId + ", body=" + body + ", author=" + author + ", contentType=" + contentType + ", isRead=" + isRead + ", createTime=" + createTime + "}";
    }
}
