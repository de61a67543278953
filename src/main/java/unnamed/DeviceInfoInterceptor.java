/*
 * Network interceptor that rebuilds each outgoing request with extra headers before passing it
 * down the chain. It adds a request id, a device id when one is available, a timestamp, a token
 * computed from that request id, a header derived from the current app context, the app package
 * name, and two fixed values. It also records an analytics event when the incoming request carries
 * a certain header and a lazily evaluated flag is true. The device id is cached in
 * FeedbackUtils.uniqueId, so it is looked up only while that field is empty.
 */
package unnamed;
import kotlin.Lazy;

import a.bd.jniutils.TokenUtils;

import android.media.MediaDrm;
import android.os.Build;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class DeviceInfoInterceptor implements Interceptor {
    /**
     * Computed on first access and reused afterwards; intercept reads it only after the header
     * check passes.
     */
    public static final Lazy integrityCheckEnabled;

    static {
        integrityCheckEnabled = ViewUtils2.lazy(new IndexedSupplier(16));
    }

    @Override
    public final HttpResponse intercept(final InterceptorChain interceptorChain) {
        // Assumes every chain passed in is a ChainRequest, otherwise the cast throws.
        final ChainRequest chainRequest = (ChainRequest)interceptorChain;

        final String checkHeaderName = Strings.resolve("", "");
        final HttpRequest2 request = chainRequest.request;
        final String checkHeader = request.headers.get(checkHeaderName);
        if (checkHeader != null && checkHeader.length() != 0 && (Boolean) integrityCheckEnabled.getValue())  {
            ViewUtils2.trackEvent(AnalyticsEvent2.IntegrityCheck, Strings.resolve("", ""));
        }

        final HeadersBuilder builder = request.newBuilder();
        final String host = request.url.host;
        String requestId;
        // Requests to the three configured API hosts reuse the current ImageEnhanceTask.taskId, or
        // an empty string if there is none, so they share one id; any other host gets a new random
        // UUID on each call.
        if (StringUtils.matches(host, ApiConfig.PRIMARY.getHost(), false) || StringUtils.matches(host, ApiConfig.SECONDARY.getHost(), false) || StringUtils.matches(host, ApiConfig.TERTIARY.getHost(), false)) {
            requestId = ImageEnhanceTask.taskId;
            if (requestId == null) {
                requestId = "";
            }
        } else {
            requestId = UUID.randomUUID().toString();
        }

        builder.addHeader(Strings.resolve("", ""), requestId);

        String deviceId;
        if (!TextUtils.isEmpty(FeedbackUtils.uniqueId)) {
            deviceId = FeedbackUtils.uniqueId;
        } else {
            // Read the ID from MediaDrm, falling back to FeedbackUtils.getDeviceId() on failure
            final UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm mediaDrm = null;
            try {
                mediaDrm = new MediaDrm(uuid);
                final byte[] property = mediaDrm.getPropertyByteArray(Strings.resolve("", ""));
                try {
                    // The raw property bytes go through EncodingUtils and are read as US-ASCII, a
                    // charset every JVM supports, so the AssertionError branch should not trigger.
                    deviceId = new String(EncodingUtils.encode(property.length, property), "US-ASCII");
                } catch (UnsupportedEncodingException e) {
                    throw new AssertionError(e);
                }
                // Save the value for later
                FeedbackUtils.uniqueId = deviceId;
            } catch (Exception ignored) {
                // Any failure, including a null property, lands here; the fallback id is cached
                // too, so a failed MediaDrm lookup is not retried later.
                deviceId = FeedbackUtils.getDeviceId();
                FeedbackUtils.uniqueId = deviceId;
            } finally {
                // Both branches do the same thing, releasing the MediaDrm whenever it was created,
                // even if reading the property failed.
                if (Build.VERSION.SDK_INT >= 28) {
                    if (mediaDrm != null) {
                        mediaDrm.release();
                    }
                } else if (mediaDrm != null) {
                    mediaDrm.release();
                }
            }
        }

        // If the device id is empty, this header is left out instead of being sent blank.
        if (! TextUtils.isEmpty(deviceId)) {
            builder.addHeader(Strings.resolve("", ""), deviceId);
        }
        builder.addHeader(Strings.resolve("", ""), String.valueOf(System.currentTimeMillis()));

        final String tokenKey = Strings.resolve("", "");
        final TokenUtils tokenUtils = TokenUtils.instance;
        final AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
        // The token is computed from requestId, so it has to come after the request id is chosen
        // and matches the id header added above.
        builder.addHeader(tokenKey, tokenUtils.getToken(TransitionUtils.getAppContext(), requestId));


        builder.addHeader(Strings.resolve("", ""), Strings.resolve("", ""));
        builder.addHeader(Strings.resolve("", ""), String.valueOf(ViewUtils2.headerValue(AppContext.current())));
        builder.addHeader(Strings.resolve("", ""), Strings.resolve("", ""));
        final String packageKey = Strings.resolve("", "");
        final String appPackageName = FeedbackUtils.getAppPackageName();
        builder.addHeader(packageKey, appPackageName);
        return chainRequest.proceed(builder.build());
    }
}
