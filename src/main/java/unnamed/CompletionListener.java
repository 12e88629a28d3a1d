package unnamed;

/**
 * Told when an in-app review task (Play's Task) completes.
 */
public interface CompletionListener<T> extends com.google.android.gms.tasks.OnCompleteListener<T> {
}
