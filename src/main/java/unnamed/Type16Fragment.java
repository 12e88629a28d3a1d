package unnamed;

import com.obvador.framework.databinding.FragmentSiteGroupListBinding;

/** CommonFragmentActivity page type 16: the site group (tag) list, opened from the site list's tag setting. */
public final class Type16Fragment extends LazyLoadFragment<FragmentSiteGroupListBinding> {
    @Override
    public void loadData() {
    }
}
