/*
 * Builds the tab page in code and wires it once the view exists: onCreateView stacks a TabLayout
 * over a ViewPager that takes the remaining height, and onViewCreated reads the titles once and
 * gives the pager an adapter whose count is the number of titles and whose pages come from
 * getItem.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * A page of tabs: a tab strip over a pager; subclasses give the page titles and the fragment of each page.
 */
public abstract class BaseTabFragment extends Fragment {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    /** The fragment shown on page {@code position}. */
    public abstract Fragment getItem(int position);

    /** The tab titles, one per page, in page order. */
    public abstract List<String> getTitles();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new TabLayout(inflater.getContext());
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(inflater.getContext());
        // FragmentPagerAdapter adds its pages into the container by its id, so the pager needs
        // one.
        viewPager.setId(android.R.id.primary);
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final List<String> titles = getTitles();
        // The child fragment manager ties the pages to this fragment; with this behavior only the
        // visible page is resumed and the others stop at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return BaseTabFragment.this.getItem(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Called after the adapter is set so the tabs are built from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
}
