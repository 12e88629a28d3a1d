/*
 * Holds one watch-time row; all fields are boxed and start null, the getters return exactly what
 * the setters stored, and toString prints every field.
 */
package unnamed;

/**
 * Entity of table STATISTICS_VIDEO: Watch time per source per day; fStatus 1 once reported.
 */
public class StatisticsVideo extends DbEntity {
    private Long id;
    private String day;
    private Long sourceId;
    /**
     * Watched time; no unit is fixed here, and unboxing a null value throws NullPointerException.
     */
    private Long seeTime;
    /**
     * A count kept beside seeTime; the two are stored independently, and neither is derived from
     * the other.
     */
    private Long num;
    private Integer fStatus;
    /**
     * A second status flag, only stored and printed here.
     */
    private Integer wStatus;

    public StatisticsVideo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(Long seeTime) {
        this.seeTime = seeTime;
    }

    public Long getNum() {
        return num;
    }

    public void setNum(Long num) {
        this.num = num;
    }

    public Integer getFStatus() {
        return fStatus;
    }

    public void setFStatus(Integer fStatus) {
        this.fStatus = fStatus;
    }

    public Integer getWStatus() {
        return wStatus;
    }

    public void setWStatus(Integer wStatus) {
        this.wStatus = wStatus;
    }

    @Override
    public String toString() {
        // Nulls print as the word null, e.g. sourceId=null on a fresh instance.
        return "StatisticsVideo{id=" + id + ", day=" + day + ", sourceId=" + sourceId + ", seeTime=" + seeTime + ", num=" + num + ", fStatus=" + fStatus + ", wStatus=" + wStatus + "}";
    }
}
