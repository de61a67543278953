/*
 * Fields are filled by the setter or directly, then build() checks them; backendName and priority
 * are required, while extras may stay null.
 */
package unnamed;

/** Collects the parts of a {@link TransportContext}: backend name, extras and priority. */
public final class TransportContextBuilder {
    public String backendName;
    public byte[] extras;
    public EventPriority priority;

    public final TransportContextBuilder setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    public final TransportContext build() {
        // Missing names are appended with a leading space, so with neither set the message reads
        // "Missing required properties: backendName priority".
        String missing = this.backendName == null ? " backendName" : "";
        if (this.priority == null) {
            missing = missing + " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new TransportContext(this.backendName, this.extras, this.priority);
    }
}
