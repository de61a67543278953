/*
 * Binds ToolItem data into the R.layout.er item view. The icon is always bound; after that, either
 * a title text or three other views are shown, depending on titleRes.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CropTopImageView;

public final class ToolItemAdapter extends ItemProvider {
    public final boolean showLabel;

    public ToolItemAdapter() {
        showLabel = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.er;
    }

    @Override
    public void convert(ItemHolder vh, Object item) {
        ToolItem toolItem = (ToolItem) item;

        View icon = vh.getView(R.id.sk);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageResource(toolItem.iconRes);
        }
        int titleRes = toolItem.titleRes;
        // A titleRes of 0 means there is no title. In that case the title view is hidden and a0z,
        // afq and bq are shown instead (8 is View.GONE, 0 is View.VISIBLE).
        if (titleRes != 0) {
            vh.setVisibility(R.id.af_, 0);
            View txt = vh.getView(R.id.af_);
            if (txt instanceof TextView) {
                ((TextView) txt).setText(titleRes);
            }
            vh.setVisibility(R.id.a0z, 8);
            vh.setVisibility(R.id.afq, 8);
            vh.setVisibility(R.id.bq, 8);
        } else {
            vh.setVisibility(R.id.af_, 8);
            vh.setVisibility(R.id.a0z, 0);
            vh.setVisibility(R.id.afq, 0);
            vh.setVisibility(R.id.bq, 0);
            // This branch requires the sk view to be a CropTopImageView, or the cast throws. The
            // posted TaskRunnable2 runs later on the UI thread, after the current work.
            View cropView = (CropTopImageView) vh.getView(R.id.sk);
            cropView.post(new TaskRunnable2(22, cropView, vh));
        }

        if (!showLabel) {
            vh.setVisibility(R.id.af_, 8);
        }
    }
}
