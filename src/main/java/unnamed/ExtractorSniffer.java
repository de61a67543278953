/*
 * Extractor that treats the whole input as one sample of a fixed MIME type, recognised by a
 * leading signature. sniff checks the signature, init declares one track and a seek map, and read
 * streams the input into that track in chunks of up to 1024 bytes until end of input, when it
 * commits a single keyframe covering every byte written. state moves from STATE_SAMPLE_DATA to
 * STATE_ENDED, and seek can move it back.
 */
package unnamed;

public final class ExtractorSniffer implements Extractor {
    private static final int STATE_SAMPLE_DATA = 1;
    private static final int STATE_ENDED = 2;
    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_END_OF_INPUT = -1;
    private static final int FLAG_KEYFRAME = 1;

    public final String mimeType;
    public final int fileSignature;
    public final int fileSignatureLength;

    public TrackOutput trackOutput;
    public RenderTarget extractorOutput;

    public int state;
    public int sampleBytesWritten;

    public ExtractorSniffer(int fileSignature, int fileSignatureLength, String mimeType) {
        this.fileSignature = fileSignature;
        this.fileSignatureLength = fileSignatureLength;
        this.mimeType = mimeType;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.extractorOutput = (RenderTarget) output;
        this.trackOutput = extractorOutput.track(1024, 4);
        FormatBuilder format = new FormatBuilder();
        format.sampleMimeType = MimeTypes.normalize(mimeType);
        format.containerMimeType = MimeTypes.normalize(mimeType);
        ColorMath.configure(format, trackOutput);
        extractorOutput.endTracks();
        extractorOutput.setSeekMap(new ZeroSeekMap());
        // read needs init first: before it state is 0 and read throws IllegalStateException.
        state = STATE_SAMPLE_DATA;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        int signatureLength = fileSignatureLength;
        int signature = fileSignature;
        // A -1 in either signature value fails the argument check.
        Matrices.checkArgument(signature != -1 && signatureLength != -1);

        // Compare the leading bytes of the input with the expected signature.
        ByteScratchBuffer scratchBuffer = new ByteScratchBuffer(signatureLength);
        ((BufferedExtractorInput) input).peekFully(scratchBuffer.getData(), 0, signatureLength, false);
        // Only the first two peeked bytes, read as an unsigned short, are compared; peeking leaves
        // the input where it was for read.
        return scratchBuffer.readUnsignedShort() == signature;
    }

    @Override
    public int read(ExtractorInput input, FaceModel seekPosition) {
        switch (state) {
            case STATE_SAMPLE_DATA:
                // The running total in sampleBytesWritten becomes the size of the one sample.
                int bytesLoaded = this.trackOutput.sampleData(input, 1024, /* allowEndOfInput= */ true);
                if (bytesLoaded == RESULT_END_OF_INPUT) {
                    // At end of input the sample is committed at time 0 as a keyframe with every
                    // appended byte, e.g. reads of 1024, 1024 and 500 give size 2548.
                    this.state = STATE_ENDED;
                    this.trackOutput.sampleMetadata(
                            /* timeUs= */ 0,
                            FLAG_KEYFRAME,
                            this.sampleBytesWritten,
                            /* offset= */ 0,
                            /* cryptoData= */ null);
                    this.sampleBytesWritten = 0;
                    // Returning continue lets the next call see STATE_ENDED and report end of
                    // input.
                    return RESULT_CONTINUE;
                }

                this.sampleBytesWritten += bytesLoaded;
                return RESULT_CONTINUE;

            case STATE_ENDED:
                return RESULT_END_OF_INPUT;

            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek to 0, or any seek while still reading, restarts the byte count; a nonzero seek
        // after the end leaves the extractor ended.
        if (position == 0 || state == STATE_SAMPLE_DATA) {
            this.state = STATE_SAMPLE_DATA;
            this.sampleBytesWritten = 0;
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }
}
