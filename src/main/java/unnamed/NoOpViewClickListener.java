/*
 * A stateless listener whose onClick does nothing, shared as one INSTANCE.
 */
package unnamed;

import android.view.View;

public final class NoOpViewClickListener implements View.OnClickListener {
    public static final     NoOpViewClickListener INSTANCE=new NoOpViewClickListener();

    @Override
    public final void onClick(View view) {
    }
}
