/*
 * Turns each queued buffer of integer PCM into 32-bit float PCM in one pass. onConfigure accepts
 * only the four integer encodings and float, and queueInput then picks byte order and width from
 * the configured input encoding. Each sample is packed into the top bits of a signed int so every
 * width shares one scaling step in writeFloat, and the whole input is consumed before the output
 * is flipped for reading.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An audio processor that converts 24-bit and 32-bit integer PCM, little- or big-endian, to 32-bit
 * float PCM.
 */
public final class PcmToFloatConverter extends BaseAudioProcessor {

  /**
   * floatToIntBits maps every NaN to one canonical pattern, so a single comparison with this value
   * catches any NaN.
   */
  public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

  @Override
  public final AudioFormat onConfigure(AudioFormat inputFormat) throws UnhandledAudioFormatException {
    int encoding = inputFormat.encoding;
    // 24-bit, 24-bit big-endian, 32-bit, 32-bit big-endian integer PCM and float PCM.
    if (encoding != 21
        && encoding != 1342177280
        && encoding != 22
        && encoding != 1610612736
        && encoding != 4) {
      throw new UnhandledAudioFormatException(inputFormat);
    }
    // Float input needs no conversion and gets NOT_SET; every other accepted encoding keeps its
    // sample rate and channel count and switches to encoding 4.
    return encoding != 4
        ? new AudioFormat(inputFormat.sampleRate, inputFormat.channelCount, 4)
        : AudioFormat.NOT_SET;
  }

  @SuppressWarnings("ByteBufferBackingArray")
  @Override
  public final void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int size = limit - position;

    int encoding = inputAudioFormat.encoding;
    ByteBuffer outputBuffer;
    switch (encoding) {
      case 21:
        // 24-bit little-endian
        outputBuffer = replaceOutputBuffer(size / 3 * 4);
        while (position < limit) {
          int pcm24BitInt =
              ((inputBuffer.get(position) & 0xFF) << 8)
                  | ((inputBuffer.get(position + 1) & 0xFF) << 16)
                  | ((inputBuffer.get(position + 2) & 0xFF) << 24);
          writeFloat(pcm24BitInt, outputBuffer);
          position += 3;
        }
        break;
      case 22:
        // 32-bit little-endian
        outputBuffer = replaceOutputBuffer(size);
        while (position < limit) {
          int pcm32BitInt =
              (inputBuffer.get(position) & 0xFF)
                  | ((inputBuffer.get(position + 1) & 0xFF) << 8)
                  | ((inputBuffer.get(position + 2) & 0xFF) << 16)
                  | ((inputBuffer.get(position + 3) & 0xFF) << 24);
          writeFloat(pcm32BitInt, outputBuffer);
          position += 4;
        }
        break;
      case 1342177280:
        // 24-bit big-endian
        outputBuffer = replaceOutputBuffer(size / 3 * 4);
        while (position < limit) {
          // Same packing as the little-endian case with the byte order reversed: the first byte is
          // the most significant.
          int pcm24BitInt =
              ((inputBuffer.get(position + 2) & 0xFF) << 8)
                  | ((inputBuffer.get(position + 1) & 0xFF) << 16)
                  | ((inputBuffer.get(position) & 0xFF) << 24);
          writeFloat(pcm24BitInt, outputBuffer);
          position += 3;
        }
        break;
      case 1610612736:
        // 32-bit big-endian
        outputBuffer = replaceOutputBuffer(size);
        while (position < limit) {
          int pcm32BitInt =
              (inputBuffer.get(position + 3) & 0xFF)
                  | ((inputBuffer.get(position + 2) & 0xFF) << 8)
                  | ((inputBuffer.get(position + 1) & 0xFF) << 16)
                  | ((inputBuffer.get(position) & 0xFF) << 24);
          writeFloat(pcm32BitInt, outputBuffer);
          position += 4;
        }
        break;
      default:
        throw new IllegalStateException();
    }

    ((Buffer) inputBuffer).position(inputBuffer.limit());
    ((Buffer) outputBuffer).flip();
  }

  public static void writeFloat(int pcmFloatInt, ByteBuffer output) {
    // Scales by 1/Integer.MAX_VALUE in double: 0x7FFFFF00, the largest 24-bit sample, gives about
    // 0.99999988, and Integer.MIN_VALUE gives about -1.0000000005, which rounds to -1.0f.
    float pcmFloat = (float) (pcmFloatInt * (1.0 / Integer.MAX_VALUE));
    pcmFloatInt = Float.floatToIntBits(pcmFloat);
    // If NaN, substitute a zero value.
    if (pcmFloatInt == NAN_BITS) {
      pcmFloatInt = Float.floatToIntBits(0f);
    }
    // putInt writes the float's raw bits in the output buffer's byte order.
    output.putInt(pcmFloatInt);
  }

}
