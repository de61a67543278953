/*
 * Extends Glide with an SVG pipeline. CacheKey models are loaded as an InputStream, the stream is
 * decoded into an SvgModel, and the SvgModel is transcoded to a PictureDrawable for display. Only
 * glide is null-checked; context is not used.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;

import java.io.InputStream;

import unnamed.CacheKey;
import unnamed.GlideRegistry;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaPlatformHelper;
import unnamed.SvgDecoderFactory;
import unnamed.SvgModel;
import unnamed.UrlLoaderFactory;
import unnamed.ViewUtils2;

public final class AppGlideModule extends ViewUtils2 {
    @Override
    public final void registerComponents(Context context, Glide glide, GlideRegistry registry) {
        Intrinsics.checkNotNullParameter(glide, "glide");
        registry.registerTranscoder(SvgModel.class, PictureDrawable.class, new MediaPlatformHelper());
        // Appending places this decoder after any decoders already registered for InputStream in
        // that bucket, so it does not take precedence over them.
        registry.appendDecoder("legacy_append", InputStream.class, SvgModel.class, new SvgDecoderFactory(1));
        registry.appendModelLoader(CacheKey.class, InputStream.class, new UrlLoaderFactory(1));
    }
}
