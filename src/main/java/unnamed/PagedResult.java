/*
 * Counts default to 0, the list starts empty, and there are no setters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a backend list: {total, pageNo, pageSize, list}.
 */
public class PagedResult<T> {
    private int total;
    private int pageNo;
    private int pageSize;
    private List<T> list = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<T> getList() {
        // A null list yields a fresh empty list that is not stored, so adding to it changes
        // nothing here.
        return list == null ? new ArrayList<>() : list;
    }
}
