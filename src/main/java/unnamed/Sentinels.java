/*
 * Holds two shared empty instances, one of Sentinels and one of its Result implementation, created
 * once when the class loads.
 */
package unnamed;

public final class Sentinels<R> {
	public static final Sentinels<?> EMPTY_INSTANCE;
	public static final SentinelImpl<?> EMPTY_IMPL_INSTANCE;

public static final class SentinelImpl<R> implements Result<R> {

}

static {
  EMPTY_INSTANCE = new Sentinels<>();
  EMPTY_IMPL_INSTANCE = new SentinelImpl<>();
}
}
