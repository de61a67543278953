/*
 * Header set whose values come from lists of LazyHeaderFactory per key and are turned into strings
 * only on first request. getHeaders uses double-checked locking on a volatile field, so concurrent
 * callers build at most once and then share one unmodifiable map. Equality and hashing use the
 * factory map, not the built strings.
 */
package unnamed;

import android.text.TextUtils;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaderFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyHeaders implements Headers {

    public final Map headers;

    //包装后的头
    public volatile Map cachedHeaders;

    public LazyHeaders(Map map) {
        // A read-only view over the caller's map, so changes made to that map before the first
        // build still show through.
        headers = Collections.unmodifiableMap(map);
    }

    //构建请求头
    public final HashMap buildHeaders() {
        Map result = new HashMap<>();

        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {

            //请求头的模型数据
            List<LazyHeaderFactory> values = (List<LazyHeaderFactory>) entry.getValue();

            StringBuilder sb = new StringBuilder();

            for (int i = 0, size = values.size(); i < size; ++i) {
                //模型中的请求头
                String headerValue = values.get(i).buildHeader();
                // Empty factory outputs add nothing; whether a comma follows depends on list
                // position. For example, outputs "a" and "b" give "a,b".
                if (!TextUtils.isEmpty(headerValue)) {
                    sb.append(headerValue);
                    if (i != values.size() - 1) {
                        sb.append(',');
                    }
                }
            }

            String value = sb.toString();
            // A key whose factories all produce empty values is left out of the result.
            if (!TextUtils.isEmpty(value)) {
                result.put(entry.getKey(), value);
            }
        }
        return (HashMap) result;
    }

    public final Map getHeaders() {
        if (cachedHeaders == null) {
            synchronized (this) {
                // Checked again under the lock so that a thread that waited does not rebuild a map
                // another thread just stored.
                if (cachedHeaders == null) {
                    cachedHeaders = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }
        return cachedHeaders;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return headers.hashCode();
    }

    @Override
    public final String toString() {
        return "LazyHeaders{headers=" + headers + '}';
    }

}
