package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * Rows of the Settings list (ToolMenuItem): view type 5 is a group title, 2 a row with a switch, the others
 * rows with icon, title and subtitle. A tap on a row goes to the child-click listener (SettingClickListener2).
 */
public final class SettingAdapter extends BaseQuickAdapter<ToolMenuItem, BaseViewHolder> {
    /** Second argument of SettingActivity's call; kept as given. */
    public final int mode;

    public SettingAdapter(int layoutResId, int mode, List<ToolMenuItem> items) {
        super(layoutResId, items);
        this.mode = mode;
        addChildClickViewIds(R.id.setting_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolMenuItem item) {
        boolean header = item.viewType == 5;
        holder.setText(R.id.setting_title, item.title);
        holder.setText(R.id.setting_subtitle, item.subtitle);
        holder.setGone(R.id.setting_subtitle, header || TextUtils.isEmpty(item.subtitle));
        holder.setGone(R.id.setting_icon, header || item.iconRes == 0);
        if (item.iconRes != 0) {
            holder.setImageResource(R.id.setting_icon, item.iconRes);
        }
        holder.setGone(R.id.x6, item.viewType != 2);
        TextView title = holder.getView(R.id.setting_title);
        title.setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
    }
}
