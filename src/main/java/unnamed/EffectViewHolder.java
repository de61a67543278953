/*
 * Caches the child views of one list item so the adapter can bind it without searching again. The
 * constructor finds each child by resource id once and casts it to the widget type that the layout
 * must supply at that id. A missing id fails at once in Kotlin's not-null check, not later during
 * binding. A widget of the wrong class throws ClassCastException.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class EffectViewHolder extends RecyclerView.ViewHolder {
   public final TextView titleView;
   public final ShapeableImageView imageView;
   public final ShapeableImageView maskView;
   /**
    * contentView, dividerView and footerView are kept as plain View, so any widget class is
    * accepted at those ids.
    */
   public final View contentView;
   public final View dividerView;
   public final ImageView iconView;
   public final AppCompatImageView badgeIcon;
   public final ShapeableImageView coverView;
   public final View footerView;

   /**
    * The lookups are independent of each other, so their order does not matter. Every field is
    * final and set exactly once here, so the holder can be rebound to any item that uses this
    * layout.
    */
   public EffectViewHolder(View view) {
      super(view);
      Strings.get("", "");

      View found = view.findViewById(R.id.o9);
      Intrinsics.checkNotNullExpressionValue(found, Strings.get("", ""));
      this.titleView = (TextView)found;

      found = view.findViewById(R.id.o_);
      Intrinsics.checkNotNullExpressionValue(found, Strings.get("", ""));
      this.imageView = (ShapeableImageView)found;

      found = view.findViewById(R.id.ob);
      Intrinsics.checkNotNullExpressionValue(found, Strings.get("", ""));
      this.maskView = (ShapeableImageView)found;

      found = view.findViewById(R.id.vh);
      Intrinsics.checkNotNullExpressionValue(found, Strings.get("", ""));
      this.contentView = found;

      found = view.findViewById(R.id.rc);
      Intrinsics.checkNotNullExpressionValue(found, Strings.get("", ""));
      this.dividerView = found;

      found = view.findViewById(R.id.re);
      Intrinsics.checkNotNullExpressionValue(found, Strings.get("", ""));
      this.iconView = (ImageView)found;

      found = view.findViewById(R.id.r3);
      Intrinsics.checkNotNullExpressionValue(found, Strings.get("", ""));
      this.badgeIcon = (AppCompatImageView)found;

      found = view.findViewById(R.id.oa);
      Intrinsics.checkNotNullExpressionValue(found, Strings.get("", ""));
      this.coverView = (ShapeableImageView)found;

      found = view.findViewById(R.id.o7);
      Intrinsics.checkNotNullExpressionValue(found, Strings.get("", ""));
      this.footerView = found;
   }
}
