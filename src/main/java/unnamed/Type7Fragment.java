/*
 * Shows an address box, filled in advance from the stored "evurl" value, and a confirm button that
 * passes the trimmed text to importSites. importSites fetches the address on a background thread,
 * parses the body as a MovieSite array, and saves each site and files it under its own group. It
 * then returns to the main thread, where any imported site closes the activity; otherwise the
 * button is enabled again and an error toast appears.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.obvador.framework.R;


/**
 * CommonFragmentActivity page type 7 (str_scan_setting), opened from the "my sites" screen (add, or no site yet):
 * imports a site list (sites.json at the stored "evurl", the address WebSourceSearchActivity offers too) into the
 * user's sites, each under its group (stored as its tag too), then returns to the sites screen.
 */
public final class Type7Fragment extends Fragment {
    public EditText urlEdit;
    public TextView importBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        urlEdit = new EditText(inflater.getContext());
        urlEdit.setText(KeyValueStore.INSTANCE.getStringValue("evurl", "https://config.example/share/-/raw/sites.json"));
        importBtn = new TextView(inflater.getContext());
        importBtn.setId(R.id.addTv);
        importBtn.setText(R.string.confirm);
        importBtn.setPadding(24, 24, 24, 24);
        importBtn.setOnClickListener(v -> importSites(urlEdit.getText().toString().trim()));
        layout.addView(urlEdit);
        layout.addView(importBtn);
        return layout;
    }

    /** Fetches the list off the main thread and saves each site (one row a site id); a list that can't be read changes nothing. */
    public void importSites(String url) {
        FragmentActivity activity = requireActivity();
        // Stays disabled until the worker reports back, so a second tap cannot start another
        // import at the same time.
        importBtn.setEnabled(false);
        new Thread(() -> {
            int count = 0;
            // try-with-resources closes the response on every path; a status that is not
            // successful leaves count at 0.
            try (okhttp3.Response response = RetrofitFactory.defaultConfig.newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful()) {
                    MovieSite[] sites = new Gson().fromJson(response.body().string(), MovieSite[].class);
                    for (MovieSite site : sites) {
                        // A site without its own siteId takes its id as siteId before the id is
                        // cleared.
                        if (site.getSiteId() == null) {
                            site.setSiteId(site.getId());
                        }
                        site.setId(null);
                        site.setCreateTime(System.currentTimeMillis());
                        GreenDaoHelperKt.saveMovieSite(site);
                        // the site's group is also its tag (the tags page, type 16, and the chooser's tag filter)
                        GreenDaoHelperKt.saveSiteGroup(site.getGroup(), java.util.Collections.singletonList(site));
                    }
                    count = sites.length;
                }
            } catch (Exception e) {
                // Any failure, such as a parse error or a body that is not an array, is only
                // logged. Sites saved before the failure remain saved, but count stays 0, so the
                // error toast still shows.
                timber.log.Timber.e(e);
            }
            // Copied into an effectively final local so the main-thread lambda can capture it.
            int imported = count;
            activity.runOnUiThread(() -> {
                if (imported > 0) {
                    activity.finish();
                } else {
                    importBtn.setEnabled(true);
                    AppUtilities.showErrorToast(R.string.error_site_empty);
                }
            });
        }).start();
    }
}
