package unnamed;

public final class FadeAnimation {
   public int fadeOutDuration;
   public long startTime;
   public int loopCount;
   public int fadeInDuration;
   public long endTime;
   public long pauseTime;
   public float startScale;
   public float endAlpha;
   public float endScale;

   // Rises to 0.5 after startTime; from endTime on (if set) rises from 1 - endAlpha to 1
   public final float alphaAt(long time) {
      long start = this.startTime;
      if (time < start) {
         return 0.0F;
      }

      long end = this.endTime;
      if (end >= 0L && time >= end) {
         float alpha = this.endAlpha;
         return ListAutoScroller.clamp((float)(time - end) / (float)this.fadeOutDuration, 0.0F, 1.0F) * alpha + (1.0F - alpha);
      }

      // Example: with startTime 100 and fadeInDuration 200, time 200 gives 0.5 × 0.5 = 0.25. With
      // endAlpha 0.4 and fadeOutDuration 100, time endTime + 50 gives 0.5 × 0.4 + 0.6 = 0.8.
      return ListAutoScroller.clamp((float)(time - start) / (float)this.fadeInDuration, 0.0F, 1.0F) * 0.5F;
   }
}
