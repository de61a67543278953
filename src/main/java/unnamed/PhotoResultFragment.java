/*
 * Shows a before/after comparison: a source photo and a result bitmap set from outside, over a
 * blurred copy of the source. The source is the handed-in cachedBitmap when valid, else the
 * current editor photo's display bitmap. Setup runs in onViewCreated or in setResultBitmap,
 * whichever first finds both the view and a source. modeSet records that setup has run, so a later
 * result only swaps the result image. The ResultPageHost given to setMode receives the close and
 * back-to-editing clicks.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class PhotoResultFragment extends Fragment implements ResultListener {
    public static final ConfigMarker[] $$delegatedProperties;
    public Bitmap bitmap;
    public final Lazy bitmap$delegate;
    public final LazyBinding bitmap$delegate$1;
    public final Lazy entries$delegate;
    public ResultPageHost mode;
    public boolean modeSet;
    public Bitmap secondaryBitmap;
    /** The photo before the cutout, handed over by the page that opens this one (else the current photo is used). */
    public Bitmap cachedBitmap;

    static {
        // The single delegated property built here is what getBinding later passes to LazyBinding
        // to identify the binding.
        KTypeReference bindingProperty = new KTypeReference(PhotoResultFragment.class, StringCipher.decode("", ""),
                StringCipher.decode("",
                ""));
        kotlin.jvm.internal.Reflection.property1(bindingProperty);
        $$delegatedProperties = new ConfigMarker[]{bindingProperty};
    }

    public PhotoResultFragment() {
        super(R.layout.cf);
        bitmap$delegate$1 = new LazyBinding(new ViewBindingFactory(5), null);
        // the page's arguments, and the photo before the cutout
        entries$delegate = ViewUtils2.lazy(() -> getArguments());
        // The source photo is computed on first getValue and then kept by the Lazy, so a
        // cachedBitmap set after that point is not seen.
        bitmap$delegate = ViewUtils2.lazy(() -> {
            // A handed-over photo that fails isValid is ignored in favour of the current photo,
            // and the result is null when there is neither.
            if (BitmapUtils.isValid(cachedBitmap)) {
                return cachedBitmap;
            }
            PhotoMaskView photo = EditorUtils.currentPhoto();
            return photo != null ? photo.getDisplayBitmap() : null;
        });
    }

    public final ConstraintCardBinding getBinding() {
        LazyBinding lazyBinding = this.bitmap$delegate$1;
        ConfigMarker configMarker = $$delegatedProperties[0];
        return (ConstraintCardBinding) lazyBinding.getValue(this, configMarker);
    }

    public final void setMode(ResultPageHost mode) {
        Logger.d(StringCipher.decode("", ""),
                StringCipher.decode("", "") + mode);
        this.mode = mode;
    }

    public final void setResultBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Stored before the view check so that onViewCreated can apply it if the view does not
        // exist yet.
        this.bitmap = bitmap;
        if (getView() != null) {
            // Setup is already done, so only the result image changes.
            if (modeSet) {
                getBinding().animationView.setResultBitmap(bitmap);
                return;
            }
            Bitmap value = (Bitmap) this.bitmap$delegate.getValue();
            // Without a source photo, setup is skipped and modeSet stays false, so the next call
            // tries again.
            if (value != null) {
                getBinding().animationView.setSourceBitmap(value);
                FragmentActivity activity = requireActivity();
                AppCompatImageView imageView = getBinding().imageView;
                showBlurredBackground(value, activity, imageView);
                Bitmap currentBitmap = this.bitmap;
                if (currentBitmap != null) {
                    getBinding().animationView.setResultBitmap(currentBitmap);
                }
                ConstraintCardBinding binding = getBinding();
                binding.actionButton.setOnClickListener(v -> backToEditing());
                modeSet = true;
            }
        }
    }

    /** The action button: back to editing the cutout (the opening page's onClose). */
    public final void backToEditing() {
        ResultPageHost host = this.mode;
        if (host != null) {
            host.onClose();
        }
    }

    /** Blurs the photo off the main thread and shows it behind the compare view. */
    public static void showBlurredBackground(Bitmap source, FragmentActivity activity, AppCompatImageView imageView) {
        // The blur (radius 25) runs on the shared executor. The result is posted to the UI thread,
        // because views may only be touched there. A null blur leaves the image view as it is.
        ExecutorHolder.EXECUTOR.execute(() -> {
            Bitmap blurred = BitmapUtils.blur(source, 25);
            if (blurred != null) {
                activity.runOnUiThread(() -> imageView.setImageBitmap(blurred));
            }
        });
    }

    @Override
    public final void onDestroyView() {
        // Drops the compare view's listener before the view is torn down.
        getBinding().animationView.setOnAnimationListener(null);
        super.onDestroyView();
    }

    @Override
    public final void onResult(NotchInfo notchInfo) {
        // Adjusts the action button for the notch information delivered through ResultListener.
        CommonUtils.applyNotchInfo(getBinding().actionButton, notchInfo);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registers this fragment with the dialog helper for its activity each time it starts.
        DialogShowHelper.INSTANCE.register(requireActivity(), this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ConstraintCardBinding binding = getBinding();
        // the close button drops the result page
        binding.closeButton.setOnClickListener(v -> {
            if (mode != null) {
                mode.removeProgressFragment();
            }
        });
        // (the compare view keeps its listener but never calls it)
        getBinding().animationView.setOnAnimationListener(null);
        // Same setup as in setResultBitmap. Whichever of the two runs first with a source photo
        // sets modeSet, and a result stored earlier is applied here.
        Bitmap value = (Bitmap) this.bitmap$delegate.getValue();
        if (value != null) {
            getBinding().animationView.setSourceBitmap(value);
            FragmentActivity activity = requireActivity();
            AppCompatImageView imageView = getBinding().imageView;
            showBlurredBackground(value, activity, imageView);
            Bitmap currentBitmap = this.bitmap;
            if (currentBitmap != null) {
                getBinding().animationView.setResultBitmap(currentBitmap);
            }
            ConstraintCardBinding binding2 = getBinding();
            binding2.actionButton.setOnClickListener(v -> backToEditing());
            modeSet = true;
        }
    }
}
