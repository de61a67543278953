package unnamed;

import java.util.List;

/**
 * A timeline of cues with event times.
 */
public interface CueTimeline {

  /**
   * Returns the index of the next event time for {@code timeUs}.
   *
   * @param timeUs The specified time.
   */
  int getNextEventTimeIndex(long timeUs);

  /**
   * Returns the number of event times.
   */
  int getEventTimeCount();

  /**
   * Returns the event time at the given index.
   *
   * @param index The index of the event time.
   */
  long getEventTime(int index);

  /**
   * Returns the list of cues for the specified time.
   *
   * @param timeUs The specified time.
   */
  List getCues(long timeUs);
}
