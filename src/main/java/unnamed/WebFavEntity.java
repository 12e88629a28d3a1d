/*
 * Database row for one browser bookmark, with a getter and setter per column; WebFavItemDelegate
 * shows its title or url, and WebFavListFragment lists and deletes these rows.
 */
package unnamed;

/**
 * Entity of table WEB_FAV_DB: a bookmarked web page of the in-app browser.
 */
public class WebFavEntity extends DbEntity {
    /**
     * Boxed, so a new bookmark can have no id yet.
     */
    private Long id;
    /**
     * May be null or blank; the list then shows url in its place.
     */
    private String title;
    /**
     * A null url makes a tap on the row do nothing.
     */
    private String url;
    private String icon;
    /**
     * groupName and groupId are stored separately; nothing here ties one to the other.
     */
    private String groupName;
    private String groupId;
    private Long createTime;
    private String ext;
    private String exta;
    private String extb;

    public WebFavEntity() {
    }

    /**
     * Sets all ten columns, in the same order as the fields are declared.
     */
    public WebFavEntity(Long id, String title, String url, String icon, String groupName, String groupId, Long createTime, String ext, String exta, String extb) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.groupName = groupName;
        this.groupId = groupId;
        this.createTime = createTime;
        this.ext = ext;
        this.exta = exta;
        this.extb = extb;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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
        // Prints only id, title and url, leaving the other columns out of logs.
        return "WebFavEntity{id=" + id + ", title=" + title + ", url=" + url + "}";
    }
}
