/*
 * Holds one movie site as a database row, serving through SiteBean both as a remote site list item
 * and as a user site entry. Most fields are boxed and may be null. getQuality turns a null quality
 * into 0 and getGroup turns a null group into an empty string, while toString prints the raw
 * stored values.
 */
package unnamed;

/**
 * Entity of table MOVIE_SITE_DB: Movie site: the remote site list item (id = source id, name, top) and the user site row (siteId, quality, group).
 */
public class MovieSite extends DbEntity implements SiteBean {
    private Long id;
    private Long siteId;
    private String name;
    private boolean top;
    /**
     * Nullable: both null and 0 read back as 0 through getQuality.
     */
    private Integer quality;
    private String group;
    private Long createTime;

    public MovieSite() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSiteId() {
        return siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The field is primitive, so a site is not top unless set.
     */
    public boolean getTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /** 0 (not working) when unset. */
    public int getQuality() {
        return quality == null ? 0 : quality;
    }

    public void setQuality(Integer quality) {
        this.quality = quality;
    }

    /** The group the site was listed under ("" when none). */
    public String getGroup() {
        return group == null ? "" : group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /** Remote site list flags: a site that offers no feature (home) listing, or no search. */
    private boolean noFeature;
    private boolean noSearch;

    /**
     * Both flags are false unless assigned, and nothing in this class assigns them.
     */
    public boolean noFeature() {
        return noFeature;
    }

    public boolean noSearch() {
        return noSearch;
    }

    @Override
    public String toString() {
        // Prints the stored quality and group, so a missing value shows as null here even though
        // the getters return 0 and an empty string.
        return "MovieSite{id=" + id + ", siteId=" + siteId + ", name=" + name + ", top=" + top + ", quality=" + quality + ", group=" + group + ", createTime=" + createTime + "}";
    }
}
