/*
 * An abstract base for tree-list pages. Its state is the adapter field and a class-wide type
 * value, and its behaviour lives in the two hooks.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A page with a tree list: tapping a group loads its children (once) and expands it, tapping an
 * entry opens it. Subclasses say where children come from and how an entry opens.
 */
public abstract class GroupListFragment extends Fragment {
    /**
     * Static, so one value is shared by every instance and every subclass.
     */
    public static int fragmentType;
    /**
     * Public and never assigned here; whichever code builds the list sets it.
     */
    public GroupListAdapter mAdapter;

    /** Loads the children of a group; called off the main thread. */
    public abstract List<BaseNode> loadChildren(GroupNode group) throws Exception;

    /** Opens the entry at a position of the list. */
    public abstract void openLeaf(int position, LeafNode leaf);
}
