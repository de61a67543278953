/*
 * Callable with two modes over a heartbeat store, each run while holding the store's monitor so
 * the two never interleave on one store. Kind 0 drains every stored entry into JSON of the form
 * {heartbeats:[{agent,dates}],version:"2"}, gzips it, base64-encodes it and returns the text. Any
 * other kind records one heartbeat: the current time paired with a user-agent string, which gets a
 * description of the registrar's entries appended when there are any.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadCallable implements Callable {

    public final int kind;
    public final HeartbeatStore heartbeatStore;

    public HeartbeatPayloadCallable(HeartbeatStore heartbeatStoreImpl, int i) {
        kind = i;
        heartbeatStore = heartbeatStoreImpl;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (kind) {
            case 0 -> {
                JSONObject jSONObject;
                HeartbeatStore heartbeatStoreImpl = heartbeatStore;
                synchronized (heartbeatStoreImpl) {
                    HeartbeatStorage storage = (HeartbeatStorage) heartbeatStoreImpl.storageProvider.get();
                    ArrayList heartbeats = storage.getAllEntries();
                    // Reading and clearing happen under the same lock, so the recording mode
                    // cannot add an entry between the two steps.
                    storage.clearEntries();
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < heartbeats.size(); i++) {
                        HeartbeatEntry entry = (HeartbeatEntry) heartbeats.get(i);
                        jSONObject = new JSONObject();
                        jSONObject.put("agent", entry.agent);
                        // dates is wrapped as a JSONArray, so an agent with two dates gets a
                        // two-element array.
                        jSONObject.put("dates", new JSONArray(entry.dates));
                        jSONArray.put(jSONObject);
                    }
                    jSONObject = new JSONObject();
                    jSONObject.put("heartbeats", jSONArray);
                    jSONObject.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Flags 11 are NO_PADDING, NO_WRAP and URL_SAFE (1+2+8), so the output has no
                    // '=' padding or line breaks and uses '-' and '_'.
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        // Gzip writes into the base64 stream, so the layers run JSON, then UTF-8
                        // bytes, gzip, base64 and finally the byte buffer.
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gZIPOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
                        } catch (Throwable th) {
                            try {
                                // On a write failure the gzip stream is still closed, any close
                                // error is attached as suppressed, and the original error is
                                // rethrown.
                                gZIPOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        // Closing gzip finishes compression and pushes its trailer into the base64
                        // layer.
                        gZIPOutputStream.close();
                    } catch (Throwable th) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    // The Base64 stream must be closed before reading so its last bytes are flushed.
                    base64OutputStream.close();
                    // The base64 alphabet is ASCII, so reading the buffer as UTF-8 gives the
                    // encoded text unchanged.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            }
            default -> {
                HeartbeatStore heartbeatStoreImpl = heartbeatStore;
                synchronized (heartbeatStoreImpl) {
                    HeartbeatStorage storage = (HeartbeatStorage) heartbeatStoreImpl.storageProvider.get();
                    // The timestamp is taken before the user agent is assembled and is stored with
                    // it.
                    long currentTimeMillis = System.currentTimeMillis();
                    UserAgentSource source = (UserAgentSource) heartbeatStoreImpl.agentProvider.get();
                    WindowHost registrar = source.registrar;
                    Set set;
                    // Each view is taken while holding the set's own monitor; unmodifiableSet
                    // wraps rather than copies, so the view reflects the live set.
                    synchronized ((HashSet) registrar.entries) {
                        set = Collections.unmodifiableSet((HashSet) registrar.entries);
                    }
                    boolean empty = set.isEmpty();
                    String userAgent = source.userAgent;
                    if (!empty) {
                        // With entries present the stored agent is the base user agent, one space,
                        // then describe() of the current entries; with none, the base agent is
                        // stored unchanged.
                        StringBuilder builder = new StringBuilder().append(userAgent).append(' ');
                        Set current;
                        synchronized ((HashSet) registrar.entries) {
                            current = Collections.unmodifiableSet((HashSet) registrar.entries);
                        }
                        userAgent = builder.append(UserAgentSource.describe(current)).toString();
                    }
                    storage.storeEntry(currentTimeMillis, userAgent);
                }
                // Recording has no result, so null is returned.
                return null;
            }
        }
    }
}
