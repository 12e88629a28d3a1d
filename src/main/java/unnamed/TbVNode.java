/*
 * Every field is boxed: a fresh instance reads null everywhere, the getters return what the
 * setters stored, and toString prints all five fields.
 */
package unnamed;

/**
 * Entity of table TB_VNODE: Chosen video node per video and source.
 */
public class TbVNode extends DbEntity {
    private Long id;
    private String vid;
    private Long source;
    /**
     * Boxed, so an unset index reads null, not 0, and unboxing it throws.
     */
    private Integer vnodeIndex;
    /**
     * A Long with no unit fixed here.
     */
    private Long createTime;

    public TbVNode() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public Integer getVnodeIndex() {
        return vnodeIndex;
    }

    public void setVnodeIndex(Integer vnodeIndex) {
        this.vnodeIndex = vnodeIndex;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Nulls print as the word null, e.g. vid=null on a fresh instance.
        return "TbVNode{id=" + id + ", vid=" + vid + ", source=" + source + ", vnodeIndex=" + vnodeIndex + ", createTime=" + createTime + "}";
    }
}
