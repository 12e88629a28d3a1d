/*
 * Combines media from two kinds of input: single items added one at a time, where a later item
 * with an already seen title becomes a backup of the first, and whole groups, which are merged by
 * position. getMediaList uses the groups whenever any exist and then ignores the title map.
 */
package unnamed

class MediaMerger {
    val mediaByTitle = mutableMapOf<String, Media>()
    val groups = mutableListOf<List<Media>>()

    fun add(media: Media) {
        if (mediaByTitle.containsKey(media.title)) {
            val m = mediaByTitle[media.title]
            if (m != null) {
                if (m.backup == null) {
                    m.backup = mutableListOf()
                }
                (m.backup as MutableList<Media>).add(media)
            }
        } else {
            mediaByTitle[media.title] = media
        }
    }

    /**
     * Returns null only when nothing has been added, which also keeps mergeGroups from calling
     * first() on an empty list.
     */
    fun getMediaList(): List<Media>? {
        return if (groups.isNotEmpty()) {
            mergeGroups()
        } else if (mediaByTitle.isNotEmpty()) {
            return mediaByTitle.values.toList()
        } else {
            null
        }
    }

    fun mergeGroups(): List<Media> {
        // Sorting largest first makes the longest group the main one, so no position of any other
        // group lies past its end.
        if (groups.size > 1) {
            groups.sortWith(SizeComparator())
        }
        val main = groups.first()
        // With groups of sizes 3 and 2, main entries 0 and 1 each gain one backup from the other
        // group and entry 2 gains none, plus any backups those items carried.
        for (i in 0..<main.size) {
            val backups = mutableListOf<Media>()
            for (group in groups) {
                val other = group.getOrNull(i)
                if (other != null) {
                    if (other !== main[i]) backups.add(other)
                    if (other.backup != null) {
                        backups.addAll(other.backup!!)
                    }
                    // Clearing carried backups keeps every backup directly on the main entry, so
                    // backups are never nested.
                    other.backup = null
                }
            }
            // The main entry passes on its own backups but is not put in its own list.
            main[i].backup = backups
        }
        return main
    }

    fun addGroup(group: List<Media>?) {
        if (group != null) {
            groups.add(group)
        }
    }

    fun isEmpty(): Boolean {
        return mediaByTitle.isEmpty() && groups.isEmpty()
    }

    private class SizeComparator : Comparator<List<Media>> {
        override fun compare(
            o1: List<Media>,
            o2: List<Media>,
        ): Int {
            // Comparing o2 to o1 gives descending size.
            return o2.size.compareTo(o1.size)
        }
    }
}
