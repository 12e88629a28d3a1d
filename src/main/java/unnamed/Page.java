package unnamed;

/**
 * A backend page of records; same wire shape as PagedResult.
 */
public class Page<T> extends PagedResult<T> {
}
