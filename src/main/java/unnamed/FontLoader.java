/*
 * Resolves a font request to a Typeface synchronously. It checks a shared cache first; otherwise
 * it fetches font data from a provider, turns the fetch status into a result code and builds the
 * Typeface. Results are keyed by a caller-supplied string such as the one buildCacheKey produces,
 * and only successful Typefaces are cached. Trace sections wrap the whole lookup and each Typeface
 * construction, and each is closed in its own finally block.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    /**
     * Shared Typeface cache, created with size 16 and keyed by the request string that fetchFont
     * receives.
     */
    public static final FixedCache typefaceCache = new FixedCache(16);
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object lock;
    public static final PendingRequestMap pendingRequests;

    static {
        final WorkerThreadFactory threadFactory = new WorkerThreadFactory(2);
        // With zero core threads, at most one thread and an unbounded queue, tasks run one at a
        // time on a single worker that ends after ten idle seconds.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        fontExecutor = executor;
        lock = new Object();
        pendingRequests = new PendingRequestMap(0);
    }

    public static TypefaceResult fetchFont(final Context context, final List list, final String s, final int n) {
        PathUtils2.beginSection("getFontSync");
        try {
            final FixedCache cache = FontLoader.typefaceCache;
            final Typeface typeface = (Typeface) cache.get(s);
            if (typeface != null) {
                return new TypefaceResult(typeface);
            }
            final GlFrame result;
            try {
                result = FontProviderHelper.fetchFonts(context, list);
            } catch (final PackageManager.NameNotFoundException ex) {
                // A missing provider package maps to result code -1.
                return new TypefaceResult(-1);
            }
            final int status = result.status;
            final List fonts = (List) result.data;

            // Status 0 is resolved from the first font set; negative per-font results map to -3
            int code;
            // Example: a first set with result codes [0, 2, -1] gives 2, the first nonzero one;
            // [0, -5] gives -3; an empty or null set gives 1; status 1 gives -2.
            if (status == 0) {
                final FontEntry[] array = (FontEntry[]) fonts.get(0);
                if (array != null && array.length != 0) {
                    code = 0;
                    for (final FontEntry entry : array) {
                        final int e = entry.resultCode;
                        if (e != 0) {
                            code = e < 0 ? -3 : e;
                            break;
                        }
                    }
                } else {
                    code = 1;
                }
            } else if (status == 1) {
                code = -2;
            } else {
                code = -3;
            }
            if (code != 0) {
                return new TypefaceResult(code);
            }

            final Typeface created;
            // Several font sets are combined with fallback only on API 29 and up; otherwise only
            // the first set is used.
            if (fonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                final DelayHelper impl = TypefaceFactory.impl;
                PathUtils2.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    created = TypefaceFactory.impl.createFromFontInfoWithFallback(context, fonts, n);
                } finally {
                    Trace.endSection();
                }
            } else {
                final FontEntry[] array = (FontEntry[]) fonts.get(0);
                final DelayHelper impl = TypefaceFactory.impl;
                PathUtils2.beginSection("TypefaceCompat.createFromFontInfo");
                try {
                    created = TypefaceFactory.impl.createFromFontInfo(context, array, n);
                } finally {
                    Trace.endSection();
                }
            }

            // A null Typeface becomes -3 and is not cached, so the next call fetches again.
            if (created != null) {
                cache.put(s, created);
                return new TypefaceResult(created);
            }
            return new TypefaceResult(-3);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Writes each spec id as id-n, joined by semicolons. Ids a and b with n 400 give
     * "a-400;b-400"; an empty list gives an empty string.
     */
    public static String buildCacheKey(final int n, final List list) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); ++i) {
            sb.append(((FontRequestSpec) list.get(i)).id);
            sb.append("-");
            sb.append(n);
            if (i < list.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }
}
