/*
 * Controller for the stitching screen. It waits on the resource repository for offer data and
 * posts a free-trial offer when one exists. It also switches the stitch layout between
 * orientations. setLayoutMode re-lays every item along the new axis, sizes the collage from their
 * summed extents, then resets the stitch view's pan, zoom and selection and refits it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.stitchitem.StitchItemView;

public final class StitchActivity extends BaseActivity2 implements AdListener2 {
    public static final String SCREEN_NAME = Strings.decode("", "");
    public ApiResponse resourceManager;
    public CollageRenderer stitchLayout;
    public StitchItemView stitchItemView;

    @Override
    public final void onResultReady(com.android.billingclient.api.BillingResult adEvent, ArrayList adPacks) {
        // Ignored once the host activity is finishing. The callback stays registered until a page
        // is found.
        if (NetworkUtils.isFinishing(activity)) { return; }
        PageInfo pageInfo = this.resourceManager.findPage(Strings.decode("", ""));
        if (pageInfo == null) {
            return;
        }

        // Unregistered as soon as the page exists, so the offer is checked once per registration.
        ResourceRepository.getInstance().removeCallback(this);
        ProductInfo2 thisOfferDetails = Logger8.findOfferDetails(pageInfo, ConstantKeys.defaultKey, Strings.decode("", ""));
        // Posted to the handler as TaskRunnable2 with id 0, and only when the offer has a free
        // trial.
        if (thisOfferDetails != null && thisOfferDetails.hasFreeTrial()) {
            handler.post(new TaskRunnable2(0, this, thisOfferDetails));
        }

    }

    @Override
    public final String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public final void onInit(Intent intent, Bundle bundle, Bundle persistableBundle) {
        super.onInit(intent, bundle, persistableBundle);
        // Both references are read once at init. A null collage makes setLayoutMode return without
        // changes.
        this.resourceManager = ResourceRepository.getInstance().adManager;
        // the stitch document the stitch job fills and the stitch screen shows (one for both)
        this.stitchLayout = EditorManager.getInstance().getCollage();
    }

    @Override
    public final boolean onBackPressed() {
        ResourceRepository.getInstance().removeCallback(this);
        return true;
    }

    public final void setLayoutMode(int id) {
        // the stitch screen's view (nothing else sets it)
        if (this.stitchItemView == null && this.activity instanceof photoeditor.ai.photo.editor.photoeditorpro.activity.ImageStitchActivity) {
            this.stitchItemView = ((photoeditor.ai.photo.editor.photoeditorpro.activity.ImageStitchActivity) this.activity).stitchView;
        }
        // A missing collage or view, or an id equal to the current orientation, leaves everything
        // unchanged.
        if (this.stitchLayout == null || this.stitchItemView == null || id == this.stitchLayout.orientation) { return; }

        String label;
        String key;
        // The analytics label differs between id 1 and any other id.
        if (id == 1) {
            label = "";
            key = "";
        } else {
            label = "";
            key = "";
        }

        String name = Strings.decode(label, key);
        ViewUtils2.logEvent(AnalyticsEvent2.Click_StitchEditPage, name);
        Rect anchor = ViewUtils.getEditorRect(activity);
        CollageRenderer renderer = this.stitchLayout;
        // Always true here, since the early return above already excluded an equal orientation.
        if (id != renderer.orientation) {
            renderer.orientation = id;
            ArrayList items = renderer.items;
            int length = items.size();
            int totalSize = 0;

            int items_size = items.size();
            int i = 0;
            while (i < items_size) {
                StitchItem item = (StitchItem) items.get(i);
                i++;

                // Each item is reset to the full unit rect and its full source image before
                // layout. layoutItem returns the extent the item takes along the stitch axis,
                // which becomes the next item's offset. Example: extents 400, 300 and 500 give
                // offsets 0, 400 and 700 and a total of 1200.
                item.unitRect.set(0.0F, 0.0F, 1.0F, 1.0F);
                item.sourceBounds.set(0, 0, item.imageWidth, item.imageHeight);
                int method = item.layoutItem(anchor, id, totalSize, length);
                totalSize += method;
            }

            // For id 1 the height is fixed to the editor rect and the width is the summed extent;
            // other ids swap the two. Example: anchor 1080x1600 with total 1200 gives 1200x1600
            // for id 1 and 1080x1200 otherwise.
            if (id == 1) {
                renderer.contentHeight = anchor.height();
                renderer.contentWidth = totalSize;
            } else {
                renderer.contentWidth = anchor.width();
                renderer.contentHeight = totalSize;
            }

        }

        // The view always takes the editor rect's size, whatever the orientation.
        ViewGroup.LayoutParams layoutParams = this.stitchItemView.getLayoutParams();
        layoutParams.height = anchor.height();
        layoutParams.width = anchor.width();
        this.stitchItemView.setLayoutParams(layoutParams);
        StitchItemView itemView = this.stitchItemView;
        // Pan, zoom limits (1 to 4), selection, renderer offset and padding, and touch state are
        // all reset before refitting, so nothing from the previous orientation carries over.
        itemView.mainOffset = 0.0F;
        itemView.crossOffset = 0.0F;
        itemView.scale = 1.0F;
        itemView.minScale = 1.0F;
        itemView.maxScale = 4.0F;
        itemView.layoutDone = false;
        itemView.orientation = itemView.renderer.orientation;
        EditItem editItem = itemView.selectedItem;
        if (editItem != null) {
            editItem.selected = false;
        }

        itemView.selectedItem = null;
        itemView.selectedItem = null;
        itemView.selectedBounds.setEmpty();
        CollageRenderer itemRenderer = itemView.renderer;
        itemRenderer.offset = 0;
        itemRenderer.padding = 0;
        itemView.touchX = 0.0F;
        itemView.touchY = 0.0F;
        itemView.moved = false;
        itemView.fitContent();
        StitchItemView stitchItemView = this.stitchItemView;
        stitchItemView.layoutDone = false;
        stitchItemView.clampOffsets();
        stitchItemView.fitContent();
        stitchItemView.invalidate();
        this.stitchItemView.invalidate();
    }

}
