package unnamed;

/** Receives what an extractor finds in a media file: its tracks (one output per track), the end of the track list,
 *  and the seek map. */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
