package unnamed

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** Builders for the content a view receives (clip, link and extras). */
class ClipContent private constructor() {

    interface Builder {
        fun setLinkUri(linkUri: Uri?)
        fun setExtras(extras: Bundle?)
        fun build(): ContentInfoCompat
    }

    open class LegacyBuilder(clip: ClipData, source: Int) : Builder {
        private val builder = ContentInfoCompat.Builder(clip, source)

        override fun setLinkUri(linkUri: Uri?) {
            builder.setLinkUri(linkUri)
        }

        override fun setExtras(extras: Bundle?) {
            builder.setExtras(extras)
        }

        override fun build(): ContentInfoCompat = builder.build()
    }

    /** API 31+: the platform ContentInfo backs the result. */
    class Api31Builder(clip: ClipData, source: Int) : LegacyBuilder(clip, source)
}
