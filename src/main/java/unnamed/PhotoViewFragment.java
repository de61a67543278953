/*
 * Shows one image from a GalleryItem argument in a zoomable PhotoView. The fragment removes itself
 * when the image is tapped or when a touch on the touch view ends. onViewCreated reads the URI
 * and, if PathUtils2 rejects it, posts a dismiss instead of loading. Otherwise it loads the image
 * with Glide into a ProgressImageTarget that pairs the progress bar with the photo view. The
 * closing flag lets dismiss remove the fragment only once, whichever listener triggers it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class
PhotoViewFragment extends BaseFragment implements View.OnTouchListener, ViewTapListener {
    public boolean closing;
    public ProgressBar progressBar;
    public PhotoView photoView;
    public View touchView;
    public Uri imageUri;
    public final String tagName = StringCodec.decode("", "");

    @Override
    public final String getTrackingName() {
        return this.tagName;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cy;
    }

    public final void dismiss() {
        // Both the tap and touch listeners can reach here, and the flag stops a second removal
        // request.
        if(this.closing)
            return;
        this.closing = true;
        Navigator2.removeFragment((HostActivity)this.getActivity(), PhotoViewFragment.class);
    }

    @Override
    public final void onViewTap(PhotoView photoView, float f, float f2) {
        // The tap listener is cleared first, so further taps during closing do nothing.
        this.photoView.setOnViewTapListener(null);
        this.dismiss();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        View view = this.touchView;
        // findViewById may have returned null if the layout lacks the view.
        if(view != null) {
            view.setOnTouchListener(null);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int n = motionEvent.getAction();
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL, so the fragment closes when a touch ends
        // or is cancelled. Returning true consumes every event, including ACTION_DOWN, so later
        // events of the gesture keep arriving.
        if(n == 1 || n == 3) {
            this.touchView.setOnTouchListener(null);
            this.dismiss();
        }
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.touchView = view.findViewById(R.id.pn);
        this.photoView = view.findViewById(R.id.a2p);
        this.progressBar = view.findViewById(R.id.a3c);
        View view2 = this.touchView;
        if(view2 != null) {
            view2.setOnTouchListener(this);
        }
        ViewUtils2.getScreenWidth(this.getContext());
        ViewUtils2.getScreenHeight(this.getContext());
        // imageUri stays null unless the arguments carry a GalleryItem.
        if(this.getArguments() != null) {
            GalleryItem galleryItem = this.getArguments().getParcelable(StringCodec.decode("", ""));
            if(galleryItem != null) {
                this.imageUri = galleryItem.uri;
            }
            this.getArguments().getInt(StringCodec.decode("", ""));
            this.getArguments().getInt(StringCodec.decode("", ""));
        }
        if(!PathUtils2.isValidUri(this.imageUri)) {
            // The dismiss runs 300 ms later on the main thread, and the image load below is
            // skipped.
            MainThreadPoster.postDelayed(this::dismiss, 300L);
            return;
        }
        this.photoView = view.findViewById(R.id.a2p);
        this.progressBar = view.findViewById(R.id.a3c);
        Context context = this.appContext;
        Rect screenRect = ViewUtils.getScreenRect(context);
        int n = screenRect.width();
        int n2 = screenRect.width();
        int n3 = n;
        int n4 = n2;
        // When the second dimension exceeds 3000, it is capped at 3000 for the Glide override.
        if(n2 > 3000) {
            n3 = (int)((float)n / 3000 * 3000.0F);
            n4 = 3000;
        }
        this.photoView.setOnViewTapListener(this);
        // override sets the size Glide decodes to, and fitCenter scales the image to fit within it
        // without cropping.
        RequestBuilder<Drawable> request = Glide.with(context).load(this.imageUri).override(n3, n4).fitCenter();
        ProgressImageTarget target = new ProgressImageTarget(this.progressBar, this.photoView);
        request.into(target);
    }
}
