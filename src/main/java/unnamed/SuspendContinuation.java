/*
 * Continuation for the suspending PhotoDownloadWorker.downloadWithRetry call. Its fields keep the
 * state and values that must survive a suspension, and invokeSuspend re-enters that method with
 * this object.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public int flags;
   public Object resultValue;
   public int state;
   public final PhotoDownloadWorker launcher;
   public String name;
   public int count;
   public int index;
   public DownloadState owner;
   public RequestParams result;

   public SuspendContinuation(PhotoDownloadWorker launcher, ContinuationImpl completion) {
      super(completion);
      this.launcher = launcher;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.resultValue = value;
      // Mark as resumed and re-enter the suspending call
      this.flags |= 0x80000000;
      // Passes null and zero arguments because the values needed after resuming are kept in this
      // object's fields.
      return this.launcher.downloadWithRetry(null, null, null, 0, 0, this);
   }
}
