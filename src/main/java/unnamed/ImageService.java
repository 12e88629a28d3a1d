package unnamed;

/**
 * Retrofit service for the image host (setting "app_w_ip"); the app calls none of its methods.
 */
public interface ImageService {
}
