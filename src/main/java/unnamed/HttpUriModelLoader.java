/*
 * Glide model loader that accepts Uri models whose scheme is http or https and forwards them to
 * the wrapped loader as a GlideUrl built from the Uri's string form, keeping the requested size
 * and options unchanged.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriModelLoader implements ModelLoader {
    public final ModelLoader delegate;
    /**
     * Unmodifiable set; matching is exact and case-sensitive.
     */
    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));

    public HttpUriModelLoader(ModelLoader mobjectloader) {
        this.delegate = mobjectloader;
    }

    @Override
    public final boolean handles(Object model) {
        // A Uri with no scheme yields null, which the set does not contain, so it is rejected.
        String scheme = ((Uri) model).getScheme();
        return SUPPORTED_SCHEMES.contains(scheme);
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int requestedWidth, int requestedHeight, Options options) {

        Uri uri = (Uri) model;
        GlideUrl cacheKey = new GlideUrl(uri.toString());
        int width = requestedWidth;
        int height = requestedHeight;

        return this.delegate.buildLoadData(cacheKey, width, height, options);
    }
}
