/*
 * Database row for one navigation link, with a getter and setter per column and a toString that
 * lists them all.
 */
package unnamed;

/**
 * Entity of table MATE_WEB_NAV_DB: Web navigation entry (remote list or the asset web_nav.json).
 */
public class WebNavEntity extends DbEntity {
    /**
     * Null until assigned.
     */
    private Long id;
    private String name;
    private String url;
    private String icon;
    private String groupName;
    /**
     * A boxed Integer, so an entry can have no sort value; nothing here orders by it.
     */
    private Integer sort;
    /**
     * A boxed Long, null until set.
     */
    private Long createTime;

    public WebNavEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Prints every column, with null ones shown as "null".
        return "WebNavEntity{id=" + id + ", name=" + name + ", url=" + url + ", icon=" + icon + ", groupName=" + groupName + ", sort=" + sort + ", createTime=" + createTime + "}";
    }
}
