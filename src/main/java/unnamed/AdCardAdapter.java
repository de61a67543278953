/*
 * Binds promotional cards in a RecyclerView. Each AdItem gets a localized title and an update
 * badge. It then shows either a still image loaded with Glide or a Lottie animation fetched from a
 * URL, with a shimmer placeholder prepared before either load starts. The attach, detach and
 * recycle callbacks keep the animation playing only while its row is attached, and release the
 * Glide request and shimmer when a row is reused. The forceRemote flag, set at construction,
 * decides which media source a row uses when it has both.
 */
package unnamed;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.FixedLottieAnimationView;

public final class AdCardAdapter extends BaseAdapter2 {
    /**
     * When true, any row with a non-empty imagePath shows the still image, even if it also has an
     * animation URL.
     */
    public final boolean forceRemote;

    public AdCardAdapter(ArrayList data, boolean force) {
        super(R.layout.fo, data);
        Strings.decode("U2ERYQ==", "US0UtDyn");
        this.forceRemote = force;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        AdItem item = (AdItem) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Context ctx = baseViewHolder.itemView.getContext();
        Intrinsics.checkNotNull(ctx);
        // The title comes from a JSON map keyed by language: first the short language code, then a
        // second fixed key when that entry is missing or empty (optString gives "" for absent
        // keys). A null map gives an empty title.
        JSONObject json = item.titles;
        String name;
        if (json == null) {
            name = "";
        } else {
            name = json.optString(ViewUtils2.getShortLanguage(ctx));
            String tail = json.optString(Strings.decode("Dm4=", "uzeYFBIL"));
            if (name.length() == 0) {
                name = tail;
            }
            Intrinsics.checkNotNullExpressionValue(name, "ifEmpty(...)");
        }
        baseViewHolder.setText(R.id.ads, name);
        // The badge is visible only when UpdateGate says the item's version should prompt an
        // update on this device.
        baseViewHolder.setVisible(R.id.tl, UpdateGate.INSTANCE.shouldPromptForUpdate(ctx, item.version));
        FixedLottieAnimationView image = (FixedLottieAnimationView) baseViewHolder.getView(R.id.y5);
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) baseViewHolder.getView(R.id.a7z);
        String localPath = item.imagePath;
        boolean hasLocal = localPath.length() > 0;
        String networkUrl = item.animationPath;
        // Example: imagePath "a.png" with animationPath "x.json" and forceRemote false takes the
        // animation branch. The same row with forceRemote true, or with a blank animationPath,
        // takes the still-image branch. An empty imagePath always takes the animation branch, even
        // when the URL is blank too.
        boolean useLocal = hasLocal && (this.forceRemote || networkUrl == null || StringSearch.isBlank(networkUrl));
        String str;
        // Still-image branch: Glide loads sessionKey followed by imagePath into the view, with
        // drawable g5 and a request listener that holds the shimmer.
        if (useLocal) {
            // Both branches prepare the shimmer the same way: call d(), and if flag c is off, set
            // it and call d() again.
            shimmer.d();
            if (!shimmer.c) {
                shimmer.c = true;
                shimmer.d();
            }
            ((RequestBuilder) com.bumptech.glide.Glide.getRetriever(ctx).get(ctx)
                    .load("" + AppConstants.sessionKey + localPath).l(R.drawable.g5))
                    .G(new GlideRequestListenerAdapter(shimmer, 1)).into(image);
        } else {
            shimmer.d();
            if (!shimmer.c) {
                shimmer.c = true;
                shimmer.d();
            }
            // The static drawable stays in place until the animation loads, and load failures go
            // to a callback that holds the shimmer.
            image.setImageResource(R.drawable.g5);
            image.setFailureListener(new ShimmerErrorCallback(shimmer));
            // A missing or blank URL still passes an empty string to setAnimationFromUrl.
            // Otherwise the URL gets the same sessionKey prefix as the still-image path.
            if (networkUrl == null || StringSearch.isBlank(networkUrl)) {
                str = "";
            } else {
                String str2 = AppConstants.sessionKey;
                str = ExceptionFactory.concat(str2, networkUrl);
            }
            image.setAnimationFromUrl(str);
            // A new update listener holding the shimmer is added to the animator on every bind
            // that takes this branch.
            ShimmerUpdateListener updateListener = new ShimmerUpdateListener(shimmer, 3);
            image.lottieDrawable.animator.addUpdateListener(updateListener);
        }
    }

    /**
     * Resumes a row's animation when it reattaches. This happens only if the view exists, is
     * VISIBLE (0) and is not already animating, and PLAY_OPTION is recorded as a user action
     * before playAnimation.
     */
    @Override
    public final void onItemAttached(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        super.onItemAttached(baseViewHolder);
        FixedLottieAnimationView image = (FixedLottieAnimationView) baseViewHolder.getViewOrNull(R.id.y5);
        if (image == null) {
            return;
        }
        if (image.getVisibility() == 0) {
            LottieDrawable drawable = image.lottieDrawable;
            if (drawable.isAnimating()) {
                return;
            }
            image.userActionsTaken.add(UserActionTaken.PLAY_OPTION);
            drawable.playAnimation();
        }
    }

    /**
     * Routes RecyclerView's attach callback to onItemAttached, so the check runs each time the row
     * returns to the window.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onItemAttached((BaseViewHolder) holder);
    }

    /**
     * When the row leaves the window, calls f() on the animation view only if it is animating.
     * Rows without that view are ignored.
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BaseViewHolder helper = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(helper, "holder");
        super.onViewDetachedFromWindow(helper);
        FixedLottieAnimationView image = (FixedLottieAnimationView) helper.getViewOrNull(R.id.y5);
        if (image == null) {
            return;
        }
        if (image.lottieDrawable.isAnimating()) {
            image.f();
        }
    }

    /**
     * On recycle, calls e() and a() on the shimmer and c() on the animation view, then clears
     * Glide's request for the image view so a late load is not delivered into the reused row.
     * getView is used here, so the layout must contain both views.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        BaseViewHolder helper = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(helper, "holder");
        super.onViewRecycled(helper);
        FixedLottieAnimationView image = (FixedLottieAnimationView) helper.getView(R.id.y5);
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) helper.getView(R.id.a7z);
        shimmer.e();
        shimmer.a();
        image.c();
        Context ctx = getAdapterContext();
        RequestManager manager = com.bumptech.glide.Glide.getRetriever(ctx).get(ctx);
        manager.getClass();
        manager.clear(new ClearViewTarget(image));
    }
}
