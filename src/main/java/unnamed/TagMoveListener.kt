/*
 * Abstract, with both boxes set per subclass; the target box comes from to() on every tap, so it
 * is resolved late.
 */
package unnamed

import co.lujun.androidtagview.TagContainerLayout
import co.lujun.androidtagview.TagView

/** Tag-box click base of the category picker: a tapped tag moves from its box to another one. */
abstract class TagMoveListener(private val from: TagContainerLayout, private val to: () -> TagContainerLayout) : TagView.OnTagClickListener {
    override fun onTagClick(position: Int, text: String) {
        // A position past the current tags does nothing.
        if (position < 0 || position >= from.tags.size) return
        from.removeTag(position)
        to().addTag(text)
    }

    /**
     * Long presses and cross taps do nothing here.
     */
    override fun onTagLongPressed(text: String) {
    }

    override fun onTagCrossClick(position: Int) {
    }
}
