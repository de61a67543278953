/*
 * A growable buffer of short samples: count marks the used prefix of samples, snapshot copies just
 * that prefix into a ShortSamples, and ensureCapacity enlarges the array.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ShortSampleBuffer extends SampleBufferBase {
   public short[] samples;
   public int count;

   @Override
   public final Object snapshot() {
      short[] var1 = Arrays.copyOf(this.samples, this.count);
      Intrinsics.checkNotNullExpressionValue(var1, "copyOf(...)");
      return new ShortSamples(var1);
   }

   @Override
   public final void ensureCapacity(int segmentCount) {
      if (this.samples.length < segmentCount) {
         // Growth doubles the length unless more is requested: with length 8, a request of 10
         // gives 16 and a request of 20 gives 20. Existing samples are kept and new slots start at
         // 0.
         int var2 = this.samples.length * 2;
         if (segmentCount >= var2) {
            var2 = segmentCount;
         }

         short[] sampleBuffer = Arrays.copyOf(this.samples, var2);
         Intrinsics.checkNotNullExpressionValue(sampleBuffer, "copyOf(...)");
         this.samples = sampleBuffer;
      }
   }

   @Override
   public final int size() {
      return this.count;
   }
}
