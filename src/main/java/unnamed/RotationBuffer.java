/*
 * A media input buffer with an added mutable elapsedTime, passing the replacement mode to its
 * superclass.
 */
package unnamed;

public final class RotationBuffer extends MediaInputBuffer {
   public long elapsedTime;

   public RotationBuffer(int replacementMode) {
      super(replacementMode);
   }
}
