/*
 * Presents the save-and-apply step of the layer editor. onCreate must run first: it snapshots the
 * active layer's edit values, the stored aspect ratio and the stored path, and may start palette
 * collection on a background thread. onFinished then records whether saving returned code 0 in
 * resultOk. isAvailable reads resultOk: on success it commits the background, crop and flip state
 * as an undoable CropRecord; otherwise it restores the saved editor state and preferences and goes
 * back. getDirPath, getTag and getFileName tell the save request where and under which names to
 * write.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class SaveFragment extends ImageEditPresenter implements SaveRequest, SaveListener {
    /**
     * Used both as the log tag and as the value returned by getTag.
     */
    public static final String TAG14 = StringCodec.decode("", "");
    /**
     * Holds the first and filterProperty values of the active layer's params as they were before
     * runTask reset the filter.
     */
    public EditParams snapshot;
    /**
     * Stored scale read in onCreate, compared with the current stored scale on success, and
     * written back on failure.
     */
    public float aspectRatio;
    /**
     * Stored path read in onCreate and written back only on the failure path of isAvailable.
     */
    public String savedName;
    /**
     * Set true only by onFinished with code 0; it decides which branch isAvailable takes.
     */
    public boolean resultOk;

    @Override
    public void onFinished(int resultCode, String result) {

        // The logged message ends with the result code, so every outcome is traced.
        String message = AppendHelper.concat("", "", new StringBuilder(), resultCode);
        Logger2.log(TAG14, message);
        ((BaseEditFragment2) (SaveView) view).onUndo();

        ((SaveView) view).getClass();

        // Only code 0 counts as success; any other code reopens the background and shows the error
        // string.
        if (resultCode == 0) {
            resultOk = true;

            String tag = EditorUtils.logTag;

            EditorManager.getInstance().applied = true;
            Context context = this.context;
            String clip = session.backgroundLayer.mediaPath;
            // An empty or null media path is not recorded.
            if (!TextUtils.isEmpty(clip)) {
                Set<String> stringSet = SettingsStore.getPreferences(context).getStringSet(StringCodec.decode("", ""), null);
                // Copied into a new HashSet because the set returned by SharedPreferences must not
                // be changed in place; a missing set starts empty, and adding a path already
                // present changes nothing.
                Set<String> hashMap = stringSet == null ? new HashSet<>() : new HashSet<>(stringSet);

                hashMap.add(clip);

                SettingsStore.getPreferences(context)
                        .edit()
                        .putStringSet(StringCodec.decode("", ""), hashMap)
                        .apply();
            }

            ((BaseEditFragment2) (SaveView) view).openPage(ToolListFragment.class);
        } else {
            ((BaseEditFragment2) (SaveView) view).onShowBackground();
            FeedbackUtils.showMessageOnUiThread(1, FeedbackUtils.getAppString(R.string.a30));
        }
    }

    @Override
    public void onStart(boolean hasStateFlags) {
        // With hasStateFlags false the view is left untouched.
        if (hasStateFlags) {
            ((BaseEditFragment2) (SaveView) view).hideOverlay();
            ((BaseEditFragment2) (SaveView) view).refreshViews();

            ((SaveView) view).getClass();
        }
    }

    @Override
    public String getDirPath() {
        return CacheDirProvider.getCacheDir();
    }

    @Override
    public String getTag() {
        return TAG14;
    }

    @Override
    public String getFileName() {
        return StringCodec.decode("", "");
    }

    @Override
    public void onCreate(Intent intent, Bundle savedInstanceState, Bundle savedState) {
        super.onCreate(intent, savedInstanceState, savedState);

        // Falls back to the global editor when no session was handed in.
        if (session == null) {
            session = EditorManager.getInstance().getEditor();
        }
        MultiLayerEditor multiLayerEditor = session;
        PhotoMaskView photoEditor;
        // Without a session or an active layer the method returns here, leaving aspectRatio at 0
        // and savedName null.
        if (multiLayerEditor == null || (photoEditor = session.getActiveLayer()) == null) {
            return;
        }

        // The snapshot and the filter reset happen only when BitmapUtils2 reports support for this
        // context.
        if (BitmapUtils2.isSupported(context)) {

            EditParams editParams = photoEditor.editParams;

            // A new params object holding the same first and filterProperty values, so later
            // changes to the layer's params object do not reach the snapshot.
            EditParams copy = new EditParams();

            copy.first = editParams.first;
            copy.filterProperty = editParams.filterProperty;

            snapshot = copy;
            runTask(0, FilterProperty.DEFAULT, false, false);
        }

        PhotoMaskView currentPhoto = EditorUtils.currentPhoto();
        if (currentPhoto != null) {
            // Only a layer in mode 7 saves its transform before the save step begins.
            if (currentPhoto.mode == 7) {
                currentPhoto.saveTransform(false);
            }
        }

        EditorUtils.setAllItemsFlag(true);
        // In crop mode the crop is reset against the page's preview size.
        if (EditorUtils.isCropMode()) {
            resetCrop(false, 1, ((BaseEditFragment2) (SaveView) view).previewSize);
        }

        aspectRatio = EditorUtils.readScale(context, true);
        savedName = AppPrefs.getStoredPath(context, true);

        RectF bounds = photoEditor.getMappedBounds();
        photoEditor.createBorderLayer();
        float width = bounds.width();
        float height = bounds.height();
        // Zooms only when the stored ratio already matches the layer bounds to within 0.01: with
        // aspectRatio 1.5, bounds of 300 × 201 give d ≈ 0.0075 and zoom, while 300 × 210 give d ≈
        // 0.071 and do not.
        float d = Math.abs(aspectRatio - width / height);
        double ratioTolerance = 0.01;

        if (d < ratioTolerance) {
            zoomItem(photoEditor);
        }

        ArrayList list = AppConstants.recentItems;

        // Palette collection runs on a new single-thread executor only while there are no recent
        // items, using ActionRunnable2 kind 3 on the active layer.
        if (list == null || list.isEmpty()) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(new ActionRunnable2(photoEditor, 3));
        }
    }

    @Override
    public boolean isAvailable() {
        // Returns true only when there is no session; every path that has a session returns false.
        if (!hasSession()) {
            return true;
        }

        // Every layer gets alpha 1 and the same border settings with the border hidden, whatever
        // the save result.
        for (Object layer : session.layers) {
            ((PhotoMaskView) layer).alphaValue = 1.0F;
        }

        for (Object layer : session.layers) {
            PhotoMaskView next = (PhotoMaskView) layer;
            next.borderWidth = 50;
            next.borderColor = -1;
            next.showBorder = false;
        }
        if (resultOk) {
            // Flags a ratio change only when the stored scale differs from the value read in
            // onCreate.
            if (aspectRatio != EditorUtils.readScale(context, true)) {
                EditorManager.getInstance().ratioChanged = true;
            }
        }

        if (resultOk) {

            MultiLayerEditor multiLayerEditor = session;

            // A flagged background is cleared: its media path is emptied, that value is saved,
            // options are reapplied with mode 2, and the flag is dropped so this runs once.
            if (multiLayerEditor.backgroundLayer.flag) {
                String empty = StringCodec.decode("", "");

                boolean isSingle = multiLayerEditor.isSingleLayer();

                BackgroundItem backgroundLayer = multiLayerEditor.backgroundLayer;
                backgroundLayer.mediaPath = empty;

                AppPrefs.saveString(backgroundLayer.context, empty, isSingle);

                MultiLayerEditor multiLayerEditor2 = session;
                multiLayerEditor2.setBackgroundOptions(2, multiLayerEditor2.isSingleLayer(), false);

                session.backgroundLayer.flag = false;
            }

            ((BaseEditFragment2) (SaveView) view).setItemFreezed(false);

            ((BaseEditFragment2) (SaveView) view).onHideDoodle();

            resetCrop(false, 7, ViewUtils.getCanvasRect(context));
            // Crop dimension and flips are read after the crop reset above, so the record holds
            // the reset state.
            int rotationQuarter = EditorUtils.getCropDimension(false);
            boolean flippedH = EditorUtils.isFlippedH(false);
            boolean flipped = EditorUtils.isFlipped(false);

            if (resultOk) {
                CropTransform cropState = new CropTransform(rotationQuarter, flippedH, flipped);

                IntRecord record = new CropRecord(cropState, R.string.kx);

                // The record's first field becomes 4097 only when the background media path equals
                // the decoded value.
                if (TextUtils.equals(StringCodec.decode("", ""), session.backgroundLayer.mediaPath)) {
                    record.first = 4097;
                }
                // Adding the record to the session makes the crop change an undoable step.
                Session.getInstance().addAction(record);

                ((BaseEditFragment2) (SaveView) view).onApply();
            }

            AppPrefs.setDefaultScale(context);
            ((BaseEditFragment2) (SaveView) view).onScaleChanged(1);
            return false;
        }

        // Failure path: the saved editor state is restored, then rotation and flips are reapplied
        // on top of it.
        MultiLayerEditor multiLayerEditor3 = session;
        multiLayerEditor3.restoreState(1, multiLayerEditor3.savedState);
        resetCrop(false, 7, ViewUtils.getCanvasRect(context));
        int rotationQuarter = EditorUtils.getRotationQuarter(false);
        boolean flippedH = EditorUtils.isFlippedH(false);
        boolean flipped = EditorUtils.isFlipped(false);
        // rotationQuarter counts quarter turns, so 1 becomes a 90-degree rotation.
        rotate(rotationQuarter * 90);
        if (flippedH) {
            // At an odd quarter (90 or 270 degrees) the axes are swapped, so a horizontal flip is
            // applied as a vertical one; with quarter 1 and flippedH set, flipVertical runs.
            if (rotationQuarter % 2 == 1) {
                flipVertical();
            } else {
                flipHorizontal();
            }
        }
        if (flipped) {
            if (rotationQuarter % 2 == 1) {
                flipHorizontal();
            } else {
                flipVertical();
            }
        }
        // Writes back the scale and path read in onCreate, then the background layer's own values,
        // so the stored settings match the restored state.
        EditorUtils.savePreferredScale(context, aspectRatio, true);
        AppPrefs.setStringForFlag(context, savedName, true);

        AppPrefs.setCount(context, multiLayerEditor3.backgroundLayer.cachedId);
        AppPrefs.saveString(context, multiLayerEditor3.backgroundLayer.mediaPath, true);
        AppPrefs.saveInt(context, multiLayerEditor3.backgroundLayer.mode, true);
        AppPrefs.saveIntOrDefault(context, multiLayerEditor3.backgroundLayer.color, true);
        AppPrefs.setBackgroundUri(context, multiLayerEditor3.backgroundLayer.uri, true);

        ((BaseEditFragment2) (SaveView) view).onBackPressed();
        return false;
    }
}
