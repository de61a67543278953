package unnamed;

/** One name/value field of a form request to the app's server. */
public final class HttpParam {
    public final String name;
    public final String value;

    public HttpParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
