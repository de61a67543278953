/*
 * Recognises one of three image container types from its leading header words, then hands the rest
 * of extraction to an ExtractorSniffer set up with the matching MIME type. The type code picks
 * both the sniffing branch and the sniffer: 0 is AVIF, 1 is HEIF and 2 is WebP. read, init and
 * seek forward to that sniffer in every branch, so only sniff differs by type.
 */
package unnamed;

public final class ImageBrandExtractor implements Extractor {
    public final int type;
    public final ByteScratchBuffer buffer;
    public final ExtractorSniffer format;

    public ImageBrandExtractor(int type) {
        this.type = type;
        // Every type other than 1 and 2 gets the AVIF sniffer.
        switch (type) {
            case 1: {
                //IMAGE_HEIF
                this.buffer = new ByteScratchBuffer(4);
                this.format = new ExtractorSniffer(-1, -1, "image/heif");
                break;
            }
            case 2: {
                //IMAGE_WEBP
                this.buffer = new ByteScratchBuffer(4);
                this.format = new ExtractorSniffer(-1, -1, "image/webp");
                break;
            }
            default: {
                //IMAGE_AVIF
                this.buffer = new ByteScratchBuffer(4);
                this.format = new ExtractorSniffer(-1, -1, "image/avif");
                break;

            }

        }
    }

    private void clearBuffer() {
    }

    private void clearFormat() {
    }

    private void clearState() {
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        switch (type) {
            // AVIF and HEIF first skip 4 bytes. The next peeked word must then equal the constant
            // both branches share, and a second peeked word must equal the type's own brand
            // constant; any mismatch returns false.
            case 0: {
                //IMAGE_AVIF
                ByteScratchBuffer buf = this.buffer;

                ((PeekingExtractorInput) input).skipFully(4, false);
                // reset(4) precedes each peek so that every readInt compares the word just peeked
                // into data.
                buf.reset(4);
                ((PeekingExtractorInput) input).peekFully(buf.data, 0, 4, false);
                if (buf.readInt() == 1718909296) {
                    buf.reset(4);
                    ((PeekingExtractorInput) input).peekFully(buf.data, 0, 4, false);
                    return buf.readInt() == 1635150182;
                }

                return false;
            }
            case 1: {
                //IMAGE_HEIF
                ByteScratchBuffer buf = this.buffer;

                ((PeekingExtractorInput) input).skipFully(4, false);
                buf.reset(4);
                ((PeekingExtractorInput) input).peekFully(buf.data, 0, 4, false);
                if (buf.readInt() == 1718909296) {
                    buf.reset(4);
                    ((PeekingExtractorInput) input).peekFully(buf.data, 0, 4, false);
                    // Same shape as the AVIF branch; only the final constant differs.
                    return buf.readInt() == 1751476579;
                }

                return false;
            }
            default: {
                //IMAGE_WEBP
                ByteScratchBuffer buf = this.buffer;
                buf.reset(4);

                ((PeekingExtractorInput) input).peekFully(buf.data, 0, 4, false);
                // WebP checks the very first word before skipping 4 bytes, the reverse order of
                // the other two branches, then compares the next peeked word with its own
                // constant.
                if (buf.readInt() == 1380533830L) {
                    ((PeekingExtractorInput) input).skipFully(4, false);
                    buf.reset(4);
                    ((PeekingExtractorInput) input).peekFully(buf.data, 0, 4, false);
                    return buf.readInt() == 1464156752L;
                }

                return false;
            }

        }
    }

    @Override
    public int read(ExtractorInput input, FaceModel model) {
        switch (type) {
            case 0: {
                return this.format.read(input, model);
            }
            case 1: {
                return this.format.read(input, model);
            }
            default: {
                return this.format.read(input, model);
            }

        }
    }

    @Override
    public void init(ExtractorOutput output) {
        switch (type) {
            case 0: {
                this.format.init(output);
                break;
            }
            case 1: {
                this.format.init(output);
                break;
            }
            default: {
                this.format.init(output);
                break;
            }

        }

    }

    @Override
    public void seek(long position, long timeUs) {
        switch (type) {
            case 0: {
                this.format.seek(position, timeUs);
                break;
            }
            case 1: {
                this.format.seek(position, timeUs);
                break;
            }
            default: {
                this.format.seek(position, timeUs);
                break;
            }

        }

    }

    @Override
    public void release() {
        int type = this.type;
    }
}
