/*
 * Status callback whose onResult discards the status it receives.
 */
package unnamed;

public final class NoOpCallback extends com.google.android.gms.common.api.internal.IStatusCallback.Stub {
	@Override
	public final void onResult(com.google.android.gms.common.api.Status statusToStore) {}
}
