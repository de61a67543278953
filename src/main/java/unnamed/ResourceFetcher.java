/*
 * Loads an Android resource by id in one of three forms chosen by the model's kind. Kind 0 opens
 * it as an AssetFileDescriptor, kind 1 loads a Drawable through AnimatorFactory with the theme,
 * and any other kind opens a raw InputStream. loadData stores what it opened in data and hands it
 * to the callback. cleanup later closes it according to the same kind, and getDataClass reports
 * the matching type.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceFetcher implements DataFetcher {
    public final Resources.Theme theme;
    public final Resources resources;
    public final Object model;
    public Object data;
    public final int resourceId;

    /**
     * The model is stored as Object and cast back to ResourceLoadKey in every method, so it must
     * be one.
     */
    public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceLoadKey model, int i) {
        this.theme = theme;
        this.resources = resources;
        this.model = model;
        this.resourceId = i;
    }

    /**
     * loadData finishes within its own call, so there is nothing in progress to cancel.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        // Nothing is closed if loadData never stored a result.
        Object obj = this.data;
        if (obj != null) {
            // An IOException raised while closing is ignored.
            try {
                switch (((ResourceLoadKey) this.model).kind) {
                    case 0:
                        ((AssetFileDescriptor) obj).close();
                        break;
                    case 1:
                        // A Drawable holds no open resource, so nothing is closed.
                        break;
                    default:
                        ((InputStream) obj).close();
                        break;
                }
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public final Class getDataClass() {
        Class cls;
        switch (((ResourceLoadKey) this.model).kind) {
            case 0:
                cls = AssetFileDescriptor.class;
                break;
            case 1:
                cls = Drawable.class;
                break;
            default:
                cls = InputStream.class;
                break;
        }
        return cls;
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final void loadData(Priority2 priority2, DataCallback dataCallback) {
        Object openRawResource;
        // Only Resources.NotFoundException is routed to onLoadFailed; any other exception
        // propagates out of loadData.
        try {
            ResourceLoadKey resourceLoadKey = (ResourceLoadKey) this.model;
            Resources.Theme theme = this.theme;
            Resources resources = this.resources;
            int i = this.resourceId;
            switch (resourceLoadKey.kind) {
                case 0:
                    openRawResource = resources.openRawResourceFd(i);
                    break;
                case 1:
                    Context context = resourceLoadKey.context;
                    openRawResource = AnimatorFactory.loadDrawable(context, context, i, theme);
                    break;
                default:
                    openRawResource = resources.openRawResource(i);
                    break;
            }
            // Kept so that cleanup can close it later.
            this.data = openRawResource;
            dataCallback.onDataReady(openRawResource);
        } catch (Resources.NotFoundException e) {
            dataCallback.onLoadFailed(e);
        }
    }
}
