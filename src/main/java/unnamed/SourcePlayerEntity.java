/*
 * Row object with one boxed counter per player type, keyed by source id, plus getters, setters and
 * a toString that lists every column.
 */
package unnamed;

/**
 * Entity of table SOURCE_PLAYER_DB: Player-type use counts per source (id = source id).
 */
public class SourcePlayerEntity extends DbEntity {
    /**
     * These boxed Longs stay null until set, so readers must tell a missing count apart from zero,
     * or unboxing a null will throw.
     */
    private Long id;
    private Long ijkNum;
    private Long exoNum;
    private Long ex1Num;
    private Long aliNum;
    private Long ex2Num;
    private Long ex3Num;

    /**
     * Empty constructor for building a row field by field through the setters.
     */
    public SourcePlayerEntity() {
    }

    /**
     * Sets all seven columns at once, in declaration order: new SourcePlayerEntity(13L, 1L, 0L,
     * 0L, 0L, 0L, 0L) records one ijkNum use for source 13.
     */
    public SourcePlayerEntity(Long id, Long ijkNum, Long exoNum, Long ex1Num, Long aliNum, Long ex2Num, Long ex3Num) {
        this.id = id;
        this.ijkNum = ijkNum;
        this.exoNum = exoNum;
        this.ex1Num = ex1Num;
        this.aliNum = aliNum;
        this.ex2Num = ex2Num;
        this.ex3Num = ex3Num;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIjkNum() {
        return ijkNum;
    }

    public void setIjkNum(Long ijkNum) {
        this.ijkNum = ijkNum;
    }

    public Long getExoNum() {
        return exoNum;
    }

    public void setExoNum(Long exoNum) {
        this.exoNum = exoNum;
    }

    public Long getEx1Num() {
        return ex1Num;
    }

    public void setEx1Num(Long ex1Num) {
        this.ex1Num = ex1Num;
    }

    public Long getAliNum() {
        return aliNum;
    }

    public void setAliNum(Long aliNum) {
        this.aliNum = aliNum;
    }

    public Long getEx2Num() {
        return ex2Num;
    }

    public void setEx2Num(Long ex2Num) {
        this.ex2Num = ex2Num;
    }

    public Long getEx3Num() {
        return ex3Num;
    }

    public void setEx3Num(Long ex3Num) {
        this.ex3Num = ex3Num;
    }

    @Override
    public String toString() {
        return "SourcePlayerEntity{id=" + id + ", ijkNum=" + ijkNum + ", exoNum=" + exoNum + ", ex1Num=" + ex1Num + ", aliNum=" + aliNum + ", ex2Num=" + ex2Num + ", ex3Num=" + ex3Num + "}";
    }
}
