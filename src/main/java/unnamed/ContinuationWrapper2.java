/*
 * Keeps the saved state for a suspended deleteStaleFaces call on FaceAlbumRepository and, on
 * resume, re-enters that call with itself so the call continues from the fields stored here.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import java.util.Set;

public final class ContinuationWrapper2 extends ContinuationImpl {
   public Object state;
   public List valueList;
   public Set keySet;
   public int resumeFlags;
   public final FaceAlbumRepository suspendFunction;

   public ContinuationWrapper2(FaceAlbumRepository suspendFunction, ContinuationImpl completion) {
      super(completion);
      this.suspendFunction = suspendFunction;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resumed result is stored before re-entry so that deleteStaleFaces can read it from
      // this object.
      this.state = result;
      this.resumeFlags |= Integer.MIN_VALUE;
      return this.suspendFunction.deleteStaleFaces(null, null, this);
   }
}
