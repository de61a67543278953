/*
 * A one-shot gate: threads block in awaitOpen or awaitOpenTimeout until some thread calls open,
 * and after that every wait returns at once. All three methods synchronize on the gate. The
 * notifyAll in open wakes each waiter, and each waiter rechecks the flag in a loop.
 */
package unnamed;

import android.os.SystemClock;

public final class BlockingGate {
   public final Clock2 clock;
   public boolean opened;

   public BlockingGate() {
      this(Clock2.DEFAULT);
   }

   public BlockingGate(Clock2 clock) {
      this.clock = clock;
   }

   /**
    * Waits with no time limit. An interrupt does not end the wait; it is recorded and set again on
    * the thread once the gate is open.
    */
   public final synchronized void awaitOpen() {
      boolean interrupted = false;

      while(!this.opened) {
         try {
            this.wait();
         } catch (InterruptedException e) {
            interrupted = true;
         }
      }

      if (interrupted) {
         Thread.currentThread().interrupt();
      }
   }

   public final synchronized boolean awaitOpenTimeout(long timeoutMs) {
      boolean interrupted;
      // A zero or negative timeout does not wait at all and just reports the current state.
      if (timeoutMs <= 0L) {
         interrupted = this.opened;
         return interrupted;
      } else {
         long now = SystemClock.elapsedRealtime();
         long end = timeoutMs + now;
         // The deadline overflowed, so wait without one.
         if (timeoutMs + now < now) {
            this.awaitOpen();
            return this.opened;
         } else {
            interrupted = false;

            // The time left is worked out again after each wake. For example, with an end of 1500
            // and a wake at 1200, the loop waits 300 ms more.
            while(!this.opened && now < end) {
               try {
                  this.wait(end - now);
               } catch (InterruptedException e) {
                  interrupted = true;
               }

               now = SystemClock.elapsedRealtime();
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }

            return this.opened;
         }
      }
   }

   public final synchronized boolean open() {
      if (this.opened) {
         return false;
      } else {
         this.opened = true;
         this.notifyAll();
         return true;
      }
   }
}
