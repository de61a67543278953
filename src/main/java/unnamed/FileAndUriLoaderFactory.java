/*
 * Builds one FileAndUriModelLoader for the configured model class out of two inner loaders from
 * the given observer, one taking File sources and one taking Uri sources.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileAndUriLoaderFactory implements ViewHolderFactory {
    public final Context context;
    public final Class modelClass;

    public FileAndUriLoaderFactory(Context context, Class cls) {
        this.context = context;
        this.modelClass = cls;
    }

    @Override
    public final ModelLoader create(AppLifecycleObserver appLifecycleObserver) {
        Class cls = File.class;
        Class cls2 = this.modelClass;
        // Both inner loaders target the same model class, so the combined loader produces one
        // output type for either kind of source.
        return new FileAndUriModelLoader(this.context, appLifecycleObserver.buildLoader(cls, cls2), appLifecycleObserver.buildLoader(Uri.class, cls2), cls2);
    }
}
