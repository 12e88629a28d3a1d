/*
 * Reads from Play services whether the advertising ID is a fake one meant for debug logging and
 * stores that flag in DebugLoggingState. Any lookup failure is logged and counted as false, so the
 * task always ends with debug logging marked enabled.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

public final class AdDebugLoggingTask extends BaseTask {
  public final Context context;

  public AdDebugLoggingTask (Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    boolean isAdIdFake;
    Exception e;

    try {
      // lets the catch below name this checked exception
      if (false) {
        throw (UnavailableException) null;
      }
      isAdIdFake = AdvertisingIdClient.getIsAdIdFakeForDebugLogging (context);
    } catch (IOException | IllegalStateException | RepairableFailureException | UnavailableException ex) {
      e = ex;
      Logger.error("Fail to get isAdIdFakeForDebugLogging", e);
      isAdIdFake = false;
    }

    // Both fields change under one lock, so a reader holding LOCK never sees enabled set next to a
    // stale adIdFake.
    synchronized (DebugLoggingState.LOCK) {
      DebugLoggingState.enabled = true;
      DebugLoggingState.adIdFake = isAdIdFake;
    }

    Logger.info("Update ad debug logging enablement as " + isAdIdFake);
  }
}
