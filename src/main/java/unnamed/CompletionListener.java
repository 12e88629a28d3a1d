package unnamed;

/**
 * Told when an in-app review task completes.
 */
public interface CompletionListener<T> {
    void onReviewComplete(ReviewTask task);
}
