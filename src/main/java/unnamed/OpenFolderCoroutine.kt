/*
 * Emits a folder's images into the view model's photo flow, suspending until accepted.
 */
package unnamed

// 协程包装方法
suspend fun openFolder(viewModel: ImagePickerViewModel, folder: Folder) {
    viewModel.photosFlow.emit(folder.images)
}
