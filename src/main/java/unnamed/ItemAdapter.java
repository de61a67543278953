/*
 * A RecyclerView adapter whose mode picks the row binding. Mode 0 shows tool entries with a count
 * badge and a lock icon, mode 2 shows colour swatches, and every other mode shows face items with
 * localized names and Glide thumbnails. Every mode marks one selected row through
 * selectedPosition. setSelectedPosition triggers partial rebinds with a payload, which the payload
 * overload of convert handles for mode 1 by updating only the selection background.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Map;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ItemAdapter extends BaseAdapter2 {
    public final int mode;
    /**
     * Only mode 0 reads this, casting it to a Map from tool key to Integer. A missing key or a
     * value of 0 or less hides the badge.
     */
    public Object counts;
    /**
     * With no initializer it starts at 0, so the first row counts as selected until changed. A
     * value of -1 means no row is selected.
     */
    public int selectedPosition;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object object) {
        String rawName;
        View selectBg;
        switch (mode) {
            case 0:
                ToolItem2 toolItem = (ToolItem2) object;
                baseViewHolder.setText(R.id.af_, toolItem.title);
                baseViewHolder.setImageResource(R.id.td, toolItem.iconRes);
                boolean selected = false;
                boolean vip = true;
                int bindingAdapterPosition = baseViewHolder.getBindingAdapterPosition();
                if (selectedPosition == bindingAdapterPosition) {
                    selected = true;
                }
                selectBg = baseViewHolder.getView(R.id.vw);
                selectBg.setSelected(selected);
                Integer countValue = (Integer) ((Map) counts).get(toolItem.key);
                int n = countValue != null ? countValue.intValue() : 0;
                boolean hasCount = n > 0;
                baseViewHolder.setVisible(R.id.m2, hasCount);
                // The VIP icon shows only for a locked tool when the user is not premium.
                if (!toolItem.locked || NetworkUtils.isPremium(getContext())) {
                    vip = false;
                }
                baseViewHolder.setVisible(R.id.a37, vip);
                selectBg = baseViewHolder.getView(R.id.af_);
                ViewUtils.setFontWeight((TextView) selectBg, selected);
                break;
            case 2:
                // In mode 2 the item itself is the colour int.
                baseViewHolder.setBackgroundColor(R.id.ug, (Integer) object);
                selectBg = baseViewHolder.getView(R.id.vw);
                selectBg.setSelected(selectedPosition == baseViewHolder.getBindingAdapterPosition());
                break;
            default:
                FaceDataItem faceDataItem = (FaceDataItem) object;
                Context currentContext = baseViewHolder.itemView.getContext();
                // The title comes from the translation for the device's short language code. It
                // falls back to the item name when there is no entry or its title is empty.
                JsonPayload entry = (JsonPayload) faceDataItem.translations.get(ViewUtils2.getShortLanguage(currentContext));
                boolean showLock = false;
                if (entry == null || TextUtils.isEmpty(entry.title)) {
                    rawName = faceDataItem.name;
                } else {
                    rawName = entry.title;
                }
                baseViewHolder.setText(R.id.o9, rawName);
                selectBg = baseViewHolder.getView(R.id.vw);
                boolean isSelected = selectedPosition == baseViewHolder.getBindingAdapterPosition();
                selectBg.setSelected(isSelected);
                if (!faceDataItem.isFree()) {
                    Context context = getContext();
                    if (!NetworkUtils.isPremium(context)) {
                        showLock = true;
                    }
                }
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.r3);
                ViewUtils.setVisible(imageView, showLock);
                String thumbUrl = faceDataItem.thumbnail;
                // With a thumbnail URL, one image view is shown and loaded from thumbnailModel
                // with 6 dp rounded corners. Without one, the other view is shown instead.
                boolean hasThumb = (thumbUrl != null) && (thumbUrl.length() != 0);
                if (hasThumb) {
                    ViewUtils.setVisible(baseViewHolder.getView(R.id.vo), false);
                    ViewUtils.setVisible(baseViewHolder.getView(R.id.ug), true);
                    Context context1 = getContext();
                    ((RequestBuilder) Glide.with(context1).load(faceDataItem.thumbnailModel)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtils2.dp2px(getContext(), 6.0F))))
                            .placeholder(R.drawable.g5)).into((ImageView) baseViewHolder.getView(R.id.ug));
                } else {
                    ViewUtils.setVisible(baseViewHolder.getView(R.id.vo), true);
                    ViewUtils.setVisible(baseViewHolder.getView(R.id.ug), false);
                }
                break;
        }
    }

    public ItemAdapter(int itemResId, int mode, List data) {
        super(itemResId, data);
        this.mode = mode;
    }

    /**
     * Only the old and new rows are notified, each with the payload, so the payload overload of
     * convert can update just the selection background. A -1 on either side skips that
     * notification, and setting the same position again does nothing.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        if (oldPosition != position) {
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition, Strings.decode("", ""));
            }
            if (position != -1) {
                notifyItemChanged(position, Strings.decode("", ""));
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, List payloads) {
        switch (mode) {
            case 1:
                FaceDataItem faceItem = (FaceDataItem) item;
                if (!payloads.isEmpty()) {
                    View selectBg;
                    boolean selected = false;
                    if (Checks.areEqual(payloads.get(0), Strings.decode("", ""))) {
                        int pos = holder.getBindingAdapterPosition();
                        if (selectedPosition == pos) {
                            selected = true;
                        }
                        selectBg = holder.getView(R.id.vw);
                        selectBg.setSelected(selected);
                    } else if (Checks.areEqual(payloads.get(0), Strings.decode("", ""))) {
                    }
                }
                super.convert(holder, faceItem, payloads);
                break;
            default:
                super.convert(holder, item, payloads);
                break;
        }
    }
}
