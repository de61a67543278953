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

    static {
        KTypeReference bindingProperty = new KTypeReference(PhotoResultFragment.class, StringCipher.decode("", ""),
                StringCipher.decode("",
                ""));
        kotlin.jvm.internal.Reflection.property1(bindingProperty);
        $$delegatedProperties = new ConfigMarker[]{bindingProperty};
    }

    public PhotoResultFragment() {
        super(R.layout.cf);
        BindingCleanup bindingCleanup = new BindingCleanup(13);
        bitmap$delegate$1 = new LazyBinding(new ViewBindingFactory(5), bindingCleanup);
        entries$delegate = ViewUtils2.lazy(new PhotoResultLazyInit(this, 0));
        bitmap$delegate = ViewUtils2.lazy(new PhotoResultLazyInit(this, 1));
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
        this.bitmap = bitmap;
        if (getView() != null) {
            if (modeSet) {
                getBinding().animationView.setResultBitmap(bitmap);
                return;
            }
            Bitmap value = (Bitmap) this.bitmap$delegate.getValue();
            if (value != null) {
                getBinding().animationView.setSourceBitmap(value);
                FragmentActivity activity = requireActivity();
                AppCompatImageView imageView = getBinding().imageView;
                String tag = ImageTasks.TAG;
                ExecutorHolder.EXECUTOR.execute(new ImageRunnable(value, activity, imageView, 29));
                Bitmap currentBitmap = this.bitmap;
                if (currentBitmap != null) {
                    getBinding().animationView.setResultBitmap(currentBitmap);
                }
                ConstraintCardBinding binding = getBinding();
                ResultClickListener clickListener = new ResultClickListener(this, 1);
                binding.actionButton.setOnClickListener(clickListener);
                modeSet = true;
            }
        }
    }

    @Override
    public final void onDestroyView() {
        getBinding().animationView.setOnAnimationListener(null);
        super.onDestroyView();
    }

    @Override
    public final void onResult(NotchInfo notchInfo) {
        CommonUtils.applyNotchInfo(getBinding().actionButton, notchInfo);
    }

    @Override
    public final void onStart() {
        super.onStart();
        DialogShowHelper.INSTANCE.register(requireActivity(), this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ConstraintCardBinding binding = getBinding();
        StaticClickListener closeListener = new StaticClickListener(0);
        binding.closeButton.setOnClickListener(closeListener);
        ConstraintCardBinding binding1 = getBinding();
        FragmentCallback animationListener = new FragmentCallback(this, 11);
        binding1.animationView.setOnAnimationListener(animationListener);
        Bitmap value = (Bitmap) this.bitmap$delegate.getValue();
        if (value != null) {
            getBinding().animationView.setSourceBitmap(value);
            FragmentActivity activity = requireActivity();
            AppCompatImageView imageView = getBinding().imageView;
            String tag = ImageTasks.TAG;
            ExecutorHolder.EXECUTOR.execute(new ImageRunnable(value, activity, imageView, 29));
            Bitmap currentBitmap = this.bitmap;
            if (currentBitmap != null) {
                getBinding().animationView.setResultBitmap(currentBitmap);
            }
            ConstraintCardBinding binding2 = getBinding();
            ResultClickListener clickListener = new ResultClickListener(this, 0);
            binding2.actionButton.setOnClickListener(clickListener);
            modeSet = true;
        }
    }
}
