/*
 * Plain database row for the play configuration: the boxed fields stay null until set, and
 * toString lists every column for logging.
 */
package unnamed;

/**
 * Entity of table VIDEO_PLAY_CONFIG: Row 1 holds the play config string and its extension string.
 */
public class VideoPlayConfig extends DbEntity {
    private Long id;
    /**
     * The play config text, stored as given; this class does not parse it.
     */
    private String config;
    private String exStr;
    /**
     * A boxed Long, so null means no time was recorded.
     */
    private Long createTime;

    public VideoPlayConfig() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getExStr() {
        return exStr;
    }

    public void setExStr(String exStr) {
        this.exStr = exStr;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "VideoPlayConfig{id=" + id + ", config=" + config + ", exStr=" + exStr + ", createTime=" + createTime + "}";
    }
}
