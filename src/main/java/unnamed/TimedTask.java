/*
 * Runnable base that carries a delay and a scheduler, both public and mutable. The no-argument
 * constructor sets zero delay with Schedulers.STANDARD.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
   public long delayMillis;
   public Scheduler scheduler;

   public TimedTask() {
      StandardScheduler standard = Schedulers.STANDARD;
      this.delayMillis = 0L;
      this.scheduler = standard;
   }

   public TimedTask(long delayMillis, Scheduler scheduler) {
      super();
      this.delayMillis = delayMillis;
      this.scheduler = scheduler;
   }
}
