/*
 * Static wrappers over ViewGroup: one toggles layout suppression, the other returns the child
 * index drawn at position i.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class ViewGroupUtils {

    public static void setSuppressLayout(
            @NonNull ViewGroup viewGroup,
            boolean suppress) {

        viewGroup.suppressLayout(suppress);
    }

    public static int childDrawingOrder(
            @NonNull ViewGroup viewGroup,
            int i) {

        return viewGroup.getChildDrawingOrder(i);
    }
}
