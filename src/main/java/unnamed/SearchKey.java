/*
 * Plain entity with boxed fields, so any of them may be null. SearchHistoryManager orders rows by
 * createTime, newest first, and skips null or blank keys.
 */
package unnamed;

/**
 * Entity of table SEARCH_KEY: Search history row.
 */
public class SearchKey extends DbEntity {
    private Long id;
    private String key;
    private Long createTime;

    public SearchKey() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Debug text only; unset fields print as null.
        return "SearchKey{id=" + id + ", key=" + key + ", createTime=" + createTime + "}";
    }
}
