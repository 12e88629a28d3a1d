/*
 * A plain bean for one watch-history row, with a public no-arg constructor, a getter and setter
 * per column, and a toString that prints every field. The boxed Long fields can be null when
 * unset, while index is a primitive int that defaults to 0. Instances carry no logic of their own;
 * whatever code reads or writes the table fills them and reads them back.
 */
package unnamed;

/**
 * Entity of table HISTORY_VIDEO_DB: Watch history row, one per source + video id.
 */
public class HistoryVideoDb extends DbEntity {
    private Long id;
    private String key;
    private String videoId;
    /**
     * A Long here, while HistoryItem and HistoryWork carry source as an Int, so copying between
     * them needs a conversion.
     */
    private Long source;
    private String title;
    private String summary;
    private String coverUrl;
    /**
     * Primitive, so an unset value reads as 0 rather than null.
     */
    private int index;
    private String indexName;
    private String totalIndexName;
    /**
     * Boxed, as are total and createTime, so code that unboxes them must expect null on rows that
     * never set them.
     */
    private Long duration;
    private Long total;
    private Long createTime;
    private String ext;
    private String exta;
    private String extb;

    /**
     * Leaves every field null except index, which starts at 0.
     */
    public HistoryVideoDb() {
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

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getTotalIndexName() {
        return totalIndexName;
    }

    public void setTotalIndexName(String totalIndexName) {
        this.totalIndexName = totalIndexName;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExta() {
        return exta;
    }

    public void setExta(String exta) {
        this.exta = exta;
    }

    public String getExtb() {
        return extb;
    }

    public void setExtb(String extb) {
        this.extb = extb;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as "null", so logging a half-filled row does
        // not throw.
        return "HistoryVideoDb{id=" + id + ", key=" + key + ", videoId=" + videoId + ", source=" + source + ", title=" + title + ", summary=" + summary + ", coverUrl=" + coverUrl + ", index=" + index + ", indexName=" + indexName + ", totalIndexName=" + totalIndexName + ", duration=" + duration + ", total=" + total + ", createTime=" + createTime + ", ext=" + ext + ", exta=" + exta + ", extb=" + extb + "}";
    }
}
