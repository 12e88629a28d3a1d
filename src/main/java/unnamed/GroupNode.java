/*
 * A tree node whose getChildNode hands the adapter the current children field itself, so assigning
 * that field changes what an expand shows.
 */
package unnamed;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** A group row of a tree list: its header and its children, null until they are loaded. */
public class GroupNode extends BaseExpandNode {
    public final Header header;
    /**
     * Null means the children are not loaded yet; an empty list means they were loaded and there
     * were none.
     */
    public List<BaseNode> children;

    public GroupNode(Header header, List<BaseNode> children) {
        this.header = header;
        this.children = children;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }

    /** What a group row shows. */
    public interface Header {
        String getTitle();
    }
}
