/*
 * Wraps one RecyclerView row and looks up its ColoredRadioButton once, when the holder is built,
 * so binding code can reach it without searching the row again.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ColoredRadioButton;

public final class ColoredRadioButtonHolder extends RecyclerView.ViewHolder {
    public final ColoredRadioButton radioButton;

    public ColoredRadioButtonHolder(View itemView) {
        super(itemView);
        this.radioButton = (ColoredRadioButton) itemView.findViewById(R.id.qp);
    }
}
