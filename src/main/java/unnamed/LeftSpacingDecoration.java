/*
 * RecyclerView decoration that puts an 8 dp gap on the left of every item except the one at
 * adapter position 0, so the list begins flush while later items are spaced apart.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LeftSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ThemeHolder owner;

    public LeftSpacingDecoration(ThemeHolder themeHolder) {
        this.owner = themeHolder;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Views without an adapter position return NO_POSITION (-1), which is not 0, so they also
        // get the gap; position 0 leaves outRect unchanged.
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            CutoutHelper cutoutHelper = ThemeHolder.helper;
            // The dp value is converted to pixels with the owner's context, so the gap follows the
            // screen density.
            rect.left = ViewUtils2.dpToPx(this.owner.context, 8.0f);
        }
    }
}
