/*
 * Format filter enum; ALL is its only value.
 */
package unnamed

/**
 * Image format filter of the picker; ALL adds no mime-type clause to the media query.
 */
enum class ImageType {
    ALL
}
