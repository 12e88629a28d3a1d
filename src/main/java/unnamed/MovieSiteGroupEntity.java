/*
 * Maps one row that links a site, by siteId and name, to a named user group, with sort giving its
 * position. All fields are boxed and the getters return them unchanged, so a null reaches callers
 * as null.
 */
package unnamed;

/**
 * Entity of table MOVIE_SITE_GROUP_DB: Membership of a site in a user site group.
 */
public class MovieSiteGroupEntity extends DbEntity {
    private Long id;
    private String groupName;
    private String name;
    private Long siteId;
    private Integer sort;

    public MovieSiteGroupEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getSiteId() {
        return siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    /**
     * Returned as stored; code that orders by it has to allow for null.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "MovieSiteGroupEntity{id=" + id + ", groupName=" + groupName + ", name=" + name + ", siteId=" + siteId + ", sort=" + sort + "}";
    }
}
