/*
 * Builds a MediaStore image query from the current UI state's size limit and image type, newest
 * images first. The query runs on the caller's context, while the cursor is turned into ImageItem
 * objects on the IO dispatcher. It then clears the selection, emits a selection-change signal and
 * publishes the images as a Success load state.
 */
package unnamed

import android.app.Application
import android.os.Build
import android.provider.MediaStore
import unnamed.ImagePickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.Locale

internal suspend fun ImagePickerViewModel.MediaStoreFetchCoroutine() {
    // 获取状态快照
    val state = uiState.value

    val selection = StringBuilder()
    val selectionArgs = mutableListOf<String>()

    // Float.MAX_VALUE means no size limit, so no size clause or argument is added.
    if (state.maxSize != Float.MAX_VALUE) {
        selection.append("${MediaStore.Images.Media.SIZE} <= ?")
        // Rounds to two decimals; 1.234 becomes 1.23, stored as "1230000" bytes. String.format
        // uses Locale.ROOT, so the decimal separator is always a dot; on failure the fallback
        // truncates to whole units.
        val size = try {
            val formatted = String.format(Locale.ROOT, "%.2f", state.maxSize)
            formatted.toFloat().toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            state.maxSize.toInt().toDouble()
        }
        // 转为字节数，保持整数
        selectionArgs.add((size * 1e6).toLong().toString())
    }
    if (state.imageType != ImageType.ALL) {
        // The joiner is added only when a size clause exists, which keeps the clauses and their
        // arguments in the same order.
        if (selection.isNotEmpty()) selection.append(" and ")
        selection.append("${MediaStore.Images.Media.MIME_TYPE} =?")
        // The MIME argument is the enum name, lowercased, after an image/ prefix.
        selectionArgs.add(
            "image/${state.imageType.name.lowercase(Locale.getDefault())}",
        )
    }


    // 选择要返回的列
    val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.SIZE
    )


    // 排序方式
    val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

    val context = getApplication<Application>().applicationContext

    // 查询 Uri
    val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    val cursor = context.contentResolver.query(
        collection,
        projection,
        selection.toString(),
        selectionArgs.toTypedArray(),
        sortOrder
    )

    // 使用协程迁移耗时操作到背景线程
    val images =  withContext(Dispatchers.IO) {
        LoadImagesCoroutine(cursor,ArrayList<ImageItem>(),context, null).invoke(this, null) as List<ImageItem>
    }

    // Earlier selections are dropped before the new list is published, and observers of the
    // selection flow are told about the change.
    selectedImages.clear()
    selectionChangedFlow.emit(true)

    loadStateFlow.update {
        UiState.Success(images)
    }

}
