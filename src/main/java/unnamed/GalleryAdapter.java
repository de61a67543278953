/*
 * Grid adapter for gallery items built on ListAdapter, so DiffCallback compares item changes and
 * rows are bound from getItem. Each row is inflated into a GalleryViewHolder that binds one
 * GalleryItem. A bind with a non-empty payload only animates the image's scale type toward the
 * adapter's scaleType; it does not rebind. Cell size is worked out once in the constructor from
 * the screen, and the other fields hold mode flags, listeners and selection state for other code
 * to read and set.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.AnimatedImageView;

public final class GalleryAdapter extends ListAdapter<GalleryItem, RecyclerView.ViewHolder> {
   public static final String TEXT;
   public int columnCount;
   public final Context context;
   public final GalleryMultiSelectGroupView groupView;
   public final int itemHeight;
   public final int itemWidth;
   public Function0 listener;
   public OnItemClickListener itemClickListener;
   public boolean specialMode;
   public final ArrayList mediaItems;
   public boolean selectionMode;
   public Uri selectedUri;
   public ImageView.ScaleType scaleType;

   static {
      TEXT = Strings.concat("", "");
   }

   public GalleryAdapter(Context context, GalleryMultiSelectGroupView groupView) {
      super(new DiffCallback());
      Strings.concat("", "");
      Strings.concat("", "");
      this.context = context;
      this.groupView = groupView;
      // Stable ids come from GalleryItem.id. These ids must be unique across the list for
      // RecyclerView to match rows and animate changes.
      this.setHasStableIds(true);
      // Square cells that fill the narrower screen side.
      int screenSize = (int)Math.min((double)ViewUtils2.screenWidth(context), (double)ViewUtils2.screenHeight(context));
      int spacing = ViewUtils2.dpToPx(context, 2.0F);
      int spanCount = GalleryMultiSelectGroupView.GRID_SPAN_COUNT;
      // Cell side is the narrower screen side, minus the gaps between columns, divided by the span
      // count. For example, a 1080 px side, a 6 px gap and 4 columns give (1080 - 18) / 4 = 265
      // px, and the remainder is dropped.
      spacing = (screenSize - spacing * (spanCount - 1)) / spanCount;
      this.itemWidth = spacing;
      this.itemHeight = spacing;
      this.scaleType = ImageView.ScaleType.CENTER_CROP;
      this.columnCount = 1;
      this.mediaItems = new ArrayList();
   }

   public final long getItemId(int position) {
      return ((GalleryItem)this.getItem(position)).id;
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      GalleryViewHolder holder = (GalleryViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
      holder.bind((GalleryItem)item);
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
      GalleryViewHolder holder = (GalleryViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      // Empty payloads mean a full rebind. A non-empty list is a partial update and binds nothing
      // unless it carries the scale-type key.
      if (!payloads.isEmpty()) {
         Object item = this.getItem(position);
         Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
         GalleryItem galleryItem = (GalleryItem)item;
         if (payloads.isEmpty()) {
            holder.bind(galleryItem);
         } else if (payloads.contains(Strings.concat("", ""))) {
            AnimatedImageView imageView = holder.imageView;
            ImageView.ScaleType currentScaleType = imageView.getScaleType();
            ImageView.ScaleType targetScaleType = holder.adapter.scaleType;
            // The animation runs only when the scale type really differs. The posted runnable is
            // delayed by the view's animDelay.
            if (currentScaleType != targetScaleType) {
               imageView.setAnimatedScaleType(targetScaleType);
               imageView.setAnimDuration(400);
               imageView.postDelayed(new DropdownRunnable(imageView, 4), imageView.animDelay);
            }
         }
      } else {
         Object item = this.getItem(position);
         Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
         holder.bind((GalleryItem)item);
      }

   }

   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row view itself.
      View view = LayoutInflater.from(this.context).inflate(R.layout.ee, parent, false);
      Intrinsics.checkNotNull(view);
      return new GalleryViewHolder(this, view);
   }
}
