/*
 * Suspend lambda that drains a MediaStore image cursor into the caller's list and returns that
 * same list. Each row becomes an ImageItem built from its id, display name, bucket id, bucket name
 * and size, with a content URI under the external images collection. A blank bucket name is
 * replaced by the name of the folder holding the file, or by an empty string. The cursor is closed
 * whether the loop ends normally or by an exception. invoke builds a fresh instance over the same
 * cursor, list and context and runs it straight through, since the body never suspends.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import com.app.imagepickerlibrary.util.CommonUtils;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

@DebugMetadata(
        f = "Extensions.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.app.imagepickerlibrary.ExtensionsKt$getImagesList$2"
)
public final class LoadImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final List<ImageItem> images;
  public final Context context;
  public final Cursor cursor;

  @Override
  public final Object invokeSuspend (Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure (result);
    Cursor cursor = this.cursor;
    // A null cursor leaves the list untouched and returns it as given.
    if (cursor != null) {
      Collection<ImageItem> imageCollection = this.images;
      Context context = this.context;

      try {
        // A missing column throws here, before any row is read; the catch below still closes the
        // cursor.
        int id = cursor.getColumnIndexOrThrow ("_id");
        int name = cursor.getColumnIndexOrThrow ("_display_name");
        int bucketId = cursor.getColumnIndexOrThrow ("bucket_id");
        int bucketName = cursor.getColumnIndexOrThrow ("bucket_display_name");
        int size = cursor.getColumnIndexOrThrow ("_size");

        while (cursor.moveToNext()) {
          long idPath = cursor.getLong (id);
          String namePath = cursor.getString (name);
          long bucketIdPath = cursor.getLong (bucketId);
          String bucketNamePath = cursor.getString (bucketName);
          long sizePath = cursor.getLong (size);

          Uri uriPath = ContentUris.withAppendedId (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idPath);
          Intrinsics.checkNotNullExpressionValue (uriPath, "withAppendedId(MediaStor…EXTERNAL_CONTENT_URI, id)");

          // Fallback for a blank bucket name: a stored file path such as /x/Camera/a.jpg gives
          // "Camera". A bare name like a.jpg has no parent and gives "".
          if (CommonUtils.isEmptyOrBlank (bucketNamePath)) {
            Intrinsics.checkNotNullParameter (context, "<this>");
            String dataColumnPath = CommonUtils.getDataColumnPath (context, uriPath);
            boolean hasDataPath = !CommonUtils.isEmptyOrBlank (dataColumnPath);
            if (hasDataPath) {
              File parentFile = (new File (dataColumnPath)).getParentFile();
              String imagePathName = parentFile != null ? parentFile.getName() : null;
              if (!CommonUtils.isEmptyOrBlank (imagePathName))
                  bucketNamePath = imagePathName;
              else bucketNamePath = "";
            } else bucketNamePath = "";
          } else {
            Intrinsics.checkNotNullExpressionValue (bucketNamePath, "{\n                    bucketName\n                }");
          }

          Intrinsics.checkNotNullExpressionValue (namePath, "name");
          // Rows are appended, so items already in the list stay ahead of the new ones.
          imageCollection.add (new ImageItem (idPath, uriPath, namePath, bucketIdPath, bucketNamePath, sizePath, false));
        }
      } catch (Throwable e) {
        // Rethrows the original failure, and the finally block closes the cursor with that
        // exception passed as the cause.
        try {
          throw e;
        } finally {
          CloseableKt.closeFinally (cursor, e);
        }
      }
      // Normal exit closes the cursor with no cause.
      CloseableKt.closeFinally (cursor, null);
    }

    return images;
  }

  @Override
  public final Continuation<Unit> create (Object value, Continuation<?> completion) {
    // Carries the same cursor, list and context into the new instance, so each invocation fills
    // the shared list again.
    Continuation<Unit> continuation = (Continuation<Unit>) (Continuation) (new LoadImagesCoroutine (cursor, images, context, (Continuation) completion));
    return continuation;
  }

  @Override
  public final Object invoke (Object scope, Object completion) {
    return ((LoadImagesCoroutine) (Object) create (scope, (Continuation) completion)).invokeSuspend (Unit.INSTANCE);
  }

  public LoadImagesCoroutine (Cursor cursor, List<ImageItem> images, Context context, Continuation<? super LoadImagesCoroutine> completion) {
    super (2, (Continuation) completion);
    this.cursor = cursor;
    this.images = images;
    this.context = context;
  }
}
