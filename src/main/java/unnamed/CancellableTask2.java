/*
 * Wraps a Runnable so it can be run, cancelled and handed back to a disposer, keeping all state in
 * a three-slot atomic array without locks. Slot 0 holds the disposer, slot 1 the Future from
 * setFuture or a marker, and slot 2 the thread running the task. run, dispose and setFuture each
 * move a slot to a marker by compare-and-set, so whichever reaches a slot first decides the
 * outcome and the others see the marker and back off.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class CancellableTask2 extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, DisposeHandle {
   /**
    * The markers are compared by identity only: completedMarker in slot 0 means dispose notified
    * the disposer, finishedMarker means run ended, and cancelMarker or interruptMarker in slot 1
    * record a dispose without or with interruption.
    */
   public static final Object completedMarker;
   public static final Object cancelMarker;
   public static final Object interruptMarker;
   public static final Object finishedMarker;
   public final Runnable task;

   static {
      completedMarker = new Object();
      cancelMarker = new Object();
      interruptMarker = new Object();
      finishedMarker = new Object();
   }

   public CancellableTask2(Runnable task, Disposer disposer) {
      super(3);
      this.task = task;
      this.lazySet(0, disposer);
   }

   /**
    * If dispose already left a marker, the future is cancelled at once, with interruption only for
    * interruptMarker; once run has finished the future is ignored.
    */
   public final void setFuture(Future future) {
      Object state;
      do {
         state = this.get(1);
         if (state == finishedMarker) {
            return;
         }

         if (state == cancelMarker) {
            future.cancel(false);
            return;
         }

         if (state == interruptMarker) {
            future.cancel(true);
            return;
         }
      } while (!this.compareAndSet(1, state, future));

   }

   @Override
   public final Object call() {
      this.run();
      return null;
   }

   @Override
   public final void dispose() {
      Object finished;
      while (true) {
         Object state = this.get(1);
         finished = finishedMarker;
         if (state == finished) {
            break;
         }

         Object marker = cancelMarker;
         if (state == marker) {
            break;
         }

         Object interrupt = interruptMarker;
         if (state == interrupt) {
            break;
         }

         boolean interruptRunning;
         // A dispose called from the task's own thread must not interrupt that thread, so it
         // records cancelMarker and cancels without interruption.
         if (this.get(2) != Thread.currentThread()) {
            interruptRunning = true;
         } else {
            interruptRunning = false;
         }

         if (interruptRunning) {
            marker = interrupt;
         }

         if (!this.compareAndSet(1, state, marker)) {
            continue;
         }

         // A non-null earlier value can only be the Future stored by setFuture, since every marker
         // case returned above.
         if (state != null) {
            ((Future) state).cancel(interruptRunning);
         }
         break;
      }

      Object parent;
      Object completed;
      // Swapping the disposer for completedMarker means that when dispose races with the end of
      // run, only one of them calls onDisposed.
      do {
         parent = this.get(0);
         if (parent == finished) {
            return;
         }

         completed = completedMarker;
         if (parent == completed || parent == null) {
            return;
         }
      } while (!this.compareAndSet(0, parent, completed));
      ((Disposer) parent).onDisposed(this);
   }

   @Override
   public final void run() {
      Object interrupt = interruptMarker;
      Object cancel = cancelMarker;
      Object completed = completedMarker;
      Object finished = finishedMarker;
      this.lazySet(2, Thread.currentThread());

      try {
         this.task.run();
      } catch (Throwable error) {
         // If reporting the error throws in turn, the same cleanup as a normal finish runs before
         // that new error propagates.
         try {
            CommonUtils2.reportError(error);
         } catch (Throwable reportError) {
            this.lazySet(2, null);
            Object parent = this.get(0);
            if (parent != completed && this.compareAndSet(0, parent, finished) && parent != null) {
               ((Disposer) parent).onDisposed(this);
            }

            Object state;
            do {
               state = this.get(1);
            } while (state != cancel && state != interrupt && !this.compareAndSet(1, state, finished));

            throw reportError;
         }
      }

      this.lazySet(2, null);
      Object parent = this.get(0);
      if (parent != completed && this.compareAndSet(0, parent, finished) && parent != null) {
         ((Disposer) parent).onDisposed(this);
      }

      // Stops on a cancel marker so a dispose that arrived during the run stays recorded;
      // otherwise the slot becomes finishedMarker and later setFuture calls return without storing
      // anything.
      Object state;
      do {
         state = this.get(1);
      } while (state != cancel && state != interrupt && !this.compareAndSet(1, state, finished));

   }
}
