/*
 * Contract for a media extractor: init hands it an output, sniff checks an input, read pulls data
 * from it, seek repositions it and release frees it.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface Extractor {

    void init(ExtractorOutput output);

    boolean sniff(ExtractorInput input);

    void release();

    int read(ExtractorInput input, FaceModel positionHolder) throws IOException;

    /**
     * By default there is no stream info, only the shared BaseModel.EMPTY list.
     */
    default List getStreamInfo() {
        DefaultDrmSessionCallback callback = DefaultDrmConstants.defaultCallback;
        return BaseModel.EMPTY;
    }

    void seek(long position, long timeUs);
}
