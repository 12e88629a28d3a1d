/*
 * Wraps an Entry as a tree-list node; getChildNode returns null rather than a list, so nothing can
 * be expanded beneath it.
 */
package unnamed;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** An entry row of a tree list, without children. */
public class LeafNode extends BaseNode {
    public final Entry entry;

    public LeafNode(Entry entry) {
        this.entry = entry;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    /** What an entry row shows. */
    public interface Entry {
        String getTitle();
    }
}
