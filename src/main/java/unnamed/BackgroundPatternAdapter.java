/*
 * Lists the numbered pictures of one background pack as grid cells and, on a tap, sets the tapped
 * picture as the page background. The constructor scans files packKey+1, packKey+2 and so on, and
 * stops at the first one that is missing. onBindViewHolder loads each Uri with Glide and sends
 * clicks through apply. apply moves the selection frame, then either hands the Uri to the collage
 * renderer or writes it into the current page's background layer and the preferences.
 * selectedIndex is the state that binding and apply share.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The pictures of one background pack (TemplateListFragment, the background page's pack grid): a pack named K keeps
 * its pictures K1, K2, ... in ResourcePaths.getParentDirectory(K) (as ResourceRepository.areNumberedFilesPresent
 * reads them). The picture the page's background shows is the selected one (selectedIndex, -1 = none); a tap makes
 * the tapped picture the background (picture mode 16) and selects it. No pictures yet (pack not downloaded): the
 * list is empty and the page shows its placeholder cells.
 */
public final class BackgroundPatternAdapter extends RecyclerView.Adapter<BackgroundPatternAdapter.Holder> {
    public static final String TAG = Strings.decode("", "");
    /**
     * Used only to size cells: the list's inner width divided by 5 gives the cell height.
     */
    private static final int COLUMNS = 5;

    public final Context context;
    public final String packKey;
    public final List<Uri> items = new ArrayList<>();
    /**
     * -1 means no cell is framed; the constructor and apply are the only writers.
     */
    public int selectedIndex = -1;

    public BackgroundPatternAdapter(Context context, Uri selectedUri, String packKey) {
        this.context = context;
        this.packKey = packKey;
        if (!TextUtils.isEmpty(packKey)) {
            File directory = new File(ResourcePaths.getParentDirectory(packKey));
            // Counting starts at 1 and ends at the first gap, so with K1, K2 and K4 on disk only
            // two pictures are listed.
            for (int i = 1; ; i++) {
                File picture = new File(directory, packKey + i);
                if (!picture.exists()) {
                    break;
                }
                items.add(Uri.fromFile(picture));
            }
        }
        if (selectedUri != null) {
            // indexOf matches by Uri equality; a Uri that is not one of this pack's files gives
            // -1, so no cell is framed.
            selectedIndex = items.indexOf(selectedUri);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // The parent's width is 0 before layout, so a 64dp height is used then; an inner width of
        // 1000px gives 200px cells.
        int size = width > 0 ? width / COLUMNS : ViewUtils2.dpToPx(context, 64.0F);
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The padding leaves a 2dp margin where the background colour shows as a frame around the
        // selected picture.
        int border = ViewUtils2.dpToPx(context, 2.0F);
        image.setPadding(border, border, border, border);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        boolean selected = position == selectedIndex;
        holder.image.setSelected(selected);
        // Colour 0 is transparent, which clears the frame when a recycled holder is rebound to an
        // unselected cell.
        holder.image.setBackgroundColor(selected ? ContextCompat.getColor(context, R.color.dp) : 0);
        Glide.with(holder.image).load(items.get(position)).into(holder.image);
        holder.image.setOnClickListener(v -> {
            // The position is read at click time rather than captured from the bind argument, so
            // later inserts or moves cannot apply the wrong picture; NO_POSITION means the holder
            // is no longer bound.
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                apply(index);
            }
        });
    }

    /** The picture at index becomes the background of the page being edited, and the selected cell. */
    public void apply(int index) {
        // Ignores out-of-range indexes from stale taps or outside callers.
        if (index < 0 || index >= items.size()) {
            return;
        }
        Uri picture = items.get(index);
        int previous = selectedIndex;
        selectedIndex = index;
        // Both the old and the new cell are rebound so the frame moves; a previous value of -1 has
        // no cell to clear.
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(index);
        // Logs the picture's file name: index 0 logs packKey followed by "1".
        Logger2.log(TAG, packKey + (index + 1));
        // In collage mode only the renderer's uri changes and the page's background layer is left
        // alone.
        if (EditorManager.getInstance().collageMode) {
            ImageRenderer renderer = EditorHolder.getInstance().renderer;
            if (renderer != null) {
                renderer.uri = picture;
            }
            return;
        }
        MultiLayerEditor page = EditorUtils.currentPage();
        if (page == null || page.backgroundLayer == null) {
            return;
        }
        BackgroundItem background = page.backgroundLayer;
        background.uri = picture;
        background.backgroundUri = picture;
        background.applyMode(BackgroundItem.MODE_PICTURE);
        background.refresh();
        // True when the editor holds at most one item; the same flag goes to the preference write
        // and to the page options.
        boolean single = EditorUtils.getItemCount() <= 1;
        AppPrefs.setBackgroundUri(context, picture, single);
        page.setBackgroundOptions(BackgroundItem.MODE_PICTURE, single, true);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            this.image = (ImageView) view;
        }
    }
}
