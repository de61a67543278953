/*
 * Handles a click on one toolbar item, choosing what to do by the fixed action code given at
 * construction.
 */
package unnamed;

import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

public final class ToolbarClickListener implements View.OnClickListener {
   public final int action;
   public final ToolbarHost host;
   public final ToolItem item;

   public ToolbarClickListener(ToolbarHost host, ToolItem item, int action) {
      this.action = action;
      this.host = host;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      ToolItem item = this.item;
      ToolbarHost host = this.host;
      TabIndicatorUtils tabUtils;
      switch (this.action) {
      // Action 0 starts colour picking: the button is deselected, the label shown, and the pick
      // goes to photoEditView if present, otherwise to itemView; with neither, nothing starts.
      case 0:
         tabUtils = ToolbarHost.tabUtils;
         host.getBinding().button.setSelected(false);
         ViewUtils.setVisible(host.getBinding().label, true);
         ItemView editView = host.photoEditView;
         if (editView != null) {
            editView.startColorPick(new TaggedCallback(23, host, item));
         } else {
            ItemView itemView = host.itemView;
            if (itemView != null) {
               itemView.startColorPicking(new ConfigHelper(host, item), true);
            }
         }

         return;
      // Every other action code selects the item on the host.
      default:
         tabUtils = ToolbarHost.tabUtils;
         host.onItemSelected(item);
         return;
      }
   }
}
