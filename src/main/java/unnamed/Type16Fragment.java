/*
 * Lists the site group names loaded from storage in one adapter and lets the search box narrow
 * them. showGroups reloads the full name list into groups and refilters it with the current box
 * text. filter rebuilds the shown list from groups, so every change goes through groups. A tap
 * acts only when the page received a site argument, and a long press asks for confirmation before
 * deleting a group and reloading.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvador.framework.R;
import com.obvador.framework.databinding.FragmentSiteGroupListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * CommonFragmentActivity page type 16: the site groups (tags) of the user's sites, opened from the all-sites page's
 * tag setting and its "add to group" action. The box filters the names; a long press removes a group; opened with a
 * site ("add to group"), a tap puts that site in the group and closes the page.
 */
public final class Type16Fragment extends LazyLoadFragment<FragmentSiteGroupListBinding> {
    public final BaseQuickAdapter<String, BaseViewHolder> groupAdapter =
            new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder holder, String item) {
                    holder.setText(android.R.id.text1, item);
                }
            };
    /**
     * The full, unfiltered names from the last load; filter always reads from here, so a deletion
     * must reload through showGroups.
     */
    private List<String> groups = new ArrayList<>();

    @Override
    public void onViewCreated(android.view.View root, android.os.Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(groupAdapter);
        // Parsed later as JSON of a MovieSite. A bundle without "site" gives null, which turns off
        // tap-to-add, while no arguments at all makes requireArguments throw.
        String site = requireArguments().getString("site");
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (site != null) {
                // The name comes from the filtered adapter, so while a search word is set, the
                // position refers to the shown list and not to groups.
                GreenDaoHelperKt.saveSiteGroup(groupAdapter.getItem(position),
                        java.util.Collections.singletonList(new com.google.gson.Gson().fromJson(site, MovieSite.class)));
                requireActivity().finish();
            }
        });
        groupAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            String name = groupAdapter.getItem(position);
            new AlertDialog.Builder(requireContext())
                    .setTitle(name)
                    .setMessage(getString(R.string.delete) + "?")
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        GreenDaoHelperKt.deleteMovieSiteGroup(name);
                        showGroups();
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
        getBinding().edtSearch.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                filter(s.toString());
            }
        });
        showGroups();
    }

    private void showGroups() {
        groups = GreenDaoHelperKt.loadMovieSiteGroupNames();
        filter(getBinding().edtSearch.getText() == null ? "" : getBinding().edtSearch.getText().toString());
    }

    private void filter(String word) {
        List<String> shown = new ArrayList<>();
        for (String name : groups) {
            // Case-insensitive substring match on the trimmed word, so a blank word keeps every
            // non-null name; e.g. " Mo " keeps "Movies" and drops "Tv".
            if (name != null && name.toLowerCase().contains(word.trim().toLowerCase())) {
                shown.add(name);
            }
        }
        groupAdapter.setList(shown);
    }
}
