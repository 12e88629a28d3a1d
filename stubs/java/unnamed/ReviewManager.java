package unnamed;

/** Stands in for Play's in-app review manager. */
public interface ReviewManager {
    /** Asks for the review info; its task ends with a ReviewInfo or a ReviewException. */
    ReviewTask requestReviewFlow();
}
