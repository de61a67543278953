package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import photoeditor.ai.photo.editor.photoeditorpro.R;

// Shows a picture of the gallery enlarged while the user holds a finger on it. The gallery opens it with the
// press location and the item; it grows out of the pressed point and shrinks back there when closed.
public final class LongPressPreviewFragment extends Fragment {
    static final long ANIM_DURATION = 200L;

    public GalleryItem item;
    public int pressX;
    public int pressY;
    public View dimView;
    public ImageView imageView;
    public boolean closing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_long_press_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            pressX = args.getInt(Strings.decode("", ""), 0);
            pressY = args.getInt(Strings.decode("", ""), 0);
            item = args.getParcelable(Strings.decode("", ""));
        }
        dimView = view.findViewById(R.id.long_press_dim);
        imageView = view.findViewById(R.id.long_press_image);
        view.setOnClickListener(v -> closePreview());
        if (item == null || item.uri == null) {
            closePreview();
            return;
        }
        Glide.with(this).load(item.uri).into(imageView);
        imageView.setPivotX(pressX);
        imageView.setPivotY(pressY);
        imageView.setScaleX(0f);
        imageView.setScaleY(0f);
        imageView.animate().scaleX(1f).scaleY(1f).setDuration(ANIM_DURATION).start();
        dimView.setAlpha(0f);
        dimView.animate().alpha(1f).setDuration(ANIM_DURATION).start();
    }

    // Shrinks the picture back to the pressed point and removes the preview.
    public void closePreview() {
        if (closing) {
            return;
        }
        closing = true;
        if (imageView == null || !isAdded()) {
            remove();
            return;
        }
        dimView.animate().alpha(0f).setDuration(ANIM_DURATION).start();
        imageView.animate().scaleX(0f).scaleY(0f).setDuration(ANIM_DURATION).withEndAction(this::remove).start();
    }

    void remove() {
        FragmentManager manager = isAdded() ? getParentFragmentManager() : null;
        if (manager != null) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
