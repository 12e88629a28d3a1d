/*
 * Holds one delayed task that is cancelled when the app pauses and rescheduled for its remaining
 * time when it resumes. The object registers itself with the app state monitor on construction.
 * setPaused does all its work under the instance lock.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableTaskScheduler implements AppStateListener {
   public final ScheduledExecutorService executor;
   public final TimeSource clock;
   public ScheduledFuture pendingTask;
   public long deadline = -1L;
   public long remainingDelay = -1L;
   public Runnable task = null;
   public boolean paused = false;

   public PausableTaskScheduler(ScheduledExecutorService executor, TimeSource clock) {
      this.executor = executor;
      this.clock = clock;
      AdsServices.instance.appStateMonitor.addListener(this);
   }

   @Override
   public final void setPaused(boolean paused) {
      if (!paused) {
         synchronized(this) {
            if (this.paused) {
               // Only a task cancelled by the pause with time left is rescheduled. E.g. deadline
               // 5000 and pause at clock 3000 give remainingDelay 2000, so the task runs 2000 ms
               // after resume.
               if (this.remainingDelay > 0L && this.pendingTask != null && this.pendingTask.isCancelled()) {
                  this.pendingTask = this.executor.schedule(this.task, this.remainingDelay, TimeUnit.MILLISECONDS);
               }

               this.paused = false;
            }
         }
      } else {
         synchronized(this) {
            // Repeated pause calls return early so remainingDelay is not recomputed.
            if (this.paused) {
               return;
            }

            if (this.pendingTask != null && !this.pendingTask.isDone()) {
               this.pendingTask.cancel(true);
               this.remainingDelay = this.deadline - this.clock.now();
            } else {
               // No live task when paused, so resume will schedule nothing.
               this.remainingDelay = -1L;
            }

            this.paused = true;
         }
      }
   }
}
