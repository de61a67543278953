package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Trace;
import android.view.Surface;

import java.io.IOException;

public final class MediaPlatformHelper implements WallClock {
    public static final MediaPlatformHelper INSTANCE = new MediaPlatformHelper();

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer unseekable seek map)
    /*
    @Override     public SeekMapping createSeekMap() {
        return new SeekableSource(-9_223_372_036_854_775_807L);
    }

    @Override     public void startSeek(long j) {
    }

    @Override     public long getDurationUs(SeekInput input) {
        return -1L;
    }

    */

    @Override     public long currentTimeMs() {
        return System.currentTimeMillis();
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Play Integrity standard request parameters; ExoPlayer asset data sources)
    /*
    @Override     public Object createStandardIntegrityParams() {
        return new IntegrityParams("StandardIntegrity");
    }

    @Override     public void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
        AssetFileDescriptor afd = (AssetFileDescriptor) source;
        extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    @Override     public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
        AssetFileDescriptor afd = (AssetFileDescriptor) source;
        retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Glide SVG transcoder over AndroidSVG, which is not served; ExoPlayer synchronous codec adapter factory)
    /*
    @Override
    public ResourceHolder transform(final ResourceHolder wrapper, final Options options) {
        final SvgImage svg = (SvgImage) wrapper.get();
        final SvgRoot document = svg.root;
        final ViewBox viewBox = document.viewBox;
        final SvgLength width = document.width;
        final SvgLength height = document.height;
        final Picture picture;
        // Unit 9 is a relative length that cannot be used as an absolute size
        if (width == null || width.unit == 9 || height == null || height.unit == 9) {
            if (width == null || viewBox == null) {
                if (height == null || viewBox == null) {
                    picture = svg.renderToPicture(512, 512);
                } else {
                    final float userHeight = height.floatValue();
                    final float userWidth = (viewBox.width * userHeight) / viewBox.height;
                    picture = svg.renderToPicture((int) Math.ceil(userWidth), (int) Math.ceil(userHeight));
                }
            } else {
                final float userWidth = width.floatValue();
                final float userHeight = (viewBox.height * userWidth) / viewBox.width;
                picture = svg.renderToPicture((int) Math.ceil(userWidth), (int) Math.ceil(userHeight));
            }
        } else {
            final float userWidth = width.floatValue();
            final float userHeight = svg.root.height.floatValue();
            picture = svg.renderToPicture((int) Math.ceil(userWidth), (int) Math.ceil(userHeight));
        }
        final PictureDrawable drawable = new PictureDrawable(picture);
        return new SimpleResourceHolder(drawable);
    }

    public static MediaCodec createCodec(Scope session) throws IOException {
        final String codecName = ((CodecInfo) session.codecInfo).name;
        Trace.beginSection("createCodec:" + codecName);
        final MediaCodec codec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return codec;
    }

    @Override     public CodecWrapper openCodecAndStart(Scope session) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(session);
            Trace.beginSection("configureCodec");
            Object surface = session.surface;
            int flags = 0;

            if (surface == null && ((CodecInfo) session.codecInfo).supportsDetachedSurface && Build.VERSION.SDK_INT >= 35) {
                flags |= 8;
            }
            codec.configure((MediaFormat) session.mediaFormat, (Surface) surface, (MediaCrypto) session.crypto, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new SyncCodecWrapper(codec, (DataHolder) session.dataHolder);
        } catch (final IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }
    */
}
