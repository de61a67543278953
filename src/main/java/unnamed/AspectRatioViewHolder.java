/*
 * Holds one ratio row's icon and label, which are looked up once when the holder is created so
 * that binding can set them directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** One ratio of the ratio list (layout fz): icon and label. */
public final class AspectRatioViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView labelView;

    public AspectRatioViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.ratio_icon);
        labelView = view.findViewById(R.id.ratio_label);
    }
}
