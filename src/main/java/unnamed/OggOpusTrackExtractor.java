/*
 * Reads an Ogg stream carrying Opus audio. readHeaders recognises the OPUS_HEAD packet and builds
 * the track Format from it, with the channel count from byte 9, a fixed 48000 Hz rate and the
 * header bytes as initialization data. It then merges comment metadata from the first OPUS_TAGS
 * packet into that Format. packetSampleCount converts each packet's duration into samples at
 * sampleRate. tagsRead keeps the merge to once per stream and is cleared when reset is asked to
 * reset header data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class OggOpusTrackExtractor extends OggStreamReader {
    public static final byte[] OPUS_HEAD = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] OPUS_TAGS = {79, 112, 117, 115, 84, 97, 103, 115};
    /**
     * Set after the first tags packet is merged, so later tags packets are skipped until a header
     * reset.
     */
    public boolean tagsRead;

    // Checks the signature at the current position without consuming any bytes.
    public static boolean startsWithSignature(ParsableBytes buffer, byte[] signature) {
        if (buffer.bytesLeft() < signature.length) {
            return false;
        }
        int position = buffer.position;
        byte[] header = new byte[signature.length];
        buffer.readBytes(header, 0, signature.length);
        // Restoring the position lets the caller test a second signature or parse the packet from
        // its start.
        buffer.setPosition(position);
        return Arrays.equals(header, signature);
    }

    @Override // unnamed.OggStreamReader
    public final long packetSampleCount(ParsableBytes buffer) {
        byte[] data = buffer.data;
        // The second byte is passed as 0 for a one-byte packet. Example: a 20000 µs packet at
        // sampleRate 48000 gives 48000 * 20000 / 1000000 = 960 samples. The long cast keeps the
        // product from overflowing int.
        return (((long) this.sampleRate) * SharedUtils.getPacketDurationUs(data[0], data.length > 1 ? data[1] : 0)) / 1000000;
    }

    @Override // unnamed.OggStreamReader
    public final boolean readHeaders(ParsableBytes buffer, long position, HeaderSetup setup) throws ParserException {
        if (startsWithSignature(buffer, OPUS_HEAD)) {
            // Copies only up to limit, so the initialization data is exactly this packet.
            byte[] header = Arrays.copyOf(buffer.data, buffer.limit);
            // Masking with 255 reads the byte as unsigned, so counts above 127 stay positive.
            int channelCount = header[9] & 255;
            ArrayList initializationData = SharedUtils.buildInitializationData(header);
            // A repeated head packet leaves an existing format untouched and falls through to
            // return true.
            if (((Format) setup.format) == null) {
                FormatBuilder builder = new FormatBuilder();
                builder.containerMimeType = MimeTypes.normalize("audio/ogg");
                builder.sampleMimeType = MimeTypes.normalize("audio/opus");
                builder.channelCount = channelCount;
                builder.sampleRate = 48000;
                builder.initializationData = initializationData;
                setup.format = new Format(builder);
                return true;
            }
        } else {
            // Neither signature: checkStateNotNull fails if no format was built from a head
            // packet, and this is the only path that returns false.
            if (!startsWithSignature(buffer, OPUS_TAGS)) {
                StateChecks.checkStateNotNull((Format) setup.format);
                return false;
            }
            StateChecks.checkStateNotNull((Format) setup.format);
            if (!this.tagsRead) {
                this.tagsRead = true;
                // Skips the 8-byte OPUS_TAGS signature before the comment header is parsed.
                buffer.skipBytes(8);
                TrackMetadata metadata = VorbisUtils.parseComments(
                        ImmutableLists.copyOf((String[]) VorbisUtils.readCommentHeader(buffer, false, false).comments));
                // If no metadata is parsed, the format is kept as it is.
                if (metadata != null) {
                    FormatBuilder builder = ((Format) setup.format).buildUpon();
                    // Parsed comments are merged with any metadata the format already carries.
                    builder.metadata = metadata.mergeWith(((Format) setup.format).metadata);
                    setup.format = new Format(builder);
                    return true;
                }
            }
        }
        return true;
    }

    @Override // unnamed.OggStreamReader
    public final void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            this.tagsRead = false;
        }
    }
}
