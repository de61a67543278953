/*
 * Builds a ContentModelLoader for a lifecycle observer, passing this factory, which carries the
 * resolver and mode; every mode value builds the same loader type.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentLoaderFactory implements ViewHolderFactory {
    public final int mode;
    public final ContentResolver resolver;

    public ContentLoaderFactory(ContentResolver cr, int m) {
        this.mode = m;
        this.resolver = cr;
    }

    @Override
    public final ModelLoader create(AppLifecycleObserver observer) {
        switch (mode) {
            case 0:
                return new ContentModelLoader(this);
            case 1:
                return new ContentModelLoader(this);
            default:
                return new ContentModelLoader(this);
        }
    }
}
