/*
 * Maps one web navigation entry: a name and url under a group, ordered by sort, with a creation
 * time. Fields are boxed and returned as stored, so unlike MovieSite.getGroup, getGroup here can
 * return null.
 */
package unnamed;

/**
 * Entity of table MOVIE_WEB_NAV_DB: Web navigation written from the remote config (type 6).
 */
public class MovieWebNavEntity extends DbEntity {
    private Long id;
    private String group;
    private String name;
    private String url;
    private Integer sort;
    private Long createTime;

    public MovieWebNavEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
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

    /**
     * sort is an Integer and comes back null when it was never set.
     */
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
        return "MovieWebNavEntity{id=" + id + ", group=" + group + ", name=" + name + ", url=" + url + ", sort=" + sort + ", createTime=" + createTime + "}";
    }
}
