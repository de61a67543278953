/*
 * Opens and closes Android asset files for a ResourceFetcher, choosing by kind between a file
 * descriptor and a plain stream. Kind 0 gets an AssetFileDescriptor from openFd, and every other
 * kind gets an InputStream from open. getType and closeResource branch the same way, so an object
 * passed to closeResource must come from openResource of the same instance.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetResourceFetcher extends ResourceFetcher {

    /**
     * 0 selects file descriptors; any other value selects streams.
     */
    public final int kind;

    public AssetResourceFetcher(AssetManager assetManager, String path, int kind) {
        super(0, path, assetManager);
        this.kind = kind;
    }

    @Override // unnamed.ResourceFetcher
    public final void closeResource(Object data) throws IOException {
        switch (this.kind) {
            case 0:
                ((AssetFileDescriptor) data).close();
                return;
            default:
                ((InputStream) data).close();
                return;
        }
    }

    @Override // unnamed.ResourceFetcher
    public final Class getType() {
        switch (this.kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override // unnamed.ResourceFetcher
    public final Object openResource(AssetManager assetManager, String path) throws IOException {
        switch (this.kind) {
            case 0:
                return assetManager.openFd(path);
            default:
                return assetManager.open(path);
        }
    }
}
