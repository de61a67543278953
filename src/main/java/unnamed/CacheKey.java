/*
 * Identifies a resource by its URL for caching. A key is built from either a URL or a non-empty
 * string, with the header set taken from DefaultHeaders.INSTANCE. toStringUrl supplies the URL
 * text used for the digest, equality, the hash code and toString. The digest bytes, the encoded
 * form and the hash are each computed on first use and kept in fields.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;
import java.security.MessageDigest;

public class CacheKey implements Key {

    public final URL url;
    public final String stringUrl;
    public final LazyHeaders options;
    public URL parsedUrl;
    /**
     * URL text encoded with Key.CHARSET, filled on the first updateDigest and reused afterwards.
     */
    public volatile byte[] keyBytes;
    public String safeUrl;
    public int hashValue;

    /**
     * Exactly one of url and stringUrl is set by each constructor; the string constructor rejects
     * null or empty input.
     */
    public CacheKey(URL url) {
        LazyHeaders options = DefaultHeaders.INSTANCE;
        CacheDirProvider.checkNotNull(url, "Argument must not be null");
        this.url = url;
        this.stringUrl = null;
        CacheDirProvider.checkNotNull(options, "Argument must not be null");
        this.options = options;
    }

    public CacheKey(String url) {
        LazyHeaders options = DefaultHeaders.INSTANCE;
        this.url = null;
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = url;
        CacheDirProvider.checkNotNull(options, "Argument must not be null");
        this.options = options;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        if (this.keyBytes == null) {
            this.keyBytes = toStringUrl().getBytes(Key.CHARSET);
        }
        messageDigest.update(this.keyBytes);
    }

    public String toStringUrl() {
        String str = this.stringUrl;
        if (str != null) {
            return str;
        }
        URL url = this.url;
        CacheDirProvider.checkNotNull(url, "Argument must not be null");
        return url.toString();
    }

    /**
     * Percent-encodes the URL text with Uri.encode, leaving the listed reserved and punctuation
     * characters intact, so a space becomes %20. The result is cached while it is non-empty.
     */
    public final String getSafeStringUrl() {
        if (TextUtils.isEmpty(this.safeUrl)) {
            String str = this.stringUrl;
            if (TextUtils.isEmpty(str)) {
                URL url = this.url;
                CacheDirProvider.checkNotNull(url, "Argument must not be null");
                str = url.toString();
            }
            this.safeUrl = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
        }
        return this.safeUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CacheKey) {
            CacheKey cacheKey = (CacheKey) obj;
            // A URL-built key and a string-built key with the same text and equal options are
            // equal.
            if (toStringUrl().equals(cacheKey.toStringUrl()) && this.options.equals(cacheKey.options)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed. The value is the URL hash times 31 plus the headers' hash,
        // so a combined result of exactly zero is recomputed on every call.
        if (this.hashValue == 0) {
            int hashCode = toStringUrl().hashCode();
            this.hashValue = hashCode;
            this.hashValue = this.options.headers.hashCode() + (hashCode * 31);
        }
        return this.hashValue;
    }

    @Override
    public final String toString() {
        return toStringUrl();
    }
}
