package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;

/**
 * The shrinker's merged runnables of the crop screen and the resource repository; {@code kind} picks the one.
 * Kind 0: the crop screen's photo is decoded (off the main thread, at the screen's size), kept as the screen's
 * source and handed to the screen (TaskRunnable3 kind 22). Kinds 7 and 8: after a horizontal / vertical flip the reset button follows the change.
 * Kinds 2 and 3: the resource {@code key} is ready (its cache was refreshed, or its archive was already unpacked):
 * the download listeners hear it. Kind 4: the download of {@code key} failed: the listeners hear it.
 * The four-argument form: the user closed the store's purchase sheet: the pending offer is dropped.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object activity;
    public final Object extra;

    public UiRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.activity = null;
        this.extra = null;
    }

    public UiRunnable(ResourceRepository repository, Activity activity, ProductInfo2 offer, int kind) {
        this.kind = kind;
        this.target = repository;
        this.activity = activity;
        this.extra = offer;
    }

    @Override
    public void run() {
        if (activity != null) {
            ResourceRepository repository = (ResourceRepository) target;
            ProductInfo2 offer = (ProductInfo2) extra;
            Logger2.log(ResourceRepository.logTag, Strings.decode("", "") + offer.productId);
            if (repository.currentAd == offer) {
                repository.currentAd = null;
            }
            return;
        }
        switch (kind) {
            case 0: {
                CropImageActivity cropActivity = (CropImageActivity) target;
                int size = Math.max(ViewUtils2.getScreenWidth(cropActivity), ViewUtils2.getScreenHeight(cropActivity));
                Bitmap bitmap = cropActivity.loadBitmap(size);
                if (cropActivity.destroying) {
                    return;
                }
                cropActivity.sourceBitmap = bitmap;
                cropActivity.runOnUiThread(new TaskRunnable3(22, cropActivity, bitmap));
                return;
            }
            case 7:
            case 8: {
                CropImageActivity cropActivity = (CropImageActivity) target;
                if (!cropActivity.isFinishing()) {
                    cropActivity.updateResetVisibility();
                }
                return;
            }
            case 4: {
                String key = (String) target;
                for (Object listener : new ArrayList<>(DownloadStatusManager.getInstance().listeners)) {
                    ((PickerListener) listener).onFlagChanged(key, true);
                }
                return;
            }
            default: {
                String key = (String) target;
                for (Object listener : new ArrayList<>(DownloadStatusManager.getInstance().listeners)) {
                    ((PickerListener) listener).onItemSelected(key);
                }
                return;
            }
        }
    }
}
