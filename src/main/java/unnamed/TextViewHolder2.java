/*
 * Row holder that finds its label TextView once, at construction; label is null if the row lacks
 * that view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView label;

    public TextViewHolder2(final View view) {
        super(view);
        this.label = (TextView) view.findViewById(R.id.aa8);
    }
}
