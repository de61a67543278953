/*
 * Presenter for an image-processing edit page. onCreate binds or creates an Editor item for the
 * current photo, sizes it to the page's content area and prepares it on an IO thread before
 * showing it. setActive then swaps between the original and processed bitmaps. isAvailable tears
 * the controller's state down, and onFinished records a successful save before opening
 * WrinkleEditFragment. The view is cast to both BaseEditFragment2 and WrinkleEditFragment, so it
 * must be both.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ProcessingPresenter extends ImageEditPresenter implements SaveRequest, SaveListener {

    /**
     * Holds the editor item, its state and the pulse animator; onCreate does nothing unless this
     * is set.
     */
    public GraphicsItemController controller;
    public boolean active;
    /**
     * Set by a successful save; isAvailable then posts an EditEvent while tearing down.
     */
    public boolean saveSucceeded;

    /**
     * Leaves the page: marks the current photo dirty, reselects the manager's selected item, and
     * opens WrinkleEditFragment, or passes null to openPage when a ProUnlockFragment is present.
     * Always returns false.
     */
    public final boolean openNextScreen() {
        BaseImageEditor currentPhoto = EditorUtils.currentPhoto();
        if (currentPhoto != null) {
            currentPhoto.dirty = true;
            ((BaseEditFragment2) this.view).onScaleChanged(1);
        }
        EditorUtils.selectItem(EditorManager.getInstance().selectedItem);
        if (FragmentVisibility.hasFragment(((BaseEditFragment2) this.view).activity, ProUnlockFragment.class)) {
            ((BaseEditFragment2) this.view).openPage(null);
        } else {
            ((BaseEditFragment2) this.view).openPage(WrinkleEditFragment.class);
        }
        return false;
    }

    @Override
    public final boolean isAvailable() {
        // Without a session or controller nothing is released, but true is still returned.
        if (hasSession()) {
            GraphicsItemController controller = this.controller;
            if (controller != null) {
                // Editor, state and animator are each released only if present, then set to null.
                controller.released = true;
                Editor item = controller.editor;
                if (item != null) {
                    item.release();
                    controller.editor = null;
                }
                ImageEditState property = controller.itemState;
                if (property != null) {
                    property.reset();
                    controller.itemState = null;
                }
                ValueAnimator animator = controller.pulseAnimator;
                if (animator != null) {
                    if (animator.isRunning()) {
                        controller.pulseAnimator.cancel();
                    }
                    controller.pulseAnimator = null;
                }
                // Mode -1 is the same mode that onCreate sets through changeMode.
                controller.mode = -1;
                controller.host = null;
                if (saveSucceeded) {
                    // Only a successful save announces the change with an EditEvent.
                    Session.getInstance().post(new EditEvent(0));
                }
                controller.host = null;
                // Reverses the setAllItemsFlag(true) made in onCreate.
                EditorUtils.setAllItemsFlag(false);
                BaseImageEditor currentPhoto = EditorUtils.currentPhoto();
                if (currentPhoto != null) {
                    currentPhoto.dirty = true;
                }
                EditorUtils.clearSelection();
                ((BaseEditFragment2) this.view).onScaleChanged(1);
            }
        }
        return true;
    }

    // Shows the processed bitmap while active and the original one otherwise.
    public final void setActive(boolean z) {
        // Does nothing when the state is unchanged or there is no session.
        if (this.active != z && this.session != null) {
            this.active = z;
            GraphicsItemController controller = this.controller;
            Editor item = controller.editor;
            if (item != null) {
                if (!z) {
                    // An invalid original bitmap only logs, leaving the displayed bitmap as it
                    // was.
                    if (BitmapUtils.isValid(item.originalBitmap)) {
                        item.property.bitmap = item.originalBitmap;
                    } else {
                        Logger2.debug(Editor.TAG, Strings.get("", ""));
                    }
                } else if (BitmapUtils.isValid(item.editedBitmap = item.prepareBitmap(item.editedBitmap))) {
                    item.property.bitmap = item.editedBitmap;
                }
                // Refresh runs whenever an editor exists, even if no bitmap was swapped.
                controller.refresh();
            }
        }
    }

    @Override
    public final String getDirPath() {
        return CacheDirProvider.getPath();
    }

    @Override
    public final void onFinished(int i, String str) {
        String str2 = ColorMath.joinInt("", "", new StringBuilder(), i);
        Logger2.debug(TAG5, str2);
        ((BaseEditFragment2) this.view).onUndo();
        ((BaseEditFragment2) this.view).onShowItem();
        // Any nonzero code is a failure: the controls are re-enabled, a message is shown, and no
        // page is opened.
        if (i != 0) {
            ((WrinkleEditFragment) this.view).setControlsEnabled(true);
            String appString = FeedbackUtils.getAppString(R.string.a30);
            FeedbackUtils.showMessageOnUiThread(1, appString);
            return;
        }
        this.saveSucceeded = true;
        // Start mode 5 marks the secondary result as processed; every other mode marks the primary
        // one.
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
        // Only a true flag locks the controls and hides the overlays; onFinished unlocks them.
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
        // Needs both a session and a controller; otherwise nothing runs, not even super.onCreate.
        if (hasSession() && this.controller != null) {
            GraphicsItemController controller = this.controller;
            super.onCreate(intent, bundle, bundle2);
            EditorUtils.setAllItemsFlag(true);
            PhotoMaskView currentPhoto = EditorUtils.currentPhoto();
            if (currentPhoto != null) {
                bitmap = currentPhoto.getDisplayBitmap();
                imageWidth = currentPhoto.imageWidth;
                imageHeight = currentPhoto.imageHeight;
            } else {
                bitmap = null;
                imageHeight = 0;
                imageWidth = 0;
            }
            Rect imageBounds = ((BaseEditFragment2) this.view).layoutRect;
            int barHeight = ViewUtils.getToolbarHeight(this.context);
            // The content area is the layout rect minus two toolbar heights; a 1080 by 2000 rect
            // with 150-pixel bars gives 1080 by 1700.
            Rect contentRect = new Rect(0, 0, imageBounds.width(), imageBounds.height() - barHeight * 2);
            if (BitmapUtils.isValid(bitmap)) {
                // the sizes the item is laid out with: the page's content area and the photo
                int viewWidth = contentRect.width();
                int viewHeight = contentRect.height();
                EditItem currentItem = EditorManager.getInstance().selectedItem;
                // An Editor already selected in the manager is reused; otherwise a new one is
                // created and added, and it also supplies the state.
                if (currentItem instanceof Editor) {
                    controller.editor = (Editor) currentItem;
                }
                if (controller.editor == null) {
                    controller.itemState = (controller.editor = new Editor()).initProperty();
                    EditorManager.getInstance().addItem(controller.editor);
                }
                // A reused editor still gets a state if the controller has none.
                if (controller.itemState == null) {
                    controller.itemState = controller.editor.initProperty();
                }
                controller.editor.setViewWidth(viewWidth);
                Editor item = controller.editor;
                item.viewHeight = viewHeight;
                int width = item.imageWidth = imageWidth;
                int height = item.imageHeight = imageHeight;
                ImageEditState property = controller.itemState;
                if (property != null) {
                    // Aspect is width over height as a float; 3000 by 4000 gives 0.75.
                    property.aspect = (float) width / height;
                }
                if (item != null) {
                    // initProperty runs again after sizing, and the property then starts at scale
                    // 0.8.
                    item.initProperty();
                    ImageEditState itemProperty = item.property;
                    if (itemProperty != null) {
                        itemProperty.scale = 0.8F;
                    }
                }
                controller.released = false;
                // Clearing released and setting mode -1 get the controller ready before
                // preparation starts.
                controller.changeMode(-1);
                ((BaseEditFragment2) this.view).hideOverlay();
                TaggedCallback libraryCallback = new TaggedCallback(16, this, bitmap);
                // the item is made ready off the main thread; then the page shows it (or, when it failed, leaves)
                Observable.create(libraryCallback).subscribeOn(IoScheduler.instance()).observeOn(AndroidSchedulers.mainThread()).subscribe(prepared -> {
                    // The result arrives later on the main thread, so session and controller are
                    // checked again and the result is dropped if either is gone.
                    if (!hasSession() || this.controller == null) {
                        return;
                    }
                    // Only an explicit true shows the item; false leaves the page, as an error
                    // does.
                    if (Boolean.TRUE.equals(prepared)) {
                        this.controller.refresh();
                    } else {
                        openNextScreen();
                    }
                }, error -> {
                    Logger2.debug(TAG5, String.valueOf(error));
                    openNextScreen();
                });
                ((BaseEditFragment2) this.view).onHideBackground();
                ((BaseEditFragment2) this.view).onDoodleHide();
                ((BaseEditFragment2) this.view).onShowItem();
                ((BaseEditFragment2) this.view).onScaleChanged(1);
                return;
            }
            // An invalid display bitmap skips the setup and leaves the page.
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
