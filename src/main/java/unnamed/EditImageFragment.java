package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

public final class EditImageFragment extends ImageEditPresenter implements TaskListener, AdListener2 {
    public static final String TAG3 = Strings.decode("", "");
    public Session config;
    public int editMode;
    public boolean hasPendingState;
    public ApiResponse editor;
    public FilterProperty pendingResult;
    /** The item and index a tool page opened by the activity should start on (none at first). */
    public EditItem pendingItem;
    public int pendingIndex;

    /** The names the editor activity uses for the page it works on and for loading its photos. */
    public final MultiLayerEditor getContainerItem() {
        return session;
    }

    public final boolean isReady() {
        return hasSession();
    }

    public final android.graphics.Rect calculateLayout() {
        return ViewUtils.getEditorRect(context);
    }

    public final void updateLayout(android.graphics.Rect rect) {
        updateFrame(rect, getScale());
    }

    public final void restoreImages(java.util.List items, android.graphics.Rect rect, PointF[][] points,
                                    ProgressCallback cropState, int flags, BitmapCache2 cache) {
        load(items, rect, points, cropState, flags, cache);
    }

    /** The effect background follows the selected photo: it is made again from it and the canvas redrawn. */
    public static void refreshBackground(EditImageActivity activity) {
        EditItem background = EditorManager.getInstance().backgroundItem;
        if (background instanceof BackgroundItem) {
            BackgroundItem item = (BackgroundItem) background;
            item.setSourceItem(EditorUtils.currentPhoto());
            item.refresh();
        }
        activity.requestFullRender();
    }

    // nothing calls it (the editor's mode dialog entry; DeviceCheck has no isSupported()): kept as it was, not compiled
    /*
    public static void showEditDialog(EditImageActivity activity) {
        boolean hasGallery = DeviceCheck.isSupported();
        if (hasGallery) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            CallbackDispatcher callback = new CallbackDispatcher(activity, 10);
            LazyValueProvider provider = new LazyValueProvider(20);
            ModeDialogFragment.Companion.getClass();
            Intrinsics.checkNotNullParameter(supportFragmentManager, "fragmentManager");
            ModeDialogFragment dialog = new ModeDialogFragment();
            Bundle bundle = new Bundle();
            String key = Strings.decode("", "");
            int selectType = 2;
            bundle.putInt(key, selectType);
            dialog.setArguments(bundle);
            dialog.dispatcher = callback;
            dialog.valueProvider = provider;

            String tag = Strings.decode("", "");
            dialog.show(supportFragmentManager, tag);
        } else {
            Bundle bundle = new Bundle();
            String editTypeKey = Strings.decode("", "");
            String galleryValue = Strings.decode("", "");
            bundle.putString(editTypeKey, galleryValue);
            Navigator2.navigate(activity, bundle, true);
        }
    }
    */

    /** Whether a point lies within {@code radius} of the centre of any of the items (AutoPlaceTask's free spot search). */
    public static boolean overlapsAny(float x, float y, float radius, ArrayList list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            EditItem entry = (EditItem) (iterator.next());
            PointF point = entry.getCenter();
            double powX = Math.pow(x - point.x, 2.0);
            double powY = Math.pow(y - point.y, 2.0);
            float dist = (float) Math.sqrt(powX + powY);
            if (dist < radius) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void applyChanges(boolean flag) {
        super.applyChanges(flag);
        if (pendingResult == null) {
            return;
        }
        if (session.getCurrentItem() != null) {
            int styleId = editMode;
            byte styleIdByte = (byte) styleId;
            session.applyProperty(styleIdByte, pendingResult);
            EditImageActivity activity = (EditImageActivity) this.activity;
            activity.requestFullRender();
        }
        pendingResult = null;
    }

    @Override
    public final void onResultReady(com.android.billingclient.api.BillingResult adEvent, ArrayList urls) {
        if (!NetworkUtils.isBlocked(context)) {
            String placementKey = Strings.decode("", "");
            PageInfo page = editor.getPageInfo(placementKey);
            if (page != null) {
                ResourceRepository manager = ResourceRepository.getInstance();
                manager.removeCallback(this);
                String offerKey = ConstantKeys.offerKey;
                String libraryId = Strings.decode("", "");
                ProductInfo2 details = Logger8.findOfferDetails(page, offerKey, libraryId);
                if (details != null && details.hasFreeTrial()) {
                    DispatchTask4 task = new DispatchTask4(9, this, details);
                    handler.post(task);
                }
            }
        }
    }

    @Override
    public final String getTag() {
        return TAG3;
    }

    @Override
    public final void onCreateInit(Intent intent, Bundle savedState, Bundle args) {
        super.onCreateInit(intent, savedState, args);
        this.config = Session.getInstance();
        this.editor = ResourceRepository.getInstance().adManager;
    }

    @Override
    public final void onRestoreState(Bundle state) {
        super.onRestoreState(state);
        if (state != null) {
            String key = Strings.decode("", "");
            boolean hasState = false;
            boolean flag = state.getBoolean(key, hasState);
            this.hasPendingState = flag;
        }
    }

    @Override
    public final void onSaveState(Bundle state) {
        super.onSaveState(state);
        if (this.hasPendingState) {
            String key = Strings.decode("", "");
            state.putBoolean(key, true);
        }
    }

    @Override
    public final boolean isAvailable() {
        PhotoSaveManager saveManager = PhotoSaveManager.getInstance(context);
        ImageLoadTask task = saveManager.loadTask;
        if (task != null) {
            task.listener = null;
        }
        ResourceRepository manager = ResourceRepository.getInstance();
        manager.removeCallback(this);
        return false;
    }

    @Override
    public final float getScale() {
        boolean isTransform = EditorUtils.isTransformMode();
        if (isTransform) {
            boolean isCrop = EditorUtils.isCropMode();
            if (isCrop) {
                EditImageActivity activity = (EditImageActivity) this.activity;
                return activity.getContentScale();
            }
        }
        Context context = this.context;
        boolean transformMode = EditorUtils.isTransformMode();
        return EditorUtils.readScale(context, transformMode);
    }
}
