/*
 * Decodes a byte range into a result consumer; the default decode runs decodeInto from offset 0
 * with default options, collects the entries into a list and wraps them as a cue timeline.
 */
package unnamed;

public interface ByteDecoder {
  void decodeInto(
      byte[] data, int offset, int length, DecodeOptions options, ResultConsumer output);

  default CueTimeline decode(int flags, int length, byte[] data) {
    ListBuilder entry = DefaultDrmConstants.newBuilder();
    ClickListenerHost act = new ClickListenerHost(entry, 27);
    DecodeOptions options = DecodeOptions.DEFAULT;
    decodeInto(data, 0, length, options, act);
    return new ListCueTimeline(entry.build());
  }

  default void reset() {}
}
