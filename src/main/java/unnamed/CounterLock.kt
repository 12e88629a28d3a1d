package unnamed

import java.util.concurrent.Semaphore

/** A lock that admits a fixed number of holders at once. */
class CounterLock(permits: Int) : Semaphore(permits)
