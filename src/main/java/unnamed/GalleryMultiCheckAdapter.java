/*
 * RecyclerView adapter for a gallery grid of square cells. It binds photo cells through Glide,
 * binds two icon cell types, and labels selected photos with their selection number. The cell size
 * is computed once from the shorter screen side. Selection lives in selectedItems and is looked up
 * on each bind through findSelected, while click handling and transition names are set only when
 * selectable is true. The payload overload of convert animates a changed scale type on cells
 * already bound, and the full overload rebinds content.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.AnimatedImageView;

public final class GalleryMultiCheckAdapter extends BaseMultiItemQuickAdapter<GalleryItem, BaseViewHolder>
{
    public final int itemHeight;
    public final int imageSize;
    /**
     * When true, selection numbers are shown even in display modes whose lowest bit is set.
     */
    public boolean multiSelect;
    public final GalleryMultiSelectGroupView groupView;
    public Uri previewUri;
    /**
     * Bit flags, starting at 6. The lowest bit hides selection numbers unless multiSelect is set,
     * and DisplayFlags.hasStateFlags decides whether the number text is touched at all.
     */
    public int displayMode;
    public ImageView.ScaleType scaleType;
    public boolean selectable;
    public final Context context;
    /**
     * findSelected and getItem read this list, not the data passed to setList through updateItems.
     */
    public ArrayList<GalleryItem> items;
    public String transitionPrefix;
    public Function0 selectionListener;
    public boolean specialMode;
    /**
     * Searched with indexOf, so GalleryItem equality decides which stored entry counts as an
     * item's selection record.
     */
    public final ArrayList<GalleryItem> selectedItems;
    public final HashSet seenIds;

    public GalleryMultiCheckAdapter(final Context context, final GalleryMultiSelectGroupView groupView) {
        super(null);
        this.context = context;
        this.groupView = groupView;
        this.selectedItems = new ArrayList<>();
        this.seenIds = new HashSet<>();
        this.displayMode = 6;
        this.scaleType = ImageView.ScaleType.CENTER_CROP;
        // Stable ids come from GalleryItem.id in getItemId, so each item in the data needs a
        // distinct id.
        setHasStableIds(true);
        // For example, a 1080 px short side, 6 px spacing and 4 columns give cells of (1080 - 3*6)
        // / 4 = 265 px after integer division.
        final int screenSize = (int) Math.min((double) ViewUtils2.getScreenWidth(context), (double) ViewUtils2.getScreenHeight(context));
        final int spacing = ViewUtils2.dpToPx(context, 2.0F);
        final int columns = GalleryMultiSelectGroupView.GRID_SPAN_COUNT;
        // square cells filling the shorter screen side
        this.imageSize = (screenSize - (columns - 1) * spacing) / columns;
        this.itemHeight = this.imageSize;
        DisplayFlags.readDisplayMetrics(context);
        // View type 0 is the photo layout; types 3 and 8 share one icon layout and differ only in
        // the drawable set in convert.
        addItemType(0, R.layout.ee);
        addItemType(3, R.layout.ed);
        addItemType(8, R.layout.ed);
    }
    
    /**
     * Returns the stored entry from selectedItems rather than the argument, since its index holds
     * the selection number. Returns null whenever items is null, even if selections exist.
     */
    public final GalleryItem findSelected(final GalleryItem galleryItem) {
        if (this.items == null) {
            return null;
        }
        final ArrayList<GalleryItem> selectedItems = this.selectedItems;
        final int index = selectedItems.indexOf(galleryItem);
        GalleryItem selected = null;
        if (index >= 0) {
            final String tag = "GalleryMultiCheckAdapter";
            final StringBuilder sb = new StringBuilder("select item index in choiceMap: ");
            sb.append(index);
            sb.append(", selected item = ");
            sb.append(galleryItem);
            Logger2.debug(tag, sb.toString());
            selected = selectedItems.get(index);
        }
        return selected;
    }
    
    /**
     * Bounds-checked lookup that returns null instead of throwing for an empty list or an index
     * out of range.
     */
    public final GalleryItem getItem(final int index) {
        final ArrayList<GalleryItem> items = this.items;
        if (items == null || items.size() == 0 || index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }
    
    public final OnItemClickListener getItemClickListener() {
        return getOnItemClickListener();
    }

    public final void setItemClickListener(final OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public final void updateItems(final List<GalleryItem> list) {
        setList(list);
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(final ViewGroup viewGroup, final int viewType) {
        final BaseViewHolder holder = super.onCreateDefViewHolder(viewGroup, viewType);
        final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // -1 is MATCH_PARENT, so the width follows the grid column while the height is fixed to
        // the square size.
        layoutParams.width = -1;
        layoutParams.height = this.itemHeight;
        holder.itemView.setLayoutParams(layoutParams);
        if (holder.getItemViewType() == 0) {
            ((AnimatedImageView)holder.getView(R.id.pm)).setScaleType(this.scaleType);
        }
        return holder;
    }
    
    @Override
    public final long getItemId(final int position) {
        return ((GalleryItem)this.getData().get(position)).id;
    }
    
    @Override
    public final void convert(final BaseViewHolder baseViewHolder, final GalleryItem o, final List list) {
        final GalleryItem item = (GalleryItem)o;
        super.convert(baseViewHolder, item, list);
        final int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType == 0) {
            final AnimatedImageView animatedImageView = (AnimatedImageView)baseViewHolder.getView(R.id.pm);
            if (animatedImageView.getScaleType() != this.scaleType) {
                animatedImageView.setAnimatedScaleType(this.scaleType);
                animatedImageView.setAnimDuration(400);
                animatedImageView.postDelayed(new DropdownRunnable(animatedImageView, 4), animatedImageView.animDelay);
            }
        }
    }
    
    @Override
    public final void convert(final BaseViewHolder baseViewHolder, final GalleryItem o) {
        final GalleryItem item = (GalleryItem)o;
        final int itemViewType = baseViewHolder.getItemViewType();
        // Types 3 and 8 get only their icon drawable; other non-zero types are left as inflated.
        if (itemViewType != 0) {
            if (itemViewType != 3) {
                if (itemViewType == 8) {
                    baseViewHolder.setImageResource(R.id.qu, R.drawable.qq);
                }
                return;
            }
            baseViewHolder.setImageResource(R.id.qu, R.drawable.tv);
        }
        else {
            final AnimatedImageView animatedImageView = (AnimatedImageView)baseViewHolder.getView(R.id.pm);
            final TextView textView = (TextView)baseViewHolder.getView(R.id.pl);
            final ImageView imageView = (ImageView)baseViewHolder.getView(R.id.hz);
            animatedImageView.setPadding(0, 0, 0, 0);
            final GalleryItem selected = this.findSelected(item);
            int visibility;
            // Visibility 0 is VISIBLE and 8 is GONE. The number shows only for a selected entry
            // whose index is above 0, and when the lowest bit is set only in multiSelect. Mode 6
            // shows it for any such selection; mode 7 hides it in single-select.
            if (selected != null && selected.index > 0) {
                if ((this.displayMode & 1) != 1 || this.multiSelect) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
            }
            else {
                visibility = 8;
            }
            if (DisplayFlags.hasStateFlags(this.displayMode)) {
                textView.setVisibility(visibility);
                String s;
                // An item with no selection entry gets empty text.
                if (selected == null) {
                    s = "";
                }
                else if ((s = Integer.valueOf(selected.index).toString()) == null) {
                    s = "";
                }
                textView.setText(s);
            }
            // The position captured at bind time is the one handed to the click handler.
            final int bindingAdapterPosition = baseViewHolder.getBindingAdapterPosition();
            final int itemType = item.itemType;
            if (itemType != 3 && itemType != 8 && this.selectable) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new ItemClickHandler(bindingAdapterPosition, this, item, animatedImageView, 0));
                // The transition name is built from transitionPrefix and the item uri.
                animatedImageView.setTransitionName(StringBuilders.create(this.transitionPrefix).append(Strings.combine("", "")).append(item.uri).toString());
            }
            else {
                imageView.setVisibility(View.GONE);
            }
            // Photo cells whose item type is 3 get no background or image load.
            if (item.itemType != 3) {
                animatedImageView.setBackgroundResource(R.drawable.e1);
                if (animatedImageView.getScaleType() != this.scaleType) {
                    animatedImageView.setScaleType(this.scaleType);
                }
                try {
                    // Loads at imageSize by imageSize with no transform or animation;
                    // ImageLoadCallback receives the load result.
                    Glide.with(this.context).load(item.uri).set(Downsampler.DOWNSAMPLE_STRATEGY, DownsampleStrategy.DEFAULT).dontTransform().dontAnimate().override(this.imageSize, this.imageSize).addListener(new ImageLoadCallback(this, item, 0)).into(animatedImageView);
                }
                catch (final OutOfMemoryError e) {
                    System.gc();
                    Glide.get(TransitionUtils.getAppContext()).clearMemory();
                    e.printStackTrace();
                    FeedbackUtils.reportException(e);
                }
            }
        }
    }
}
