package unnamed

/**
 * Picker settings: single or multi select, how many images may be picked, the largest size in MB
 * (Float.MAX_VALUE = no limit), the format filter and the compression quality.
 */
data class ImagePickerConfig(
    val multiSelect: Boolean = false,
    val maxCount: Int = Int.MAX_VALUE,
    val maxSize: Float = Float.MAX_VALUE,
    val imageType: ImageType = ImageType.ALL,
    val compressQuality: Int = 100,
)
