/*
 * Holds one list row's title text, subtitle text and icon views, looked up once when the holder is
 * built so that binding code can reuse them; findViewById returns null for an id missing from the
 * row layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
   public final TextView titleView;
   public final TextView subtitleView;
   public final ImageView iconView;

   public ItemViewHolder4(View view) {
      super(view);
      this.titleView = (TextView)view.findViewById(R.id.a0a);
      this.subtitleView = (TextView)view.findViewById(R.id.k8);
      this.iconView = (ImageView)view.findViewById(R.id.qu);
   }
}
