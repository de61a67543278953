/*
 * Binds the panel's root FrameLayout to its style list and progress view. bind looks each one up
 * by ID, list first, and fails fast on the first one missing. The error names the missing view's
 * resource name, not the raw ID. getRoot returns the FrameLayout passed in.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * View binding of the AI retake / impression panel (layout d7): the style list and the progress shown while the
 * faces are being found (ViewBindingFactory kinds 7 and 11).
 */
public final class ToolbarPanelBinder implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final View progressView;

    public ToolbarPanelBinder(FrameLayout rootView, RecyclerView recyclerView, View progressView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressView = progressView;
    }

    /**
     * The passed view must be the FrameLayout root, otherwise the cast at the end throws
     * ClassCastException.
     */
    public static ToolbarPanelBinder bind(View view) {
        RecyclerView list = view.findViewById(R.id.ai5_style_list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ai5_style_list));
        }
        View progress = view.findViewById(R.id.ai5_progress);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ai5_progress));
        }
        return new ToolbarPanelBinder((FrameLayout) view, list, progress);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
