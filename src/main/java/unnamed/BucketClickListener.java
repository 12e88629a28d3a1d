/*
 * Handles a dialog click by opening a new chooser screen for the bucket picked by position.
 * Because which indexes both bucketIds and titles, the two arrays must be parallel and hold at
 * least which + 1 entries.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.obvador.framework.activity.MediaStoreChooserActivity;

public final class BucketClickListener implements DialogInterface.OnClickListener {

    public final Integer[] bucketIds;
    public final String[] titles;
    public final MediaStoreChooserActivity activity;

    public BucketClickListener(MediaStoreChooserActivity activity, Integer[] bucketIds, String[] titles) {
        this.activity = activity;
        this.bucketIds = bucketIds;
        this.titles = titles;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        MediaStoreChooserActivity activity = this.activity;
        Integer[] bucketIds = this.bucketIds;
        String[] titles = this.titles;

        // The new activity gets this activity's subtitles plus the chosen bucket id and title, and
        // it is started with request code 0 so its result comes back here.
        Intent intent = new Intent(activity, MediaStoreChooserActivity.class);
        intent.putExtra("SUBTITLES", activity.subtitles);
        intent.putExtra("BUCKET_ID", bucketIds[which]);
        intent.putExtra("TITLE", titles[which]);
        activity.startActivityForResult(intent, 0);
    }
}
