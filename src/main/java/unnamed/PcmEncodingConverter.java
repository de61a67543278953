/*
 * Audio processor that accepts eight input encodings and rewrites every queued buffer into samples
 * of two bytes each. configureFormat decides which encodings are accepted and what the output
 * format is. queueInput then uses the stored input encoding to size the output buffer and to pick
 * the byte rule applied to each sample.
 */
package unnamed;

import java.nio.ByteBuffer;

// Converts the supported PCM encodings to 16-bit little-endian PCM (encoding 2).
public final class PcmEncodingConverter extends AudioProcessorBase {
    @Override
    public final PcmFormat configureFormat(PcmFormat format) throws UnsupportedFormatException {
        int encoding = format.encoding;
        switch(encoding) {
            case 2:
            case 3:
            case 4:
            case 21:
            case 22:
            case 268435456:
            case 1342177280:
            case 1610612736: {
                // Input already in encoding 2 needs no work and gets PcmFormat.NONE. Every other
                // accepted encoding keeps its sample rate and channel count and switches to
                // encoding 2.
                return encoding == 2 ? PcmFormat.NONE : new PcmFormat(format.sampleRate, format.channelCount, 2);
            }
            default: {
                throw new UnsupportedFormatException(format);
            }
        }
    }

    @Override
    public final void queueInput(ByteBuffer input) {
        int position = input.position();
        int limit = input.limit();
        // The output size follows from the bytes per input sample. For example, 12 bytes in
        // encoding 21 are four 3-byte groups, which give 8 output bytes.
        int size = limit - position;
        switch(inputFormat.encoding) {
            case 3: {
                // Each input byte becomes two output bytes.
                size *= 2;
                break;
            }
            case 4: {
                size /= 2;
                break;
            }
            case 21: {
                size = (size / 3) * 2;
                break;
            }
            case 22: {
                size /= 2;
                break;
            }
            case 268435456: {
                break;
            }
            case 1342177280: {
                size = (size / 3) * 2;
                break;
            }
            case 1610612736: {
                size /= 2;
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }

        ByteBuffer output = this.allocateOutput(size);
        switch(inputFormat.encoding) {
            case 3: {
                for (; position < limit; position++) {
                    output.put((byte) 0);
                    // Each byte is read as 0 to 255 and shifted down by 128 into the high byte,
                    // after a zero low byte. So 255 gives 0x7F00 and 128 gives 0.
                    output.put((byte) ((input.get(position) & 255) - 128));
                }
                break;
            }
            case 4: {
                for (; position < limit; position += 4) {
                    // Floats are clamped to -1..1 and scaled by 32767 with truncation, so 0.5
                    // gives 16383. The sample is written low byte first.
                    short sample = (short) (int) (DefaultValues.clamp(input.getFloat(position), -1f, 1f) * 32767f);
                    output.put((byte) (sample & 255));
                    output.put((byte) (sample >> 8 & 255));
                }
                break;
            }
            case 21: {
                for (; position < limit; position += 3) {
                    // Each 3-byte group keeps bytes 1 and 2 in order and drops byte 0.
                    output.put(input.get(position + 1));
                    output.put(input.get(position + 2));
                }
                break;
            }
            case 22: {
                for (; position < limit; position += 4) {
                    // Each 4-byte group keeps bytes 2 and 3 in order and drops bytes 0 and 1.
                    output.put(input.get(position + 2));
                    output.put(input.get(position + 3));
                }
                break;
            }
            case 268435456: {
                for (; position < limit; position += 2) {
                    // Each 2-byte pair is written with its bytes swapped.
                    output.put(input.get(position + 1));
                    output.put(input.get(position));
                }
                break;
            }
            case 1342177280: {
                for (; position < limit; position += 3) {
                    // Each 3-byte group writes byte 1 and then byte 0, dropping byte 2.
                    output.put(input.get(position + 1));
                    output.put(input.get(position));
                }
                break;
            }
            case 1610612736: {
                for (; position < limit; position += 4) {
                    // Each 4-byte group writes byte 1 and then byte 0, dropping bytes 2 and 3.
                    output.put(input.get(position + 1));
                    output.put(input.get(position));
                }
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }

        // All input is marked as consumed, and flipping the output makes the written bytes
        // readable from position zero.
        input.position(input.limit());
        output.flip();
    }
}
