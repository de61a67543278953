/*
 * Holds one list row's views, a TextView and three ImageViews. They are found once in the
 * constructor, so later binding reads these fields instead of searching the layout again.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView thumbView;
    public final ImageView badgeView;

    public ItemViewHolder(View view) {
        super(view);

        String idTag = Strings.decode("", "");

        // Each lookup goes through Kotlin's Intrinsics check, which throws if the row layout lacks
        // the id. The cast that follows throws ClassCastException if the view has a different
        // type.
        View title = view.findViewById(R.id.af_);
        String titleMsg = Strings.decode("", "");
        Intrinsics.checkNotNullExpressionValue(title, titleMsg);
        this.titleView = (TextView) title;

        View icon = view.findViewById(R.id.a_q);
        String iconMsg = Strings.decode("", "");
        Intrinsics.checkNotNullExpressionValue(icon, iconMsg);
        this.iconView = (ImageView) icon;

        View thumb = view.findViewById(R.id.rh);
        String thumbnailMsg = Strings.decode("", "");
        Intrinsics.checkNotNullExpressionValue(thumb, thumbnailMsg);
        this.thumbView = (ImageView) thumb;

        View badge = view.findViewById(R.id.a_m);
        String badgeMsg = Strings.decode("", "");
        Intrinsics.checkNotNullExpressionValue(badge, badgeMsg);
        this.badgeView = (ImageView) badge;
    }

}
