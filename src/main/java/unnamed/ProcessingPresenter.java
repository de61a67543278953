package unnamed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ProcessingPresenter extends ImageEditPresenter implements SaveRequest, SaveListener {

    public GraphicsItemController controller;
    public boolean active;
    public boolean saveSucceeded;

    public final boolean openNextScreen() {
        BaseImageEditor currentPhoto = EditorUtils.currentPhoto();
        if (currentPhoto != null) {
            currentPhoto.needsRefresh = true;
            ((BaseEditFragment2) this.view).onScaleChanged(1);
        }
        EditorUtils.selectItem(EditorManager.getInstance().currentItem);
        if (FragmentVisibility.hasFragment(((BaseEditFragment2) this.view).activity, ProUnlockFragment.class)) {
            ((BaseEditFragment2) this.view).openPage(null);
        } else {
            ((BaseEditFragment2) this.view).openPage(WrinkleEditFragment.class);
        }
        return false;
    }

    @Override
    public final boolean isAvailable() {
        if (hasSession()) {
            GraphicsItemController controller = this.controller;
            if (controller != null) {
                controller.released = true;
                ProcessingItem item = controller.item;
                if (item != null) {
                    item.release();
                    controller.item = null;
                }
                ItemProperty property = controller.property;
                if (property != null) {
                    property.release();
                    controller.property = null;
                }
                ValueAnimator animator = controller.animator;
                if (animator != null) {
                    if (animator.isRunning()) {
                        controller.animator.cancel();
                    }
                    controller.animator = null;
                }
                controller.state = -1;
                controller.callback = null;
                if (saveSucceeded) {
                    EventDispatcher.getDefault().post(new EditEvent(0));
                }
                controller.callback = null;
                EditorUtils.setAllItemsFlag(false);
                BaseImageEditor currentPhoto = EditorUtils.currentPhoto();
                if (currentPhoto != null) {
                    currentPhoto.needsRefresh = true;
                }
                EditorUtils.resetSelection();
                ((BaseEditFragment2) this.view).onScaleChanged(1);
            }
        }
        return true;
    }

    // Shows the processed bitmap while active and the original one otherwise.
    public final void setActive(boolean z) {
        if (this.active != z && this.session != null) {
            this.active = z;
            GraphicsItemController controller = this.controller;
            GraphicsItem item = controller.item;
            if (item != null) {
                if (!z) {
                    if (BitmapUtils.isValid(item.originalBitmap)) {
                        item.property.bitmap = item.originalBitmap;
                    } else {
                        Logger2.debug(ProcessingItem.TAG, Strings.get("", ""));
                    }
                } else if (BitmapUtils.isValid(item.editedBitmap = item.prepareBitmap(item.editedBitmap))) {
                    item.property.bitmap = item.editedBitmap;
                }
                controller.refresh();
            }
        }
    }

    @Override
    public final String getDirPath() {
        return ReactiveSource.defaultName();
    }

    @Override
    public final void onFinished(int i, String str) {
        String str2 = ColorMath.joinInt("", "", new StringBuilder(), i);
        Logger2.debug(TAG5, str2);
        ((BaseEditFragment2) this.view).onUndo();
        ((BaseEditFragment2) this.view).onShowItem();
        if (i != 0) {
            ((WrinkleEditFragment) this.view).setControlsEnabled(true);
            String appString = FeedbackUtils.getAppString(R.string.a30);
            FeedbackUtils.showMessageOnUiThread(1, appString);
            return;
        }
        this.saveSucceeded = true;
        if (((WrinkleEditFragment) this.view).getStartMode() == 5) {
            EditorManager.getInstance().secondaryProcessed = true;
        } else {
            EditorManager.getInstance().primaryProcessed = true;
        }
        ((WrinkleEditFragment) this.view).setControlsEnabled(true);
        ((BaseEditFragment2) this.view).openPage(WrinkleEditFragment.class);
    }

    @Override
    public final void onStart(boolean z) {
        if (z) {
            ((WrinkleEditFragment) this.view).setControlsEnabled(false);
            ((BaseEditFragment2) this.view).hideOverlay();
            ((BaseEditFragment2) this.view).onDoodleHide();
        }
    }

    @Override
    public final void onCreate(Intent intent, Bundle bundle, Bundle bundle2) {
        Bitmap bitmap;
        int imageWidth;
        int imageHeight;
        if (hasSession() && this.controller != null) {
            GraphicsItemController controller = this.controller;
            super.onCreate(intent, bundle, bundle2);
            EditorUtils.setAllItemsFlag(true);
            ImageItem currentPhoto = EditorUtils.currentPhoto();
            if (currentPhoto != null) {
                bitmap = currentPhoto.getCurrentBitmap();
                imageWidth = currentPhoto.imageWidth;
                imageHeight = currentPhoto.imageHeight;
            } else {
                bitmap = null;
                imageHeight = 0;
                imageWidth = 0;
            }
            Rect imageBounds = ((BaseEditFragment2) this.view).imageBounds;
            int barHeight = ViewUtils2.getBarHeight(this.context);
            Rect contentRect = new Rect(0, 0, imageBounds.width(), imageBounds.height() - barHeight * 2);
            if (BitmapUtils.isValid(bitmap)) {
                controller.viewWidth = contentRect.width();
                controller.viewHeight = contentRect.height();
                controller.imageWidth = imageWidth;
                controller.imageHeight = imageHeight;
                GraphicsItem currentItem = EditorManager.getInstance().currentItem;
                if (currentItem instanceof ProcessingItem) {
                    controller.item = (ProcessingItem) currentItem;
                }
                if (controller.item == null) {
                    controller.property = (controller.item = new ProcessingItem()).initProperty();
                    EditorManager.getInstance().addItem(controller.item);
                }
                if (controller.property == null) {
                    controller.property = controller.item.initProperty();
                }
                controller.item.setViewWidth(controller.viewWidth);
                ProcessingItem item = controller.item;
                item.viewHeight = controller.viewHeight;
                int width = item.imageWidth = controller.imageWidth;
                int height = item.imageHeight = controller.imageHeight;
                ItemProperty property = controller.property;
                if (property != null) {
                    property.aspectRatio = (float) width / height;
                }
                if (item != null) {
                    item.initProperty();
                    ItemProperty itemProperty = item.property;
                    if (itemProperty != null) {
                        itemProperty.scale = 0.8F;
                    }
                }
                controller.released = false;
                controller.applyState(-1);
                ((BaseEditFragment2) this.view).hideOverlay();
                TaggedCallback libraryCallback = new TaggedCallback(16, this, bitmap);
                new CallableSource(libraryCallback).subscribeOn(IoScheduler.instance()).observeOn(MainScheduler.instance()).subscribe(new CallbackObserver(new IndexedAction(19), new ProcessingResultHandler(this), new ProcessingResultHandler(this)));
                ((BaseEditFragment2) this.view).onHideBackground();
                ((BaseEditFragment2) this.view).onDoodleHide();
                ((BaseEditFragment2) this.view).onShowItem();
                ((BaseEditFragment2) this.view).onScaleChanged(1);
                return;
            }
            Logger2.debug(TAG5, Strings.get("", ""));
            openNextScreen();
        }
    }

    @Override
    public final String getFileName() {
        return Strings.get("", "");
    }

    @Override
    public final String getTag() {
        return ProcessingPresenter.TAG5;
    }

    public static final String TAG5 = Strings.get("", "");
}
