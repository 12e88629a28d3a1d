/*
 * Abstract source that reports whether it is ready and hands out views by index.
 */
package unnamed;

import android.view.View;

public abstract class ViewSource {
    public abstract boolean isReady();

    public abstract View getViewAt(int i);
}
