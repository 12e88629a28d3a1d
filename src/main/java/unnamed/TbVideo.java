/*
 * Holds one video row, filled in one of two ways: the fourteen-argument constructor sets every
 * field at once, and the empty one leaves them to the setters. Every getter returns its field as
 * stored, and toString lists all fourteen fields.
 */
package unnamed;

/**
 * Data model for one video entry; the Long fields may be null, and int fields default to 0 through
 * the empty constructor.
 */
public final class TbVideo extends DbEntity {
    /**
     * The arguments follow field order; vid and id are both String, so swapping them still
     * compiles and silently mixes up the keys.
     */
    public TbVideo(String vid, Long createTime, String id, Long source, int videoIndex, int vip, String indexTitle, Long position, String cover, String title, String summary, String exs1, String exs2, int isUseCoin) {
        this.vid = vid;
        this.createTime = createTime;
        this.id = id;
        this.source = source;
        this.videoIndex = videoIndex;
        this.vip = vip;
        this.indexTitle = indexTitle;
        this.position = position;
        this.cover = cover;
        this.title = title;
        this.summary = summary;
        this.exs1 = exs1;
        this.exs2 = exs2;
        this.isUseCoin = isUseCoin;
    }

    /**
     * A text key kept beside id; this class never relates the two.
     */
    private String vid;
    /**
     * A Long with no unit fixed here; it may be null.
     */
    private Long createTime;
    private String id;
    /**
     * Boxed, so it may be null, and unboxing it to long throws NullPointerException.
     */
    private Long source;
    private int videoIndex;
    private int vip;
    private String indexTitle;
    private Long position;
    private String cover;
    private String title;
    private String summary;
    /**
     * Free text slots; this class gives exs1 and exs2 no format of its own.
     */
    private String exs1;
    private String exs2;
    private int isUseCoin;
    @Override
    public String toString() {
        // Text fields are single-quoted but Long fields are not, so a null title prints
        // title='null' while a null position prints position=null.
        final StringBuilder sb = new StringBuilder("TbVideo{");
        sb.append("vid='").append(vid).append('\'');
        sb.append(", createTime=").append(createTime);
        sb.append(", id='").append(id).append('\'');
        sb.append(", source=").append(source);
        sb.append(", videoIndex=").append(videoIndex);
        sb.append(", vip=").append(vip);
        sb.append(", indexTitle='").append(indexTitle).append('\'');
        sb.append(", position=").append(position);
        sb.append(", cover='").append(cover).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", summary='").append(summary).append('\'');
        sb.append(", exs1='").append(exs1).append('\'');
        sb.append(", exs2='").append(exs2).append('\'');
        sb.append(", isUseCoin=").append(isUseCoin);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Leaves every reference null; values then arrive one by one through the setters.
     */
    public TbVideo() {
    }

    public String getCover() {
        return cover;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getExs1() {
        return exs1;
    }

    public String getExs2() {
        return exs2;
    }

    public String getId() {
        return id;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    /**
     * Returns an int, so callers need no null check here, unlike getPosition.
     */
    public int getIsUseCoin() {
        return isUseCoin;
    }

    /**
     * May return null; assigning the result to a primitive long throws NullPointerException.
     */
    public Long getPosition() {
        return position;
    }

    public Long getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }

    public int getVideoIndex() {
        return videoIndex;
    }

    public int getVip() {
        return vip;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setExs1(String exs1) {
        this.exs1 = exs1;
    }

    public void setExs2(String exs2) {
        this.exs2 = exs2;
    }

    /**
     * Sets id only; vid stays as it was.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public void setIsUseCoin(int isUseCoin) {
        this.isUseCoin = isUseCoin;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets vid only; id stays as it was.
     */
    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVideoIndex(int videoIndex) {
        this.videoIndex = videoIndex;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

}
