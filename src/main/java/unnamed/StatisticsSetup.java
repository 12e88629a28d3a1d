/*
 * Holds one counter row; every field is boxed, so a fresh instance reads null everywhere, and
 * toString lists all seven fields in declaration order.
 */
package unnamed;

/**
 * Entity of table STATISTICS_SETUP: UI action counter per day, name and child name; fStatus 1 once reported.
 */
public class StatisticsSetup extends DbEntity {
    /**
     * Row key; it stays null until setId is called.
     */
    private Long id;
    private String day;
    private String name;
    private String childName;
    /**
     * The count; unboxing a null num into long arithmetic throws NullPointerException.
     */
    private Long num;
    private Integer fStatus;
    /**
     * A second status flag; this class only stores and prints it and gives it no meaning.
     */
    private Integer wStatus;

    public StatisticsSetup() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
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
        // Nulls print as the word null, e.g. an unset num shows num=null.
        return "StatisticsSetup{id=" + id + ", day=" + day + ", name=" + name + ", childName=" + childName + ", num=" + num + ", fStatus=" + fStatus + ", wStatus=" + wStatus + "}";
    }
}
