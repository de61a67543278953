/*
 * Fragment that shows a finished photo result and later collapses its view with a circular reveal
 * animation. onViewCreated loads the first image path from the arguments into a ResultImageView
 * through Glide, at a size capped by the number of images, an app mode and a stored GL texture
 * limit, then registers with NetworkUtils. The onResult callback places the reveal center below
 * the notch and shows the root view. A tap outside the watermark starts the collapse, a tap on the
 * watermark runs onWatermarkTap, and a preference change can switch the watermark on or off.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ResultImageView;

public final class ResultFragment2 extends BaseFragment implements ViewTapListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public final String trackingName = Strings.decode("", "");
    /**
     * Reveal center in pixels, set in onResult and 0 until then.
     */
    public int centerX;
    public int centerY;
    public View clickTarget;
    public ResultImageView imageView;
    /**
     * Largest allowed long side in pixels before the sample size is worked out, set in
     * onViewCreated.
     */
    public int maxSize;
    public ProgressBar progressBar;
    public View rootView;
    /**
     * Makes the collapse run at most once for each fragment instance.
     */
    public boolean revealStarted;
    /**
     * Set from outside; while it is null, watermark taps do nothing.
     */
    public kotlin.jvm.functions.Function0 onWatermarkTap;

    @Override
    public final String getTrackingName() {
        return this.trackingName;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.d4;
    }

    public final void startRevealAnimation() {
        // The flag is set before any check, so a call that finds no activity or view is never
        // retried.
        if (!this.revealStarted) {
            this.revealStarted = true;
            HostActivity hostActivity = (HostActivity) getActivity();
            int centerX = this.centerX;
            int centerY = this.centerY;
            if (hostActivity != null) {
                Class<ResultFragment2> cls = ResultFragment2.class;
                // The fragment is looked up by its class name as the tag. If it is not found, the
                // fragment is removed without animation.
                Fragment fragment = hostActivity.getSupportFragmentManager().findFragmentByTag(cls.getName());
                if (fragment == null) {
                    Navigator2.removeFragment(hostActivity, cls);
                    return;
                }
                View view = fragment.getView();
                // createCircularReveal throws on a detached view, so the fragment is removed
                // instead.
                if (view == null || !view.isAttachedToWindow()) {
                    Logger2.log("AnimationUtils", "failed, view is null or not AttachedToWindow");
                    Navigator2.removeFragment(hostActivity, fragment.getClass());
                    return;
                }
                // The radius shrinks from the longer view side to 0 over 300 ms. For example, a
                // 1080x2340 view starts at radius 2340.
                Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, (float) Math.max(view.getWidth(), view.getHeight()), 0.0f);
                animator.setDuration(300L);
                animator.addListener(new RevealAnimatorListener(2, view, hostActivity));
                animator.start();
                return;
            }
        }
    }

    public final ArrayList getImagePaths() {
        // Returns null when no arguments were set. The list key comes from Strings.decode, and
        // whoever builds the arguments must use that same key.
        if (getArguments() != null) {
            return requireArguments().getStringArrayList(Strings.decode("", ""));
        }
        return null;
    }

    @Override
    public final void onViewTap(PhotoView view, float x, float y) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Only ResultImageView taps act. A tap inside drawBounds counts as a watermark tap only
        // while drawWatermark is on; any other tap starts the collapse.
        ResultImageView resultImageView = view instanceof ResultImageView ? (ResultImageView) view : null;
        if (resultImageView != null) {
            boolean insideWatermark = resultImageView.drawWatermark && resultImageView.drawBounds.contains(x, y);
            if (insideWatermark) {
                kotlin.jvm.functions.Function0 action = this.onWatermarkTap;
                if (action != null) {
                    action.invoke();
                }
            } else {
                startRevealAnimation();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root view is kept so that onResult can ignore notch data that arrives before the
        // view exists.
        return rootView = super.onCreateView(inflater, parent, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Undoes the NetworkUtils.register call that onViewCreated makes when paths are present.
        NetworkUtils.unregister(this);
    }

    @Override
    public final void onResult(NotchInfo notchInfo) {
        if (rootView == null) {
            return;
        }
        // The notch insets go onto clickTarget, which stays null when no image paths were given.
        CommonUtils.applyNotchInsets(clickTarget, notchInfo);
        Context context = this.appContext;
        // Center x is half the screen width. Center y is the tallest notch height plus 156 dp; for
        // example, an 80 px notch and 156 dp equal to 468 px give 548.
        this.centerX = ViewUtils2.getScreenWidth(context) / 2;
        int offset = ViewUtils2.dpToPx(context, 156.0f);
        int revealY = this.centerY = notchInfo.getMaxNotchHeight() + offset;
        View view = this.rootView;
        int revealX = this.centerX;
        view.setVisibility(View.VISIBLE);
        // The view is made visible and handed to RevealLayoutListener together with the center, to
        // run after the next global layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new RevealLayoutListener(view, revealX, revealY));
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Ignored while the fragment is detached, because requireContext would throw. Only the
        // watermark key makes EditorUtils.shouldShowHint run again.
        if (isAdded()) {
            if (TextUtils.equals(key, Strings.decode("", ""))) {
                ResultImageView imageView = this.imageView;
                if (imageView != null) {
                    imageView.setDrawWatermark(EditorUtils.shouldShowHint(requireContext()));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        java.util.concurrent.Executor executor = com.bumptech.glide.util.Executors.mainThreadExecutor();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // If there are no paths, or the list is empty, loading is skipped and the method falls
        // through to the delayed post at its end.
        if (getImagePaths() != null) {
            ArrayList paths = getImagePaths();
            kotlin.jvm.internal.Intrinsics.checkNotNull(paths);
            if (paths.size() != 0) {
                ResultImageView resultImageView = (ResultImageView) view.findViewById(R.id.a2p);
                this.imageView = resultImageView;
                if (resultImageView != null) {
                    resultImageView.setDrawWatermark(EditorUtils.shouldShowHint(requireContext()));
                }
                this.progressBar = (ProgressBar) view.findViewById(R.id.a3c);
                View target = view.findViewById(R.id.f4);
                this.clickTarget = target;
                if (target != null) {
                    target.setOnClickListener(new ClickHandler2(this, 9));
                }
                ArrayList countPaths = getImagePaths();
                kotlin.jvm.internal.Intrinsics.checkNotNull(countPaths);
                // Several images are capped at 1920 px on the long side and a single image at 3000
                // px; AppState.isMode15() raises the cap to 10000.
                this.maxSize = countPaths.size() > 1 ? 1920 : 3000;
                if (AppState.isMode15()) {
                    this.maxSize = 10000;
                }
                ArrayList sourcePaths = getImagePaths();
                kotlin.jvm.internal.Intrinsics.checkNotNull(sourcePaths);
                Object first = sourcePaths.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                String str = (String) first;
                // The size is read by file path first. If that fails, it is read through the
                // Context with a Uri made from the same string.
                Size2 size = BitmapUtils.readImageSize(str);
                if (size == null) {
                    Context context = this.appContext;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "mContext");
                    size = BitmapUtils.readImageSize(context, LocaleHelper.toUri(str));
                }
                // the largest texture side the device's GL takes, as stored on the first run
                int textureLimit = AppPrefs.getIntByKey(getContext(), Strings.decode("", ""));
                // If no size can be read, nothing is loaded, but the registration below still
                // happens.
                if (size != null) {
                    int width = size.width;
                    int height = size.height;
                    // The long side is scaled down to maxSize with the aspect ratio kept and the
                    // result truncated. With a limit of 3000, 4000x3000 becomes 3000x2250 and
                    // 3000x4000 becomes 2250x3000.
                    if (width >= height) {
                        int limit = this.maxSize;
                        if (width > limit) {
                            int scaledHeight = (int) (limit / ((float) size.width / size.height));
                            size = new Size2(limit, scaledHeight);
                        }
                    } else {
                        int limit = this.maxSize;
                        if (height > limit) {
                            int scaledWidth = (int) (((float) size.width / size.height) * limit);
                            size = new Size2(scaledWidth, this.maxSize);
                        }
                    }
                    int targetHeight = size.height;
                    int targetWidth = size.width;
                    int sampleSize;
                    // A stored limit above 1024 bounds the sample size. Otherwise 1024 is the
                    // bound and the view falls back to software layers.
                    if (textureLimit > 1024) {
                        sampleSize = BitmapUtils.calculateSampleSize(textureLimit, textureLimit, targetWidth, targetHeight);
                    } else {
                        sampleSize = BitmapUtils.calculateSampleSize(1024, 1024, targetWidth, targetHeight);
                        if (this.imageView != null) {
                            this.imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        }
                    }
                    if (this.imageView != null) {
                        this.imageView.setOnViewTapListener(this);
                    }
                    if (this.imageView != null) {
                        try {
                            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this).load(str);
                            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
                            // Glide decodes at the target size divided by sampleSize. For example,
                            // 3000x2250 with a sample size of 2 is decoded at 1500x1125.
                            com.bumptech.glide.RequestBuilder sizedRequest = (com.bumptech.glide.RequestBuilder) request.apply(requestOptions).override(targetWidth / sampleSize, targetHeight / sampleSize);
                            ResultImageView targetView = this.imageView;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(targetView);
                            ProgressBar progress = this.progressBar;
                            sizedRequest.into(new ProgressImageTarget(progress, targetView));
                        } catch (Throwable th) {
                            th.printStackTrace();
                            // Any throwable from the first request is answered by one retry with
                            // twice the sample size. The retry is outside the try block, so a
                            // second failure propagates.
                            int retrySampleSize = sampleSize * 2;
                            if (this.imageView != null) {
                                com.bumptech.glide.RequestBuilder retryRequest = com.bumptech.glide.Glide.with(this).load(str);
                                com.bumptech.glide.request.RequestOptions retryOptions = new com.bumptech.glide.request.RequestOptions();
                                com.bumptech.glide.RequestBuilder retrySizedRequest = (com.bumptech.glide.RequestBuilder) retryRequest.apply(retryOptions).override(targetWidth / retrySampleSize, targetHeight / retrySampleSize);
                                ResultImageView retryView = this.imageView;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(retryView);
                                ProgressBar retryProgress = this.progressBar;
                                retrySizedRequest.into(new ProgressImageTarget(retryProgress, retryView));
                            }
                        }
                    }
                }
                // Registers with NetworkUtils so that onResult can receive notch data;
                // onDestroyView unregisters.
                NetworkUtils.register(this);
                return;
            }
        }
        // Reached only when paths are missing or empty: a DispatchRunnable with code 10 is posted
        // to the main thread after 300 ms.
        MainThreadPoster.postDelayed(new DispatchRunnable(this, 10), 300L);
    }
}
