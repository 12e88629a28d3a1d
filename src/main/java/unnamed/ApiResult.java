package unnamed;

/**
 * Reply envelope of the backend's result-style calls; same wire shape as BaseEntity.
 */
public class ApiResult<T> extends BaseEntity<T> {
}
