/*
 * Bridge that forwards each service call to the ServiceImpl held by the delegate. Calls that send
 * data or change settings are posted to the impl as tasks and return at once. Calls that return a
 * string post a fetch task and then wait on a ResultHolder with a bound. The package name and the
 * timestamp are read directly on the calling thread. impl must be a ServiceImpl, or every cast
 * fails.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Objects;

public final class ServiceBridge extends ServiceStub {
    public final BridgeDelegate delegate;

    public ServiceBridge(BridgeDelegate bridgeDelegate) {
        this.delegate = bridgeDelegate;
    }

    @Override // unnamed.ServiceStub
    public final void logMessage(String str) {
        ServiceImpl impl = (ServiceImpl) this.delegate.impl;
        // A null impl fails here with NullPointerException before any task is built.
        Objects.requireNonNull(impl);
        impl.post(new LogTask(impl, str));
    }

    @Override // unnamed.ServiceStub
    public final void showDialog(IObjectWrapper iObjectWrapper, String str, String str2) {
        // A null wrapper becomes a null Activity; otherwise the wrapped object must be an
        // Activity.
        Activity activity = iObjectWrapper != null ? (Activity) ObjectWrapper.unwrap(iObjectWrapper) : null;
        ServiceImpl impl = (ServiceImpl) this.delegate.impl;
        Objects.requireNonNull(impl);
        impl.post(new ShowDialogTask(impl, activity, str, str2));
    }

    @Override // unnamed.ServiceStub
    public final String getPackageName() {
        // Read straight from impl without posting, so it runs on whichever thread called the
        // bridge.
        return ((ServiceImpl) this.delegate.impl).packageName;
    }

    @Override // unnamed.ServiceStub
    public final void trackEvent(String str, String str2, Bundle bundle) {
        ServiceImpl impl = (ServiceImpl) this.delegate.impl;
        Objects.requireNonNull(impl);
        // The last flag passed to the task is always true for calls that come through this bridge.
        impl.post(new TrackTask(impl, str, str2, bundle, true));
    }

    @Override // unnamed.ServiceStub
    public final long getTimestamp() {
        return ((ServiceImpl) this.delegate.impl).getTimestamp();
    }

    @Override // unnamed.ServiceStub
    public final String getUserId() {
        ServiceImpl impl = (ServiceImpl) this.delegate.impl;
        Objects.requireNonNull(impl);
        // The posted task fills this holder; the bound passed to await is 50, a tenth of the 500
        // passed by the token, version and app id fetches.
        ResultHolder resultHolder = new ResultHolder();
        impl.post(new FetchUserIdTask(impl, resultHolder));
        return resultHolder.await(50L);
    }

    @Override // unnamed.ServiceStub
    public final String getToken() {
        ServiceImpl impl = (ServiceImpl) this.delegate.impl;
        Objects.requireNonNull(impl);
        ResultHolder resultHolder = new ResultHolder();
        // Same post-then-wait pattern as getUserId, with a bound of 500.
        impl.post(new FetchTokenTask(impl, resultHolder));
        return resultHolder.await(500L);
    }

    @Override // unnamed.ServiceStub
    public final String getAppVersion() {
        ServiceImpl impl = (ServiceImpl) this.delegate.impl;
        Objects.requireNonNull(impl);
        ResultHolder resultHolder = new ResultHolder();
        impl.post(new FetchVersionTask(impl, resultHolder));
        return resultHolder.await(500L);
    }

    @Override // unnamed.ServiceStub
    public final String getAppId() {
        ServiceImpl impl = (ServiceImpl) this.delegate.impl;
        Objects.requireNonNull(impl);
        ResultHolder resultHolder = new ResultHolder();
        impl.post(new FetchAppIdTask(impl, resultHolder));
        return resultHolder.await(500L);
    }

    @Override // unnamed.ServiceStub
    public final void setPreference(String str) {
        ServiceImpl impl = (ServiceImpl) this.delegate.impl;
        Objects.requireNonNull(impl);
        impl.post(new SetPreferenceTask(impl, str));
    }

    @Override // unnamed.ServiceStub
    public final void sendBundle(Bundle bundle) {
        ServiceImpl impl = (ServiceImpl) this.delegate.impl;
        Objects.requireNonNull(impl);
        impl.post(new BundleTask(impl, bundle));
    }
}
