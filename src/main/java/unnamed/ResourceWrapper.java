/*
 * Source wrapper that also closes the cached body's resource when it is closed.
 */
package unnamed;

import java.io.IOException;

public final class ResourceWrapper extends DelegatingSource {

    public final CachedResponseBody delegate;

    public ResourceWrapper(ReadSource source, CachedResponseBody body) {
        super(source);
        this.delegate = body;
    }

    @Override
    public final void close() throws IOException {
        // The resource closes first; if that throws, super.close is not reached.
        delegate.resource.close();
        super.close();
    }
}
