/*
 * A database entity holding one downloadable video's record: identifiers, cover and download URLs,
 * title and summary, an index with its name, duration, total, status, creation time and three
 * extra strings. It has only a no-argument constructor and a full one, plain getters and setters
 * with no checks, and a toString that lists every field.
 */
package unnamed;

public final class DownloadVideo extends DbEntity {
    /**
     * Boxed, so id stays null until assigned, while the int fields type, index and status default
     * to 0 instead.
     */
    private Long id;
    private int type;
    private String key;
    private String videoId;
    private String coverUrl;
    /**
     * Boxed Long, like duration, total and createTime, so each may be null, and unboxing a null
     * one to long throws NullPointerException.
     */
    private Long source;
    private String title;
    private String summary;
    private int index;
    private String indexName;
    private Long duration;
    private Long total;
    private String downloadUrl;
    private String url;
    private int status;
    private Long createTime;
    private String ext;
    private String exta;
    private String extb;

    @Override
    public String toString() {
        // Null references print as null. type is an int, yet it is printed inside single quotes
        // like the string fields.
        return "DownloadVideo{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", key='" + key + '\'' +
                ", videoId='" + videoId + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", source=" + source +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", index=" + index +
                ", indexName='" + indexName + '\'' +
                ", duration=" + duration +
                ", total=" + total +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", url='" + url + '\'' +
                ", status=" + status +
                ", createTime=" + createTime +
                ", ext='" + ext + '\'' +
                ", exta='" + exta + '\'' +
                ", extb='" + extb + '\'' +
                '}';
    }

    /**
     * Arguments are assigned in declared field order. Many neighbouring parameters share a type,
     * String or Long, so swapping two of them still compiles and silently stores values in the
     * wrong fields.
     */
    public DownloadVideo(Long id, int type, String key, String videoId, String coverUrl, Long source, String title, String summary, int index, String indexName, Long duration, Long total, String downloadUrl, String url, int status, Long createTime, String ext, String exta, String extb) {
        this.id = id;
        this.type = type;
        this.key = key;
        this.videoId = videoId;
        this.coverUrl = coverUrl;
        this.source = source;
        this.title = title;
        this.summary = summary;
        this.index = index;
        this.indexName = indexName;
        this.duration = duration;
        this.total = total;
        this.downloadUrl = downloadUrl;
        this.url = url;
        this.status = status;
        this.createTime = createTime;
        this.ext = ext;
        this.exta = exta;
        this.extb = extb;
    }

    /**
     * Leaves every reference field null and every int at 0, for callers that fill the object
     * through setters.
     */
    public DownloadVideo() {
    }

    /**
     * May return null, and auto-unboxing the result to long then throws NullPointerException.
     */
    public Long getId() {
        return this.id;
    }

    public int getType() {
        return this.type;
    }

    public String getKey() {
        return this.key;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public Long getSource() {
        return this.source;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSummary() {
        return this.summary;
    }

    public int getIndex() {
        return this.index;
    }

    public String getIndexName() {
        return this.indexName;
    }

    /**
     * Returns the stored Long as is, possibly null. No unit or range is enforced here.
     */
    public Long getDuration() {
        return this.duration;
    }

    public Long getTotal() {
        return this.total;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Returns 0 when status was never set.
     */
    public int getStatus() {
        return this.status;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public String getExt() {
        return this.ext;
    }

    public String getExta() {
        return this.exta;
    }

    public String getExtb() {
        return this.extb;
    }

    /**
     * Stores the argument without checks, null included.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Any int is accepted, negative values included.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Any int is accepted, and no range of status values is checked here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setExta(String exta) {
        this.exta = exta;
    }

    public void setExtb(String extb) {
        this.extb = extb;
    }

}
