/*
 * Shows one picture full screen and animates it in from its gallery cell. onViewCreated reads the
 * item, position and folder from the arguments and wires the back button to pop the back stack. It
 * then gives the image view the cell's shared-element name and postpones the enter transition
 * until Glide has either drawn the picture or failed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import photoeditor.ai.photo.editor.photoeditorpro.R;

// Full-screen look at one picture of the gallery. The gallery replaces itself with it (back stack), passing the
// item, its position and folder; the picture flies in from its grid cell as a shared element.
public final class ImagePreviewFragment extends Fragment {
    public GalleryItem item;
    public int position;
    public String folder;
    public ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            item = args.getParcelable(Strings.decode("", ""));
            position = args.getInt(Strings.decode("", ""), 0);
            folder = args.getString(Strings.decode("", ""));
        }
        imageView = view.findViewById(R.id.image_preview);
        // The back button is wired before the early return, so it still works when no picture was
        // passed.
        view.findViewById(R.id.image_preview_back).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        // Without an item or a uri, nothing loads and the transition is never postponed, so an
        // empty page appears at once.
        if (item == null || item.uri == null) {
            return;
        }
        // same name as the grid cell the picture comes from (GalleryMultiCheckAdapter)
        imageView.setTransitionName(folder + Strings.combine("", "") + item.uri);
        // Postponing holds the shared-element animation until the picture is in the view;
        // otherwise it would fly into an empty view.
        postponeEnterTransition();
        Glide.with(this).load(item.uri).dontAnimate().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The transition is started on failure too, so the screen never stays frozen
                // waiting for it.
                startPostponedEnterTransition();
                // Returning false lets Glide go on and apply its normal failure handling to the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                startPostponedEnterTransition();
                return false;
            }
        }).into(imageView);
    }
}
