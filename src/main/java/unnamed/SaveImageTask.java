/*
 * Runs one image save in the background and reports the outcome to the save screen. doInBackground
 * checks the storage, then either saves a collage or walks a table of output sizes, calling
 * saveParams.saveImage at each until one returns 0, the task is cancelled or a file error stops
 * it. Labelled blocks route every outcome into one integer result. Afterwards a failed or
 * cancelled save has its output file deleted and a successful one is passed to the media scanner;
 * onPostExecute hands the result to the activity once.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.FutureTask;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;

public final class SaveImageTask extends BackgroundTask2 {
    public final PhotoSaveManager saveParams;

    public SaveImageTask(PhotoSaveManager saveParams) {
        super();
        this.saveParams = saveParams;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        PhotoSaveManager saveParams = this.saveParams;
        String outputPath = saveParams.outputPath;
        Context appContext = saveParams.appContext;
        String tag = PhotoSaveManager.logTag;
        int result;
        // Breaking out of done keeps the result already set; leaving failed, by its break or by an
        // exception from the checks, falls through to the code 260.
        done:
        {
            failed:
            {
                try {
                    System.currentTimeMillis();
                    String state = Environment.getExternalStorageState();
                    // Without mounted external storage the save stops with 256 before any size is
                    // tried.
                    if (!state.equals(Environment.MEDIA_MOUNTED)) {
                        Logger2.log(tag, Strings.decode("", ""));
                        result = 256;
                        break done;
                    }
                    // A save directory that fails the free-space check of 20 stops the save with
                    // 257.
                    if (!AnimatorFactory.hasFreeSpace(20L, AppPrefs.getSaveDirectory(appContext))) {
                        Logger2.log(tag, Strings.decode("", ""));
                        result = 257;
                        break done;
                    }
                    int maxSizeIndex = 5;
                    // In this mode the collage is saved by its own routine and its code becomes
                    // the result; the size table is not used.
                    if (AppState.isMode15()) {
                        ImageSaveActivity saveActivity = saveParams.saveActivity;
                        if (saveActivity != null) {
                            saveActivity.updateProgress(5);
                        }
                        result = EditorManager.getInstance().getCollage().saveCollage(saveParams.saveTask, saveParams.saveActivity, saveParams.outputPath);
                        break done;
                    }
                    // The size walk starts at index 5 unless the preference, which defaults to
                    // true, is on and getTotalMemoryMb reports at least 2048, in which case it
                    // starts at 0.
                    if (AppPrefs.getPreferences(appContext).getBoolean(Strings.decode("", ""), true)
                            && CommonUtils.getTotalMemoryMb(appContext) >= 2048L) {
                        maxSizeIndex = 0;
                    }

                    // Breaking out of savedEarly means the save at screen width already succeeded,
                    // and control goes straight to the success result.
                    savedEarly:
                    {
                        if (EditorUtils.isTransformMode() && !AppState.isMode4()) {
                            BaseImageEditor currentPhoto = EditorUtils.currentPhoto();
                            if (currentPhoto != null) {
                                currentPhoto.refreshMatrix();

                                // Only active text stickers, image edit views and background items
                                // are prepared for saving; every other item is skipped.
                                for (Object item : EditorManager.getInstance().items) {
                                    EditItem edit = (EditItem) item;
                                    if (!edit.active) {
                                        continue;
                                    }
                                    if (!(edit instanceof TextSticker) && !(edit instanceof ImageEditView2)) {
                                        String editorTag = EditorUtils.TAG;
                                        if (!(edit instanceof BackgroundItem)) {
                                            continue;
                                        }
                                    }
                                    edit.prepareForSave();
                                }

                                int photoWidth = currentPhoto.getOrientedWidth();
                                // A photo narrower than the screen is saved at screen width first;
                                // a nonzero code goes on into the size walk with that width.
                                if (photoWidth < ViewUtils2.getScreenSize(appContext)) {
                                    photoWidth = ViewUtils2.getScreenSize(appContext);
                                    if (saveParams.saveImage(photoWidth, outputPath) == 0) {
                                        break savedEarly;
                                    }
                                }

                                Integer[] sizes = BitmapFileUtils.EMPTY_INTEGERS;
                                if (photoWidth < sizes[sizes.length - 1]) {
                                    photoWidth = ViewUtils2.getScreenSize(appContext);
                                }

                                // Skip the following sizes that are still larger than the photo
                                if (photoWidth < sizes[maxSizeIndex]) {
                                    // Moves the index forward by the number of following entries
                                    // still above the width: with a table of 4000, 3000, 2000,
                                    // 1000, start 0 and width 2500, entry 1 counts and entry 2
                                    // stops the count, so the index becomes 1.
                                    int adjustedIndex = maxSizeIndex;
                                    while (maxSizeIndex < sizes.length - 1) {
                                        maxSizeIndex++;
                                        if (sizes[maxSizeIndex] > photoWidth) {
                                            adjustedIndex++;
                                        } else {
                                            break;
                                        }
                                    }
                                    maxSizeIndex = adjustedIndex;
                                }

                                // Keeps the index on the last entry, so the walk tries at least
                                // one size.
                                if (maxSizeIndex > sizes.length - 1) {
                                    maxSizeIndex = sizes.length - 1;
                                }
                            }
                        }

                        // Runs whether or not the transform branch ran: the session is touched,
                        // then the selection is cleared, the background item selected and the
                        // editor deselected before the sizes are tried.
                        EditorUtils.touchSession();
                        EditorManager.getInstance().selectItem(null);
                        BackgroundItem backgroundItem = EditorManager.getInstance().backgroundItem;
                        EditorManager.getInstance().selectItem(backgroundItem);
                        EditorUtils.deselect();

                        // Stays 0 if the walk already starts at the end of the table.
                        result = 0;

                        Integer[] sizes = BitmapFileUtils.EMPTY_INTEGERS;
                        while (true) {
                            // Stepping exactly past the last entry logs and returns the last code;
                            // a start index beyond the end goes to the failed branch and 260.
                            if (maxSizeIndex >= sizes.length) {
                                if (maxSizeIndex == sizes.length) {
                                    Logger2.log(tag, Strings.decode("", "") + result);
                                    break done;
                                }
                                break failed;
                            }
                            BackgroundTask2 saveTask = saveParams.saveTask;
                            // Cancellation leaves the loop and reports 0; the cancelled check
                            // after the blocks then deletes the output file.
                            if (saveTask != null && saveTask.future.isCancelled()) {
                                break;
                            }
                            try {
                                // A nonzero code moves on to the next index, and the last such
                                // code becomes the result if every size fails.
                                result = saveParams.saveImage(sizes[maxSizeIndex], outputPath);
                                if (result != 0) {
                                    Logger2.log(tag, Strings.decode("", "") + result
                                            + Strings.decode("", "") + maxSizeIndex);
                                    maxSizeIndex++;
                                    continue;
                                }
                            } catch (OutOfMemoryError oom) {
                                // Out of memory at one size is reported, records 261 and moves on
                                // to the next entry.
                                CommonUtils.onOutOfMemory(tag);
                                maxSizeIndex++;
                                result = 261;
                                continue;
                            } catch (FileNotFoundException e) {
                                // A missing file or another I/O error ends the walk at once with
                                // 258 or 259.
                                result = 258;
                                break done;
                            } catch (IOException e) {
                                result = 259;
                                break done;
                            } catch (Exception e) {
                                // Any other exception or throwable is reported and the next size
                                // is tried, keeping the previous result.
                                FeedbackUtils.reportException(e);
                                maxSizeIndex++;
                                continue;
                            } catch (Throwable t) {
                                FeedbackUtils.reportException(t);
                                maxSizeIndex++;
                                continue;
                            }
                            // The size that returned 0 ends the walk, and control reaches the
                            // success result below.
                            Logger2.log(tag, Strings.decode("", ""));
                            break;
                        }
                    }
                    result = 0;
                    break done;
                } catch (Exception e) {
                    // An exception from the checks or from the transform preparation is reported
                    // and falls into the failed path, giving 260.
                    e.printStackTrace();
                    FeedbackUtils.reportException(e);
                }
            }
            Logger2.log(tag, Strings.decode("", ""));
            result = 260;
        }

        FutureTask future = this.future;
        // Cancelled and failed saves both resolve a content URI to a file path first, so that the
        // output can be deleted.
        if (future.isCancelled()) {
            String path = saveParams.outputPath;
            if (UriUtils.isContentUri(path)) {
                path = UriUtils.getRealPathFromUri(appContext, Uri.parse(saveParams.outputPath));
            }
            PathUtils2.deleteFile(appContext, path);
        } else if (result != 0) {
            String path = saveParams.outputPath;
            if (UriUtils.isContentUri(path)) {
                path = UriUtils.getRealPathFromUri(appContext, Uri.parse(saveParams.outputPath));
            }
            PathUtils2.deleteFile(appContext, path);
        } else if (UriUtils.isContentUri(saveParams.outputPath)) {
            // A successful save goes to the media scanner by URI or by file path, matching the
            // form in which the output was given.
            ResultUtils.scanUri(appContext, Uri.parse(saveParams.outputPath), null);
        } else {
            ResultUtils.scanFile(appContext, saveParams.outputPath);
        }

        // The multi-layer editor is released here only when the task finishes; onCancelled
        // releases it when the task is cancelled.
        if (!future.isCancelled()) {
            MultiLayerEditor multiLayer = EditorManager.getInstance().getMultiLayerEditor();
            if (multiLayer != null) {
                multiLayer.release();
            }
        }

        return result;
    }

    @Override
    public final void onCancelled() {
        MultiLayerEditor multiLayer = EditorManager.getInstance().getMultiLayerEditor();
        if (multiLayer != null) {
            multiLayer.release();
        }
    }

    @Override
    public final void onPostExecute(Object value) {
        Integer saveResult = (Integer) value;
        if (saveResult == null) {
            // A null result is treated as 260 and reported.
            saveResult = 260;
            FeedbackUtils.reportException(new IllegalArgumentException(Strings.decode("", "")));
        }

        // A cancelled task notifies nothing; otherwise the activity gets full progress, the code
        // and the path, and its reference is dropped so it is not notified twice.
        if (!future.isCancelled()) {
            PhotoSaveManager saveParams = this.saveParams;
            ImageSaveActivity saveActivity = saveParams.saveActivity;
            if (saveActivity != null) {
                saveActivity.updateProgress(100);
                saveParams.saveActivity.onSaveResult(saveResult, saveParams.outputPath);
                saveParams.saveActivity = null;
            }
        }
    }
}
