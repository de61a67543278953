/*
 * Gives grid items their span: view type 1 takes 7 spans and everything else takes 1.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
   public final CategoryGridFragment adapterHost;

   public SpanSizeLookupImpl(CategoryGridFragment fragment) {
      super();
      this.adapterHost = fragment;
   }

   @Override
   public final int getSpanSize(int position) {
      MediaItemAdapter adapter = this.adapterHost.adapter;
      boolean fullWidth = false;
      int span = 1;
      // With no adapter yet, every position takes 1 span.
      if (adapter != null && adapter.getItemViewType(position) == 1) {
         fullWidth = true;
      }

      if (fullWidth) {
         span = 7;
      }

      return span;
   }
}
