/*
 * Abstract view of a screen that exposes its activity, title, URL and navigator.
 */
package unnamed;

import android.app.Activity;

public abstract class ScreenContext {

    public abstract Activity getActivity();

    public abstract String getTitle();

    public abstract String getUrl();

    public abstract Navigator getNavigator();
}
