/*
 * Answers seek requests from fixed byte and time ranges. getSeekPoints passes the requested time
 * through seekTable to adjust it. ScrollInterpolator.interpolate then turns that time, the data
 * start and end positions and the start and end times into a byte position. The result is one
 * point used as both seek candidates, and it keeps the caller's original timeUs rather than the
 * adjusted time.
 */
package unnamed;

public final class IndexSeekMap implements SeekMap {
   public final long dataEndPosition;
   public final long dataStartPosition;
   public final long durationUs;
   public final long endTimeUs;
   public final TimeOffsetMapper seekTable;
   public final long startTimeUs;

   public IndexSeekMap(TimeOffsetMapper seekTable, long durationUs, long dataStartPosition, long dataEndPosition, long startTimeUs, long endTimeUs) {
      this.seekTable = seekTable;
      this.durationUs = durationUs;
      this.dataStartPosition = dataStartPosition;
      this.dataEndPosition = dataEndPosition;
      this.startTimeUs = startTimeUs;
      this.endTimeUs = endTimeUs;
   }

   @Override
   public long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public SeekPoints getSeekPoints(long timeUs) {
      long adjustedTime = this.seekTable.getAdjustedTime(timeUs);
      long position = ScrollInterpolator.interpolate(adjustedTime, 0L, this.dataStartPosition, this.dataEndPosition, this.startTimeUs, this.endTimeUs);
      TimePosition point = new TimePosition(timeUs, position);
      return new SeekPoints(point, point);
   }

   @Override
   public boolean isSeekable() {
      return true;
   }
}
