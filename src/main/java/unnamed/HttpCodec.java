package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public interface HttpCodec {
    public ByteSink createRequestBody(HttpRequest request, long contentLength) throws ProtocolException;

    public void writeRequestHeaders(HttpRequest request) throws IOException;

    public void flushRequest() throws IOException;

    public void finishRequest() throws IOException;

    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    public long reportedContentLength(HttpResponse response);

    public CertificateHolder trailers();

    public ByteSource openResponseBody(HttpResponse response);

    public void cancel();
}
