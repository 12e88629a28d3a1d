/*
 * Creates the update manager once, from the context module's context, when the component is built;
 * the supplier then returns that same instance on every call.
 */
package unnamed;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.function.Supplier;

/** The shared in-app update component: hands out Play's AppUpdateManager for its context. */
public final class UpdateComponent {
    public final Supplier<AppUpdateManager> managerProvider;

    public UpdateComponent(AppContextModule contextModule) {
        AppUpdateManager manager = AppUpdateManagerFactory.create(contextModule.context);
        this.managerProvider = () -> manager;
    }
}
