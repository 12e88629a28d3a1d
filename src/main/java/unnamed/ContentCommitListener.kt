/*
 * commitContent returns true when the listener takes the committed content; opts may be null.
 */
package unnamed

import android.os.Bundle

/** Receives content an input method commits (an image, a GIF); returns whether it was taken. */
interface ContentCommitListener {
    fun commitContent(inputContentInfoCompat: InputContentHolder, flag: Int, opts: Bundle?): Boolean
}
