/*
 * Identifies where an event is sent: a backend name, optional extra bytes and a priority. equals
 * and hashCode compare extras by content through Arrays, so separate arrays with the same bytes
 * match. withPriority builds a new context with the same name and extras and a new priority.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    public TransportContext(String backendName, byte[] bArr, EventPriority priority) {
        this.backendName = backendName;
        this.extras = bArr;
        this.priority = priority;
    }

    /**
     * Builders created here start at DEFAULT priority.
     */
    public static TransportContextBuilder defaultBuilder() {
        TransportContextBuilder builder = new TransportContextBuilder();
        builder.priority = EventPriority.DEFAULT;
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransportContext)) {
            return false;
        }
        TransportContext transportContext = (TransportContext) obj;
        // backendName and priority must be non-null here, since equals is called on them. extras
        // can be null, and two null arrays compare equal.
        return this.backendName.equals(transportContext.backendName) && Arrays.equals(this.extras, transportContext.extras) && this.priority.equals(transportContext.priority);
    }

    public int hashCode() {
        return ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras)) * 1000003) ^ this.priority.hashCode();
    }

    public String toString() {
        byte[] bArr = this.extras;
        // Flag 2 is Base64.NO_WRAP, so the output has no line breaks; null extras print as an
        // empty string.
        return "TransportContext(" + this.backendName + ", " + this.priority + ", " + (bArr == null ? "" : Base64.encodeToString(bArr, 2)) + ")";
    }

    public final TransportContext withPriority(EventPriority priority) {
        TransportContextBuilder defaultBuilder = defaultBuilder();
        defaultBuilder.setBackendName(this.backendName);
        // A null priority is rejected with a NullPointerException before anything is built.
        if (priority != null) {
            defaultBuilder.priority = priority;
            defaultBuilder.extras = this.extras;
            return defaultBuilder.build();
        }
        throw new NullPointerException("Null priority");
    }
}
