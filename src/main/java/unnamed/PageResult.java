package unnamed;

/**
 * A backend page as the refer list returns it; same wire shape as PagedResult ({total, pageNo,
 * pageSize, list}).
 */
public class PageResult<T> extends PagedResult<T> {
}
