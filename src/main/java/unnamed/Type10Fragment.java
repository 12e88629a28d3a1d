/*
 * A lazily loaded page whose loadData is empty, so only its bound layout ever shows.
 */
package unnamed;

import com.obvador.framework.databinding.FragmentMovieSiteHelpBinding;

/** CommonFragmentActivity page type 10 (help): the movie-site help text. */
public final class Type10Fragment extends LazyLoadFragment<FragmentMovieSiteHelpBinding> {
    @Override
    public void loadData() {
    }
}
