/*
 * A shared, stateless dialog click listener whose onClick does nothing, for buttons that need a
 * listener but no action.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
