package unnamed;

/**
 * Callback that drops every result it receives.
 */
public final class NoOpCallback extends CallbackStub {
	@Override
	public final void onResult(StatusResult statusToStore) {}
}
