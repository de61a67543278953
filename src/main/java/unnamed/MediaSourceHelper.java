package unnamed;

import android.graphics.RectF;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;

// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase analytics-connector registrar import)
/*
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
*/

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MediaSourceHelper /* implements LibraryNameMapper, EventLogger, MediaSourceInitializer, Supplier2 */ {
    public static final MediaSourceHelper INSTANCE = new MediaSourceHelper();

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Glide VideoDecoder's ByteBuffer initializer, Crashlytics' analytics event logger, Firebase analytics-connector component factory)
    /*
    @Override
    public void initializeExtractor(MediaExtractor extractor, Object o) throws IOException {
        ByteBuffer buffer = (ByteBuffer) o;
        extractor.setDataSource(new ByteBufferDataSource(buffer));
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever retriever, Object o) {
        ByteBuffer buffer = (ByteBuffer) o;
        retriever.setDataSource(new ByteBufferDataSource(buffer));
    }

    @Override
    public void logEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public Object create(ComponentLookup container) {
        return AnalyticsConnectorRegistrar.zza(container);
    }
    */

    public static String toLibraryFileName(String libName) {
        if (libName.startsWith("lib") && libName.endsWith("")) {
            return libName;
        } else {
            return System.mapLibraryName(libName);
        }
    }

    public static FitResult computeLayout(float containerWidth, float containerHeight, float contentWidth, float contentHeight, boolean compactMode) {
        if (containerWidth > 0.0F && containerHeight > 0.0F) {
            if (contentWidth > 0.0F && contentHeight > 0.0F) {
                float mainWidth = containerWidth * 0.25833333F;
                if (compactMode) {
                    mainWidth = containerWidth * 0.325F;
                }

                float scale = mainWidth / contentWidth;
                float mainHeight = contentHeight * scale;
                float left = (containerWidth - 0.25833333F * containerWidth) * 0.507F;
                float top = containerHeight - mainHeight - 0.041666668F * containerWidth;
                RectF mainRect = new RectF(left, top, left + mainWidth, top + mainHeight);
                RectF hintRect;
                if (!compactMode) {
                    float hintSize = 0.044444446F * containerWidth;
                    float gap = 0.013888889F * containerWidth;
                    float hintLeft = mainRect.right + gap;
                    float hintTop = mainRect.top + (mainRect.height() - hintSize) / 2.0F;
                    hintRect = new RectF(hintLeft, hintTop, hintLeft + hintSize, hintTop + hintSize);
                } else {
                    hintRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
                }

                return new FitResult(mainRect, hintRect, scale);
            } else {
                String message = StringCipher.decode("", "");
                throw new IllegalArgumentException(message.toString());
            }
        } else {
            String message = StringCipher.decode("", "");
            throw new IllegalArgumentException(message.toString());
        }
    }

}
