package unnamed;
import com.bumptech.glide.load.engine.GlideException;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;

public final class GlideRequestListenerAdapter implements LoadListener {
    public final int kind;
    public final Object target;

    public GlideRequestListenerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.LoadListener
    public final void onLoadFailed(GlideException glideException, LoadTarget loadTarget) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(loadTarget, "target");
                String j = StringDecoder.decode("", "");
                String key = (String) this.target;
                if (Intrinsics.areEqual(key, j)) {
                    PreviewLoadState.firstLoaded = false;
                    return;
                } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
                    PreviewLoadState.secondLoaded = false;
                    return;
                } else {
                    PreviewLoadState.defaultLoaded = false;
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(loadTarget, "target");
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.target;
                shimmerFrameLayout.e();
                shimmerFrameLayout.a();
                return;
            case 2:
                LoadingHolder holder = (LoadingHolder) this.target;
                holder.progressView.stop();
                holder.progressView.hide();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(loadTarget, "target");
                PreviewFragment fragment = (PreviewFragment) this.target;
                fragment.startPostponedEnterTransition();
                fragment.imageLoaded = true;
                if (fragment.showContentWhenReady) {
                    View view = fragment.placeholderView;
                    if (view != null) {
                        view.setVisibility(4);
                    }
                    View view2 = fragment.contentView;
                    if (view2 != null) {
                        view2.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(loadTarget, "target");
                return;
        }
    }

    @Override // unnamed.LoadListener
    public final void onResourceReady(Object obj, Object obj2, LoadTarget loadTarget, int i) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                Intrinsics.checkNotNullParameter(obj2, "model");
                ExceptionFactory.checkEnumParameter(i, "dataSource");
                String j = StringDecoder.decode("", "");
                String key = (String) this.target;
                if (Intrinsics.areEqual(key, j)) {
                    PreviewLoadState.firstLoaded = true;
                    return;
                } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
                    PreviewLoadState.secondLoaded = true;
                    return;
                } else {
                    PreviewLoadState.defaultLoaded = true;
                    return;
                }
            case 1:
                Drawable drawable2 = (Drawable) obj;
                Intrinsics.checkNotNullParameter(obj2, "model");
                ExceptionFactory.checkEnumParameter(i, "dataSource");
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.target;
                shimmerFrameLayout.e();
                shimmerFrameLayout.a();
                return;
            case 2:
                Drawable drawable3 = (Drawable) obj;
                LoadingHolder holder = (LoadingHolder) this.target;
                holder.progressView.stop();
                holder.progressView.hide();
                return;
            case 3:
                Drawable drawable4 = (Drawable) obj;
                Intrinsics.checkNotNullParameter(obj2, "model");
                ExceptionFactory.checkEnumParameter(i, "dataSource");
                PreviewFragment fragment = (PreviewFragment) this.target;
                fragment.startPostponedEnterTransition();
                fragment.imageLoaded = true;
                if (fragment.showContentWhenReady) {
                    View view = fragment.placeholderView;
                    if (view != null) {
                        view.setVisibility(4);
                    }
                    View view2 = fragment.contentView;
                    if (view2 != null) {
                        view2.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            default:
                Drawable drawable5 = (Drawable) obj;
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(loadTarget, "target");
                ExceptionFactory.checkEnumParameter(i, "dataSource");
                ImageSaveActivity imageSaveActivity = (ImageSaveActivity) this.target;
                if (imageSaveActivity.isFinishing() || imageSaveActivity.isDestroyed()) {
                    return;
                }
                ImageSaveBinding binding = imageSaveActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    throw null;
                }
                ViewExtensions.setVisibility(8, binding.loadingView);
                ImageSaveBinding binding2 = imageSaveActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    throw null;
                }
                ViewExtensions.setShown(binding2.resultImage, true);
                return;
        }
    }
}
