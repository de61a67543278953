package unnamed;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;

public final class GlideRequestListenerAdapter implements RequestListener {
    public final int kind;
    public final Object target;

    public GlideRequestListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Glide's failure callback: handled by the kind's branch below; Glide goes on with its own error handling. */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        onLoadFailed(e, target);
        return false;
    }

    /** Glide's success callback: handled by the kind's branch below (the data source as its ordinal + 1, 0 being null); Glide still sets the resource on the target. */
    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource, model, target, dataSource.ordinal() + 1);
        return false;
    }

    public final void onLoadFailed(GlideException glideException, Target loadTarget) {
        switch (this.kind) {
            // a kind that nothing constructs (no caller passes it): kept as it was, not compiled (kind 0: preview load state flags)
            /*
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
            */
            case 1:
                Intrinsics.checkNotNullParameter(loadTarget, "target");
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.target;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.hideShimmer();
                return;
            case 2:
                HorizontalTabItemView holder = (HorizontalTabItemView) this.target;
                holder.veilLayout.stopShimmer();
                holder.veilLayout.unVeil();
                return;
            // a kind that nothing constructs (no caller passes it): kept as it was, not compiled (kind 3: preview fragment enter transition)
            /*
            case 3:
                Intrinsics.checkNotNullParameter(loadTarget, "target");
                PreviewFragment fragment = (PreviewFragment) this.target;
                fragment.startPostponedEnterTransition();
                fragment.imageLoaded = true;
                if (fragment.showContentWhenReady) {
                    View view = fragment.placeholderView;
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    }
                    View view2 = fragment.contentView;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            */
            default:
                Intrinsics.checkNotNullParameter(loadTarget, "target");
                return;
        }
    }

    public final void onResourceReady(Object obj, Object obj2, Target loadTarget, int i) {
        switch (this.kind) {
            // a kind that nothing constructs (no caller passes it): kept as it was, not compiled (kind 0: preview load state flags)
            /*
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
            */
            case 1:
                Drawable drawable2 = (Drawable) obj;
                Intrinsics.checkNotNullParameter(obj2, "model");
                ExceptionFactory.checkEnumParameter(i, "dataSource");
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.target;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.hideShimmer();
                return;
            case 2:
                Drawable drawable3 = (Drawable) obj;
                HorizontalTabItemView holder = (HorizontalTabItemView) this.target;
                holder.veilLayout.stopShimmer();
                holder.veilLayout.unVeil();
                return;
            // a kind that nothing constructs (no caller passes it): kept as it was, not compiled (kind 3: preview fragment enter transition)
            /*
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
                        view.setVisibility(View.INVISIBLE);
                    }
                    View view2 = fragment.contentView;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            */
            default:
                Drawable drawable5 = (Drawable) obj;
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(loadTarget, "target");
                ExceptionFactory.checkEnumParameter(i, "dataSource");
                ImageSaveActivity imageSaveActivity = (ImageSaveActivity) this.target;
                if (imageSaveActivity.isFinishing() || imageSaveActivity.isDestroyed()) {
                    return;
                }
                SaveActivityBinding binding = imageSaveActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    throw null;
                }
                ViewUtils.setVisibility(8, binding.loadingView);
                SaveActivityBinding binding2 = imageSaveActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    throw null;
                }
                ViewUtils.setVisible(binding2.resultImage, true);
                return;
        }
    }
}
