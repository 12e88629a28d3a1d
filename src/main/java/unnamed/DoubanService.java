package unnamed;

/**
 * Retrofit service for movie.douban.com; the app calls none of its methods.
 */
public interface DoubanService {
}
