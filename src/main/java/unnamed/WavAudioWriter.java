/*
 * Feeds raw WAV frames to a TrackOutput in chunks of about a tenth of a second. The constructor
 * checks the block size and builds the track format. init then publishes a seek map to
 * extractorOutput and the format to trackOutput, and reset sets the start time and clears the
 * counters. Each sampleData call tops up the buffer from the input, emits all whole buffered
 * frames as one timed sample, and carries any partial frame over to the next call.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.math.RoundingMode;

public final class WavAudioWriter implements WavOutputWriter {

    public final int bufferSize;
    /**
     * Counts frames emitted so far, growing by frames rather than bytes; sampleData scales it by
     * frameRateHz to get sample times.
     */
    public long bytesWritten;
    public long startPositionUs;
    public int bytesBuffered;

    @NonNull public final RenderTarget extractorOutput;
    @NonNull public final TrackOutput trackOutput;
    @NonNull public final TrackFormat outputFormat;
    @NonNull public final WavFormat wavFormat;

    @Override
    public final void reset(long startPositionUs) {
        this.startPositionUs = startPositionUs;
        bytesBuffered = 0;
        bytesWritten = 0L;
    }

    public WavAudioWriter(
            @NonNull RenderTarget extractorOutput,
            @NonNull TrackOutput trackOutput,
            @NonNull WavFormat wavFormat,
            @NonNull String outputMimeType,
            int sampleFlags) throws WavParseException {

        super();

        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        this.wavFormat = wavFormat;

        // Example: 16-bit stereo gives 16 * 2 / 8 = 4 bytes per frame, which blockSize must equal
        // or WavParseException is thrown.
        int bytesPerFrame = wavFormat.bitsPerSample * wavFormat.numChannels / 8;

        if (wavFormat.blockSize != bytesPerFrame) {

            throw WavParseException.forMalformedInput(
                    null,
                    "Expected block size: " + bytesPerFrame + "; got: " + wavFormat.blockSize);
        }

        int bytesPerSecond =
                wavFormat.frameRateHz * bytesPerFrame;

        int averageBitrate = bytesPerSecond * 8;

        // At 44100 Hz and 4 bytes per frame: 176400 bytes per second, bitrate 1411200, buffer
        // max(4, 17640) = 17640; the max keeps room for at least one frame at tiny rates.
        int inputBufferSize =
                Math.max(bytesPerFrame, bytesPerSecond / 10);

        this.bufferSize = inputBufferSize;

        FormatBuilder formatBuilder = new FormatBuilder();

        formatBuilder.containerMimeType =
                MimeTypeUtils.normalize("audio/wav");

        formatBuilder.sampleMimeType =
                MimeTypeUtils.normalize(outputMimeType);

        formatBuilder.averageBitrate = averageBitrate;
        formatBuilder.peakBitrate = averageBitrate;
        formatBuilder.maxInputSize = inputBufferSize;
        formatBuilder.channelCount = wavFormat.numChannels;
        formatBuilder.sampleRate = wavFormat.frameRateHz;
        formatBuilder.pcmEncoding = sampleFlags;

        this.outputFormat =
                new TrackFormat(formatBuilder);
    }

    @Override
    public final boolean sampleData(
            @NonNull ExtractorInput input,
            long trackEndPositionUs) {

        // trackEndPositionUs is treated here as a count of bytes still to read; reading stops when
        // it reaches zero or the buffer is full.
        while (trackEndPositionUs > 0L &&
                bytesBuffered < bufferSize) {

            int spaceRemaining =
                    bufferSize - bytesBuffered;

            int bytesToRead =
                    (int) Math.min(spaceRemaining, trackEndPositionUs);

            int result = trackOutput.sampleData(
                    input, bytesToRead, true);

            if (result == -1) {

                // End of stream.
                trackEndPositionUs = 0L;

            } else {
                bytesBuffered += result;
                trackEndPositionUs -= result;
            }
        }

        int bytesPerFrame =
                wavFormat.blockSize;

        int framesBuffered =
                bytesBuffered / bytesPerFrame;

        if (framesBuffered > 0) {

            // Timestamps come from frames already emitted: 44100 frames at 44100 Hz map to 1000000
            // us after startPositionUs, rounded down.
            long framesWrittenEndTimeUs =
                    DefaultValues.scaleLargeValue(
                            bytesWritten,
                            1000000L,
                            wavFormat.frameRateHz,
                            RoundingMode.DOWN);

            long timeUs =
                    startPositionUs + framesWrittenEndTimeUs;

            int size =
                    framesBuffered * bytesPerFrame;

            // Bytes of a trailing partial frame: 10 buffered bytes with a 4-byte block emit 8 and
            // leave offset 2 behind.
            int offset =
                    bytesBuffered - size;

            trackOutput.sampleMetadata(
                    timeUs, 1, size, offset, null);

            bytesWritten += framesBuffered;
            bytesBuffered = offset;
        }

        // True once no bytes remain, including when the input reached end of stream.
        return trackEndPositionUs <= 0L;
    }

    @Override
    public final void init(
            int bytesPerFrame,
            long frameRate) {

        WavSeekMap seekMap =
                new WavSeekMap(
                        wavFormat,
                        1,
                        bytesPerFrame,
                        frameRate);

        extractorOutput.seekMap(seekMap);

        TrackFormat outputFormat = this.outputFormat;

        trackOutput.format(outputFormat);
    }
}
