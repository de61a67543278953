/*
 * Static one-line wrappers around platform calls that exist only from API level 31 (RenderEffect,
 * PlaybackMetrics.Builder.setPlayerVersion, RenderNode.setRenderEffect,
 * PackageManager.requestChecksums), with each call kept in its own method.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.PlaybackMetrics;

import com.google.android.gms.internal.ads.zzauo;
import com.google.android.gms.internal.ads.zzaym;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class CompatApi {
    public static RenderEffect createBlurEffect(float x, float y) {
        // MIRROR tile mode reflects edge pixels outward, so the blur does not fade to transparent
        // at the borders.
        return RenderEffect.createBlurEffect(x, y, Shader.TileMode.MIRROR);
    }

    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.8.0-alpha01");
    }

    public static void requestChecksums(PackageManager packageManager, String str, ArrayList arrayList, zzauo callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Requests checksums for the named package without split APKs, using required-type mask 8
        // and the given trusted-installer list; the results come back through the callback.
        packageManager.requestChecksums(str, false, 8, arrayList, callback);
    }

    public static void requestChecksumsV2(PackageManager packageManager, String str, ArrayList arrayList, zzaym callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, callback);
    }

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }
}
