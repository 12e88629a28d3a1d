/*
 * Plain holder for one vote row, with a getter and setter per column and a toString that prints
 * every field; every column is boxed except type.
 */
package unnamed;

/**
 * Entity of table META_VOTE_DB: Vote row keyed by key; selected holds the user choice.
 */
public class MetaVoteEntity extends DbEntity {
    /**
     * Boxed Long key, null on a new entity until it is set.
     */
    private Long id;
    private String key;
    /**
     * Primitive int, so a fresh entity reports 0 and the column can never be null, unlike coin or
     * id.
     */
    private int type;
    private String title;
    private String votes;
    /**
     * Boxed Integer: it is null when unset, so unboxing it straight into an int throws a
     * NullPointerException.
     */
    private Integer coin;
    private String relyKey;
    private String nextKey;
    /**
     * Null on a new entity until setSelected stores the user's choice.
     */
    private String selected;
    /**
     * Boxed Long; toString prints "null" for it and for every other unset object field.
     */
    private Long createTime;

    public MetaVoteEntity() {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public String getRelyKey() {
        return relyKey;
    }

    public void setRelyKey(String relyKey) {
        this.relyKey = relyKey;
    }

    public String getNextKey() {
        return nextKey;
    }

    public void setNextKey(String nextKey) {
        this.nextKey = nextKey;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "MetaVoteEntity{id=" + id + ", key=" + key + ", type=" + type + ", title=" + title + ", votes=" + votes + ", coin=" + coin + ", relyKey=" + relyKey + ", nextKey=" + nextKey + ", selected=" + selected + ", createTime=" + createTime + "}";
    }
}
