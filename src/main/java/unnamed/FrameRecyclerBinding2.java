/*
 * View binding for a layout whose root is a FrameLayout holding one RecyclerView. bind looks the
 * list up once and keeps both views in final fields for the caller.
 */
package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class FrameRecyclerBinding2 implements ViewBinding {
    public final FrameLayout rootLayout;
    public final RecyclerView recyclerView;

    public FrameRecyclerBinding2(FrameLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    /** Binds a fragment's root FrameLayout and its list (R.id.a4g); a missing list is reported by its name. */
    public static FrameRecyclerBinding2 bind(View rootView) {
        // The list is searched for by this id only, and when it is not found no binding is
        // created.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.a4g);
        if (recyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.a4g);
            throw new NullPointerException(Strings.decode("", "").concat(resourceName));
        }
        // The cast throws ClassCastException if the given root view is not a FrameLayout.
        return new FrameRecyclerBinding2((FrameLayout) rootView, recyclerView);
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
