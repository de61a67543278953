/*
 * Declares, in the order of one HTTP exchange, how request headers and body are written and
 * flushed and how response headers, body, length and trailers are read through okhttp and okio
 * types; cancel stands apart from that order.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okio.Sink;
import okio.Source;

public interface HttpCodec {
    public Sink createRequestBody(Request request, long contentLength) throws ProtocolException;

    public void writeRequestHeaders(Request request) throws IOException;

    public void flushRequest() throws IOException;

    public void finishRequest() throws IOException;

    public Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    public long reportedContentLength(Response response);

    public Headers trailers();

    public Source openResponseBody(Response response);

    public void cancel();
}
