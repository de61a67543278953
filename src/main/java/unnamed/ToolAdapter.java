/*
 * Shows a list in one of two modes fixed at construction. The no-argument constructor loads nine
 * skin-tone entries bound as ListItemState, and the int constructor starts with no data and binds
 * ListItem2 groups. convert and convertPayloads pick a path by mode: a full bind through bindTool
 * or bindGroup, or, when the first payload equals a decoded string, a partial refresh of only the
 * selection or badge views. selectedPosition and the selected field are shared state read during
 * binding, and setCategorySelected edits the skin-tone set and then refreshes only the matching
 * row.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * 工具列表适配器 — 支持两种显示模式:
 * mode=1: 使用ListItemState
 * mode=0: 使用ListItem2
 */
public final class ToolAdapter extends BaseMultiItemAdapter {
    /**
     * In mode 1 this is the highlighted adapter position, and -1 highlights nothing. In mode 0 it
     * holds the constructor argument, which bindGroup divides by 5.5 to get the row width.
     */
    public int selectedPosition;
    /**
     * 1 or 0, set once by the chosen constructor. It decides which item class convert and
     * convertPayloads cast to.
     */
    public final int mode;
    /**
     * In mode 1 this is a LinkedHashSet of SkinTone values whose rows show the vh and rc views; in
     * mode 0 it holds ToolSets.DEFAULT.
     */
    public Serializable selected;

    /**
     * Skin-tone mode: the first entry is SkinTone.NONE, followed by TONE_1 through TONE_8 in
     * order, so a tone's row index matches the order of this list.
     */
    public ToolAdapter() {
        super(kotlin.collections.CollectionsKt.arrayListOf(
                new ListItemState(R.string.lf, R.drawable.nk, SkinTone.NONE, false, 0),
                new ListItemState(R.string.a4q, R.drawable.a36, SkinTone.TONE_1, false, 1),
                new ListItemState(R.string.a4r, R.drawable.a37, SkinTone.TONE_2, false, 1),
                new ListItemState(R.string.a4o, R.drawable.a38, SkinTone.TONE_3, false, 1),
                new ListItemState(R.string.a4l, R.drawable.a39, SkinTone.TONE_4, true, 1),
                new ListItemState(R.string.a4n, R.drawable.a3_, SkinTone.TONE_5, false, 1),
                new ListItemState(R.string.a4p, R.drawable.a3a, SkinTone.TONE_6, true, 1),
                new ListItemState(R.string.a4s, R.drawable.a3b, SkinTone.TONE_7, true, 1),
                new ListItemState(R.string.a4m, R.drawable.a3c, SkinTone.TONE_8, false, 1)
        ));
        StringDecoder.decode("", "");
        mode = 1;
        // The set starts empty, so no row shows the vh or rc markers until setCategorySelected
        // adds a tone.
        selected = new LinkedHashSet();
        addItemType(0, R.layout.gd);
        addItemType(1, R.layout.fu);
        // Starts at -1, so no row draws as selected on first bind.
        selectedPosition = -1;
    }

    /**
     * Group mode: no data is passed in, and view types 1 and 2 share one layout; bindGroup tells
     * them apart.
     */
    public ToolAdapter(int selectedPosition) {
        super(null);
        mode = 0;
        this.selectedPosition = selectedPosition;
        selected = ToolSets.DEFAULT;
        addItemType(0, R.layout.fa);
        addItemType(1, R.layout.f_);
        addItemType(2, R.layout.f_);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        switch (this.mode) {
            case 0:
                bindGroup(holder, (ListItem2) obj);
                return;
            default:
                bindTool(holder, (ListItemState) obj);
                return;
        }
    }

    /**
     * Marks the root view and the optional vw background with the same selected state. For
     * itemType 1 rows it also clears any color filter on the icon, because only itemType 0 icons
     * are tinted in bindTool.
     */
    public static void applySelection(BaseViewHolder holder, ListItemState item, boolean isSelected) {
        holder.itemView.setSelected(isSelected);
        View background = holder.getViewOrNull(R.id.vw);
        if (background != null) {
            background.setSelected(isSelected);
        }
        if (item.itemType == 1) {
            ImageView imageView = (ImageView) holder.getViewOrNull(R.id.qu);
            if (imageView != null) {
                imageView.clearColorFilter();
            }
        }
    }

    @Override
    public final void convertPayloads(BaseViewHolder holder, Object obj, List list) {
        switch (this.mode) {
            case 0:
                ListItem2 group = (ListItem2) obj;
                super.convertPayloads(holder, group, list);
                // For group view types 0 and 1, a matching payload only re-checks whether
                // UpdateGate should show the tl badge for this caption; the text, icon and width
                // stay as they are. View type 2 always gets a full rebind.
                if (holder.getItemViewType() == 0) {
                    if (!list.isEmpty()) {
                        if (StringDecoder.decode("", "").equals(list.get(0))) {
                            holder.setVisible(R.id.tl, UpdateGate.INSTANCE.shouldPromptForUpdate(getContext(), group.caption));
                            return;
                        }
                    }
                }
                if (holder.getItemViewType() == 1) {
                    if (!list.isEmpty() && StringDecoder.decode("", "").equals(list.get(0))) {
                        holder.setVisible(R.id.tl, UpdateGate.INSTANCE.shouldPromptForUpdate(getContext(), group.caption));
                        return;
                    }
                }
                bindGroup(holder, group);
                return;
            default:
                ListItemState item = (ListItemState) obj;
                super.convertPayloads(holder, item, list);
                // A matching payload re-applies only the selection-related views and the label
                // weight. The a37 and afk views, the text and the icon resource are left as they
                // were last bound.
                if (!list.isEmpty() && StringDecoder.decode("", "").equals(list.get(0))) {
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    boolean selected = this.selectedPosition == bindingAdapterPosition;
                    applySelection(holder, item, selected);
                    if (item.itemType == 0) {
                        ((ImageView) holder.getView(R.id.qu)).setColorFilter(Color.parseColor(StringDecoder.decode(selected ? "" : "", selected ? "" : "")));
                    } else {
                        holder.setVisible(R.id.yg, selected);
                        // Assumes mode 1, where selected holds a LinkedHashSet.
                        boolean contains = ((LinkedHashSet) this.selected).contains(item.model);
                        View vhView = holder.getViewOrNull(R.id.vh);
                        View rcView = holder.getViewOrNull(R.id.rc);
                        View reView = holder.getViewOrNull(R.id.re);
                        ViewUtils.setVisible(vhView, contains);
                        ViewUtils.setVisible(rcView, contains);
                        ViewUtils.setVisible(reView, false);
                    }
                    ViewUtils.setFontWeight((TextView) holder.getViewOrNull(R.id.ab8), selected);
                    return;
                }
                bindTool(holder, item);
                return;
        }
    }

    /**
     * Each view type binds its own set of views; any other view type binds nothing.
     */
    public void bindGroup(BaseViewHolder baseViewHolder, ListItem2 listItem2) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                // 每屏约显示5.5个条目
                int itemWidth = (int) (this.selectedPosition / 5.5f);
                int iconSize = ViewUtils2.dpToPx(getContext(), 24.0f);
                ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
                layoutParams.width = itemWidth;
                baseViewHolder.itemView.setLayoutParams(layoutParams);
                AppCompatImageView appCompatImageView = (AppCompatImageView) baseViewHolder.getView(R.id.td);
                ViewGroup.LayoutParams layoutParams2 = appCompatImageView.getLayoutParams();
                layoutParams2.width = iconSize;
                layoutParams2.height = iconSize;
                appCompatImageView.setLayoutParams(layoutParams2);
                ((TextView) baseViewHolder.getView(R.id.ads)).setText(listItem2.type);
                // The position field of ListItem2 is used as the drawable resource id here.
                baseViewHolder.setImageResource(R.id.td, listItem2.position);
                baseViewHolder.setVisible(R.id.tl, UpdateGate.INSTANCE.shouldPromptForUpdate(getContext(), listItem2.caption));
                return;
            // Same text, icon and badge as type 0, but the row width and icon size from the layout
            // are kept.
            case 1:
                ((TextView) baseViewHolder.getView(R.id.ads)).setText(listItem2.type);
                baseViewHolder.setImageResource(R.id.td, listItem2.position);
                baseViewHolder.setVisible(R.id.tl, UpdateGate.INSTANCE.shouldPromptForUpdate(getContext(), listItem2.caption));
                return;
            case 2:
                TextView view = (TextView) baseViewHolder.getView(R.id.ads);
                String tag = listItem2.tag;
                // A null tag leaves whatever text the recycled view already shows. Type 2 rows
                // never show the tl badge.
                if (tag != null) {
                    view.setText(tag);
                }
                baseViewHolder.setImageResource(R.id.td, listItem2.position);
                return;
            default:
                return;
        }
    }

    /**
     * Full bind for a skin-tone row. Selection is decided by comparing the holder's current
     * binding position with selectedPosition, so moving the highlight needs both the old and the
     * new rows to be rebound.
     */
    public void bindTool(BaseViewHolder holder, ListItemState item) {
        boolean isSelected = this.selectedPosition == holder.getBindingAdapterPosition();
        applySelection(holder, item, isSelected);
        holder.setText(R.id.ab8, item.leftValue);
        holder.setImageResource(R.id.qu, item.rightValue);
        if (item.itemType == 1) {
            holder.setVisible(R.id.yg, isSelected);
            // The a37 view shows only when the item's selected flag is true and NetworkUtils.isPro
            // reports false for this context.
            holder.setVisible(R.id.a37, item.selected && !NetworkUtils.isPro(getContext()));
            holder.setVisible(R.id.afk, false);
            boolean contains = ((LinkedHashSet) this.selected).contains(item.model);
            View vhView = holder.getViewOrNull(R.id.vh);
            View rcView = holder.getViewOrNull(R.id.rc);
            View reView = holder.getViewOrNull(R.id.re);
            ViewUtils.setVisible(vhView, contains);
            ViewUtils.setVisible(rcView, contains);
            // The re view is hidden on every bind, whatever the set holds.
            ViewUtils.setVisible(reView, false);
        } else {
            // itemType 0 rows, such as the NONE entry, hide all three badges and tint the icon
            // instead.
            holder.setVisible(R.id.yg, false);
            holder.setVisible(R.id.a37, false);
            holder.setVisible(R.id.afk, false);
            ImageView imgView = (ImageView)  holder.getView(R.id.qu);
            imgView.setColorFilter(Color.parseColor(StringDecoder.decode(isSelected ? "" : "", isSelected ? "" : "")));
        }
        ViewUtils.setFontWeight( (TextView) holder.getViewOrNull(R.id.ab8), isSelected);
    }

    /**
     * NONE and null are ignored, so only real tones ever enter the set.
     */
    public void setCategorySelected(SkinTone model, boolean selected) {
        if (model == null || model == SkinTone.NONE) return;
        Serializable serializable = this.selected;
        // add returns false for a tone already present and remove returns false for one absent, so
        // repeated calls cause no refresh.
        boolean modified = selected ? ((LinkedHashSet) serializable).add(model) : ((LinkedHashSet) serializable).remove(model);
        if (modified) {
            if (getData().isEmpty()) {
                return;
            }
            int size = getData().size();
            int index = -1;
            int i = 0;
            // Linear scan for the first row whose model is the same SkinTone instance. With the
            // default list, TONE_3 is found at index 3.
            while (true) {
                if (i >= size) {
                    i = -1;
                    break;
                }
                if (((ListItemState) getData().get(i)).model == model) {
                    index = i;
                    break;
                }
                i++;
            }
            // If no row holds the tone, the set still changes but nothing is redrawn.
            if (i < 0) {
                return;
            }
            // Rebinds one row with no payload, which runs the full bindTool path rather than the
            // partial refresh.
            notifyItemChanged(index);
        }
    }
}
