package unnamed;

/**
 * Where one AI feature talks to the app's server: the server host and upload path, the address its result is
 * polled at (and the one used for the last retry), the extra value sent with each upload and the storage bucket
 * the photos go to.
 */
public final class RequestParams {
    public final Object host;
    public final Object path;
    public final Object resultUrl;
    public final Object retryResultUrl;
    public final Object formValue;
    public final Object bucket;

    public RequestParams(Object host, Object path, Object resultUrl) {
        this(host, path, resultUrl, null, null, null);
    }

    public RequestParams(Object host, Object path, Object resultUrl, Object retryResultUrl, Object formValue, Object bucket) {
        this.host = host;
        this.path = path;
        this.resultUrl = resultUrl;
        this.retryResultUrl = retryResultUrl;
        this.formValue = formValue;
        this.bucket = bucket;
    }

    public String getHost() {
        return (String) host;
    }

    /** The address photos and requests are posted to. */
    public String uploadUrl() {
        return (String) host + (String) path;
    }
}
