package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriModelLoader implements vm0 {
    public final vm0 delegate;
    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));

    public HttpUriModelLoader(vm0 mobjectloader) {
        this.delegate = mobjectloader;
    }

    @Override
    public final boolean a(Object model) {
        String scheme = ((Uri) model).getScheme();
        return SUPPORTED_SCHEMES.contains(scheme);
    }

    @Override
    public final um0 b(Object model, int requestedWidth, int requestedHeight, zs0 options) {

        Uri uri = (Uri) model;
        CacheKey cacheKey = new CacheKey(uri.toString());
        int width = requestedWidth;
        int height = requestedHeight;

        return this.delegate.b(cacheKey, width, height, options);
    }
}
