package unnamed;

/**
 * A reader of one timed stream: creates its track on the extractor output, then writes each payload as a sample
 * stamped by the stream's clock.
 */
public interface TimelineSource {
    void initTrack(TimelineClock clock, ExtractorOutput output, TrackIdInfo idInfo);

    void queueSample(ParsableByteArray data);
}
