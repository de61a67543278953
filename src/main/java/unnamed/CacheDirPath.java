/*
 * Builds a cache directory path under CacheDirProvider's root and creates the directory on the
 * first request. The result is stored in the inherited path field, so later calls return it
 * without touching the file system. The default branch and kind 0 run the same steps, so kind does
 * not change the result here.
 */
package unnamed;

import java.io.File;

public final class
CacheDirPath extends ChangeListener {
    public final int kind;

    public CacheDirPath(int n) {
        this.kind = n;
    }

    @Override
    public final String getPath() {
        switch (this.kind) {
            default: {
                String string = this.path;
                if(string == null) {
                    // The path is filled only on the first call, and every later call returns it
                    // unchanged.
                    this.path = CacheDirProvider.getRootPath() + StringCodec.decode("", "");
                    File file = new File(this.path);
                    // mkdirs also creates missing parent directories; its boolean result is
                    // ignored, so the path is returned even if creation failed.
                    if(!file.exists())
                        file.mkdirs();
                    string = this.path;
                }
                return string;
            }
            case 0: {
                String string = this.path;
                if(string == null) {
                    this.path = CacheDirProvider.getRootPath() + StringCodec.decode("", "");
                    File file = new File(this.path);
                    if(!file.exists())
                        file.mkdirs();
                    string = this.path;
                }
                return string;
            }
        }
    }
}
