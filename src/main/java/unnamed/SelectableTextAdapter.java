/*
 * Binds font-group rows across two row layouts, choosing a localized title for each row and
 * highlighting one selected position. convert picks the title from the row's localized map.
 * setSelectedPosition redraws the list so that the highlight and the bold font weight follow the
 * selection.
 */
package unnamed;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class SelectableTextAdapter extends BaseMultiItemQuickAdapter {
    public final Context context;
    /**
     * -1 means no row is selected, because no layout position can match it.
     */
    public int selectedPosition = -1;

    public SelectableTextAdapter(Context context, List data) {
        super(data);
        this.context = context;
        // View types 1 and 2 map to two different row layouts, and each item's type decides which
        // layout is inflated.
        this.addItemType(1, R.layout.gi);
        this.addItemType(2, R.layout.gj);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Map hashMap = ((FontGroup) obj).localizedTitles;
        Context context = this.context;
        String str = null;
        if (hashMap != null) {
            AiPhotoEditorApplication aiPhotoEditorApplication = AiPhotoEditorApplication.instance;
            String localeKey = ViewUtils2.getShortLanguage(TransitionUtils.getAppContext());
            JsonPayload indexRouteJsonItem = (JsonPayload) hashMap.get(localeKey);
            // Title lookup falls back in this order: the current short language code, then a fixed
            // decoded key, then whichever entry the map iterates first. An entry for the language
            // whose title is empty also triggers the fallback.
            if (indexRouteJsonItem == null || TextUtils.isEmpty(indexRouteJsonItem.title)) {
                indexRouteJsonItem = (JsonPayload) hashMap.get(Strings.decode("", ""));
                if (indexRouteJsonItem == null && hashMap.size() > 0) {
                    indexRouteJsonItem = (JsonPayload) ((Map.Entry) hashMap.entrySet().iterator().next()).getValue();
                }
            }
            if (indexRouteJsonItem != null) {
                str = indexRouteJsonItem.title;
            }
        }
        if (TextUtils.isEmpty(str)) {
            // Used when the map is null or empty, or when the chosen entry has no non-empty title.
            str = context.getString(R.string.h1);
        }
        TextView textView = (TextView) baseViewHolder.getView(R.id.aa8);
        textView.setText(str);
        baseViewHolder.itemView.setSelected(baseViewHolder.getLayoutPosition() == this.selectedPosition);
        ViewUtils.setFontWeight(textView, baseViewHolder.getLayoutPosition() == this.selectedPosition);
    }

    public final void setSelectedPosition(int i) {
        // Skipping equal values avoids a full rebind. A real change redraws every row, so both the
        // previously selected row and the newly selected row update.
        if (this.selectedPosition != i) {
            this.selectedPosition = i;
            notifyDataSetChanged();
        }
    }
}
