/*
 * Runs a ContentResolver query that may take an androidx CancellationSignal. It unwraps that
 * signal to the platform signal, and turns a platform cancellation into the androidx
 * OperationCanceledException.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

public final class CursorQueryHelper {

    public static Cursor query(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, androidx.core.os.CancellationSignal handle) {
        try {
            CancellationSignal signal = null;
            // A null handle makes the query impossible to cancel, and null is passed to the
            // resolver.
            if (handle != null) {
                signal = (CancellationSignal) handle.getCancellationSignalObject();
            }
            return QueryApi.query(contentResolver, uri, projection, selection, selectionArgs, sortOrder, signal);
        } catch (Exception e) {
            // Any exception that is not a cancellation is rethrown unchanged.
            if (e instanceof OperationCanceledException) {
                throw new androidx.core.os.OperationCanceledException();
            }
            throw e;
        }
    }

    public static final class QueryApi {

        public static Cursor query(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal signal) {
            return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, signal);
        }
    }
}
