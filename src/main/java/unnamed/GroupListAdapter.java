package unnamed;

import com.chad.library.adapter.base.BaseNodeAdapter;

/** Adapter of a tree list of GroupNode and LeafNode rows. */
public abstract class GroupListAdapter extends BaseNodeAdapter {
}
