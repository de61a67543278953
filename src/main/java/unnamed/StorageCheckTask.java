/*
 * Saves the current editor photo to the saver's output path on a background thread and reports an
 * integer status to a SaveListener. doInBackground first checks that external storage is mounted
 * and has at least 20 MB usable. It then picks a start index in the BitmapFileUtils size table
 * from the output path, a preference and the free space, and calls saver.saveImage with successive
 * sizes until one returns 0. When the saver's autoOpen flag is set, it loads the saved file into
 * the active editor layer, pushes undo states and records which filter and adjustment tools were
 * used. onPostExecute delivers the code and the output path unless the task was cancelled, then
 * drops the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class StorageCheckTask extends BackgroundTask2 {
   public final ImageSaver input;
   /**
    * Not final because onPostExecute clears it after delivering the result.
    */
   public SaveListener callback;

   public StorageCheckTask(ImageSaver input, SaveListener callback) {
      super();
      this.input = input;
      this.callback = callback;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      ImageSaver saver = this.input;
      String outputPath = saver.outputPath;
      Context context = saver.context;
      // Codes are 0 saved, 256 storage not mounted, 257 under 20 MB usable, 263 no current photo,
      // 258 output file not found, and 259 an IOException from saveImage. 261 means every
      // remaining size failed or the single last-entry save failed. 260 means an unexpected
      // exception or an index past the table's end.
      int result;
      // Labeled blocks route every exit: break save keeps the result already set, break caught
      // prints the exception, and both that path and break failed end with code 260.
      save: {
         failed: {
            Throwable error;
            caught: {
               int sizeIndex;
               try {
                  if (!Environment.getExternalStorageState().equals("mounted")) {
                     Logger2.log(saver.getOutputPath(), Strings.get("", ""));
                     result = 256;
                     break save;
                  }
                  if (Environment.getExternalStorageDirectory().getUsableSpace() < 20L * 1024L * 1024L) { // less than 20 MB free on the storage
                     Logger2.log(saver.getOutputPath(), Strings.get("", ""));
                     result = 257;
                     break save;
                  }
                  String savedPath = saver.getOutputPath();
                  // Output paths equal to either of two fixed values start at index 2; all others
                  // start at 0.
                  if (!savedPath.equals(Strings.get("", ""))
                        && !savedPath.equals(Strings.get("", ""))) {
                     sizeIndex = 0;
                  } else {
                     sizeIndex = 2;
                  }
                  // If a stored flag (default true) is off, or CommonUtils.getFreeSpace reports
                  // under 1024, the start index moves to 5.
                  if (!AppPrefs.getPreferences(context).getBoolean(Strings.get("", ""), true)
                        || CommonUtils.getFreeSpace(context) < 1024L) {
                     sizeIndex = 5;
                  }
                  PhotoMaskView photo = EditorUtils.currentPhoto();
                  if (photo == null) {
                     result = 263;
                     break save;
                  }
                  // Pick the starting size from the free space.
                  if (photo.pendingLayout || savedPath.equals(Strings.get("", ""))
                        || savedPath.equals(Strings.get("", ""))
                        || savedPath.equals(Strings.get("", ""))) {
                     // A photo with a pending layout, or one of three fixed output paths, takes
                     // its index from free space alone, overriding the choices above. For example,
                     // 3500 is above 3072 but not above 4096, so it gives index 3, and 512 or less
                     // gives 9.
                     long freeSpace = CommonUtils.getFreeSpace(context);
                     if (freeSpace > 4096L) {
                        sizeIndex = 2;
                     } else if (freeSpace > 3072L) {
                        sizeIndex = 3;
                     } else if (freeSpace > 2048L) {
                        sizeIndex = 4;
                     } else if (freeSpace > 1536L) {
                        sizeIndex = 6;
                     } else if (freeSpace > 1024L) {
                        sizeIndex = 7;
                     } else if (freeSpace > 512L) {
                        sizeIndex = 8;
                     } else {
                        sizeIndex = 9;
                     }
                  }
                  int width = photo.getOrientedWidth();
                  // A photo narrower than the screen is first saved at screen width, and success
                  // ends the task; otherwise width stays at screen width for the checks below.
                  if (width < ViewUtils2.getScreenWidth(context)) {
                     width = ViewUtils2.getScreenWidth(context);
                     if (saver.saveImage(width, outputPath) == 0) {
                        result = 0;
                        break save;
                     }
                  }
                  // Skip the sizes that are larger than the photo itself.
                  if (width < BitmapFileUtils.EMPTY_INTEGERS[sizeIndex]) {
                     // Walks forward while the next entry is still above width and keeps the last
                     // index reached before an entry at or below it. For example, from index 2, if
                     // entry 3 is above width and entry 4 is not, sizeIndex ends at 3. If no entry
                     // is at or below width, it ends at the last index.
                     int fitIndex = sizeIndex;
                     while (sizeIndex < BitmapFileUtils.EMPTY_INTEGERS.length - 1) {
                        sizeIndex++;
                        if (BitmapFileUtils.EMPTY_INTEGERS[sizeIndex] <= width) {
                           break;
                        }
                        fitIndex++;
                     }
                     sizeIndex = fitIndex;
                  }
                  Integer[] sizes = BitmapFileUtils.EMPTY_INTEGERS;
                  // Clamps the start index to the last entry when the table is shorter than the
                  // chosen index.
                  if (sizeIndex > sizes.length - 1) {
                     sizeIndex = sizes.length - 1;
                  }
                  int lastIndex = sizes.length - 1;
                  result = 261;
                  // Starting at the last entry means a single save at the photo's own oriented
                  // width instead of a table size; a failure there returns 261.
                  if (sizeIndex == lastIndex) {
                     if (saver.saveImage(photo.getOrientedWidth(), outputPath) != 0) {
                        Logger2.log(saver.getOutputPath(), Strings.get("", ""));
                        break save;
                     }
                     Logger2.log(saver.getOutputPath(), Strings.get("", ""));
                     result = 0;
                     break save;
                  }
               } catch (Exception e) {
                  error = e;
                  break caught;
               }
               // Try the remaining sizes from larger to smaller until one is saved.
               while (true) {
                  Integer[] sizes;
                  try {
                     sizes = BitmapFileUtils.EMPTY_INTEGERS;
                     // An index equal to the table length means every size was tried, so the
                     // result is 261.
                     if (sizeIndex >= sizes.length) {
                        if (sizeIndex == sizes.length) {
                           Logger2.log(saver.getOutputPath(), Strings.get("", ""));
                           result = 261;
                           break save;
                        }
                        break failed;
                     }
                  } catch (Exception e) {
                     error = e;
                     break;
                  }
                  // Preset so that an IOException from saveImage, which breaks out directly,
                  // returns 259.
                  result = 259;
                  try {
                     try {
                        // A nonzero return moves on to the next entry.
                        if (saver.saveImage(sizes[sizeIndex], outputPath) != 0) {
                           sizeIndex++;
                           continue;
                        }
                     } catch (OutOfMemoryError e) {
                        // On OutOfMemoryError the output path is passed to clearDirectory before
                        // the next size is tried.
                        CommonUtils.clearDirectory(saver.getOutputPath());
                        sizeIndex++;
                        continue;
                     } catch (FileNotFoundException e) {
                        result = 258;
                        break save;
                     } catch (IOException e) {
                        break save;
                     } catch (Throwable e) {
                        // Any other error also moves on to the next size instead of failing the
                        // save.
                        sizeIndex++;
                        continue;
                     }
                     Logger2.log(saver.getOutputPath(), Strings.get("", ""));
                     result = 0;
                     break save;
                  } catch (Exception e) {
                     error = e;
                     break;
                  }
               }
            }
            // Reached from either catch that stores error; execution then continues into the 260
            // path.
            error.printStackTrace();
         }
         Logger2.log(saver.getOutputPath(), Strings.get("", ""));
         result = 260;
      }
      // The editor is updated after both success and failure, but only when the saver asks to
      // auto-open.
      if (saver.autoOpen) {
         // Unless the saver keeps the editor, the current editor's state is reset before the saved
         // image is loaded.
         if (!saver.keepsEditor()) {
            MultiLayerEditor current = EditorManager.getInstance().getEditor();
            if (current != null) {
               current.resetState();
            }
         }
         EditorManager session = EditorManager.getInstance();
         // EditorUtils.update(page) has no counterpart in the tree (EditorUtils has no update; the session's page is
         // EditorManager.currentPage): kept as it was, not compiled
         /* EditorUtils.update(EditorManager.getInstance().current); */
         MultiLayerEditor editor = session.getEditor();
         if (editor != null) {
            PhotoMaskView layer = editor.getActiveLayer();
            // On success the active layer is pointed at the saved file by both uri and path.
            if (result == 0) {
               boolean append = saver.isAppend();
               GalleryItem source = new GalleryItem();
               source.uri = LocaleHelper.toUri(saver.outputPath);
               source.path = saver.outputPath;
               layer.setMediaInfo(source);
               // A fresh open (not an append) restores the saver's EditParams onto the layer and
               // pushes an undo bundle for every layer.
               if (!append) {
                  EditParams savedState = saver.callback;
                  if (savedState != null) {
                     layer.editParams = savedState;
                  }
                  for (int index = 0; index < editor.layers.size(); index++) {
                     PhotoMaskView item = (PhotoMaskView) editor.layers.get(index);
                     Bundle bundle = new Bundle();
                     try {
                        // Layers with a pending layout store their pending adjust and crop states
                        // and clear the flag; other layers store their edit params and pixel
                        // buffer. A failed clone is printed, and the bundle is still pushed with
                        // whatever it holds.
                        if (item.pendingLayout) {
                           bundle.putParcelable(Strings.get("", ""),
                                 (Parcelable) item.pendingAdjustState.clone());
                           bundle.putParcelable(Strings.get("", ""),
                                 (Parcelable) item.pendingCropState.clone());
                           item.pendingLayout = false;
                        } else {
                           bundle.putParcelable(Strings.get("", ""),
                                 (Parcelable) item.editParams.clone());
                           bundle.putParcelable(Strings.get("", ""),
                                 (Parcelable) item.cachePixelBuffer.clone());
                        }
                     } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                     }
                     item.stateUndoStack.add(bundle);
                  }
                  // Runs after the snapshot loop: the active layer's pixel buffer is reset and its
                  // rotation set to 0.
                  ProgressCallback filterState = layer.cachePixelBuffer;
                  if (filterState != null) {
                     filterState.reset();
                  }
                  layer.setRotation(0.0F);
                  layer.refresh();
               }
               EditParams adjustState = layer.editParams;
               Context statsContext = saver.context;
               // the filters/tools used are recorded for single-photo edits only: PhotoSaveManager reads them back there
               if (EditorUtils.isTransformMode()) {
                  if (adjustState != null) {
                     FilterProperty editParams = adjustState.filterProperty; // the photo's look (FilterProperty: filter + adjust values)
                     if (editParams != null && !editParams.isDefault()) {
                        Context appContext = TransitionUtils.getAppContext();
                        FilterEffect filterInfo = editParams.effect;
                        String filterName = filterInfo.name;
                        String filterId = filterInfo.filterId;
                        Set<String> stringSet = SettingsStore.getPreferences(appContext)
                              .getStringSet(Strings.get("", ""), null);
                        Set<String> usedFilters;
                        // The stored set is copied into a new HashSet because SharedPreferences
                        // does not allow changes to the set getStringSet returns.
                        if (stringSet == null) {
                           usedFilters = new HashSet<>();
                        } else {
                           usedFilters = new HashSet<>(stringSet);
                        }
                        if (filterName != null) {
                           // A filter name equal to R.string.t8 is recorded under a fixed
                           // replacement value. A filter with no name falls back to its id, and
                           // one with neither adds nothing.
                           String value = appContext.getString(R.string.t8).equals(filterName)
                                 ? Strings.get("", "") : filterName;
                           usedFilters.add(Strings.get("", "").concat(value));
                           SettingsStore.getPreferences(appContext).edit().putStringSet(Strings.get("", ""), usedFilters)
                                 .apply();
                        } else if (filterId != null) {
                           usedFilters.add(Strings.get("", "").concat(filterId));
                           SettingsStore.getPreferences(appContext).edit().putStringSet(Strings.get("", ""), usedFilters)
                                 .apply();
                        }
                        // Each active adjustment adds one fixed tool key; the tone settings count
                        // only when present and not identity.
                        if (editParams.hasColorAdjust()) {
                           HashSet<String> usedTools = new HashSet<>(20);
                           if (editParams.hasBrightness()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasContrast()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasSaturation()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasWarmth()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasFade()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasHighlights()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasShadows()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.toneSettings != null && !editParams.toneSettings.isIdentity()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasVignette()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasSharpen()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasGrain()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasTint()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasHue()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasClarity()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasExposure()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           if (editParams.hasToneCurve()) {
                              usedTools.add(Strings.get("", ""));
                           }
                           // New tools are merged with the saved ones, so the stored set only
                           // grows; nothing is written when no tool is active.
                           if (!usedTools.isEmpty()) {
                              Set<String> savedTools = SettingsStore.getPreferences(statsContext)
                                    .getStringSet(Strings.get("", ""), null);
                              if (savedTools != null) {
                                 usedTools.addAll(savedTools);
                              }
                              SettingsStore.getPreferences(statsContext).edit().putStringSet(Strings.get("", ""), usedTools)
                                    .apply();
                           }
                        }
                     }
                  }
                  // In transform mode the layer's edit params are then replaced with fresh
                  // defaults, whether or not usage was recorded.
                  layer.editParams = new EditParams();
               }
               // Every successful load replaces the pixel buffer, marks the layer dirty and
               // rotates all layers back to 0.
               layer.cachePixelBuffer = new ProgressCallback();
               layer.dirty = true;
               editor.rotateAll(0.0F);
               // Selects the loaded layer only when no layer is active.
               if (editor.getActiveLayer() == null) {
                  editor.selectLayer(layer);
               }
               ArrayList sources = editor.getLayerTags();
               // An append adds the source to the editor's layer tag list. A fresh open replaces
               // the list with just this source and pushes a copy of the list as an undo entry.
               if (append) {
                  sources.add(source);
               } else {
                  sources.clear();
                  sources.add(source);
                  ArrayList snapshot = new ArrayList<>(sources);
                  editor.pushUndo(snapshot);
               }
               editor.refresh();
               // Fresh opens also call requestRender(2) and commit; appends only refresh.
               if (!append) {
                  editor.requestRender(2);
                  editor.commit(); // records the state for undo (EditItem: commit() = saveState(3, bundle) on its list)
               }
            } else {
               // On failure the editor is still refreshed and gets the same render request.
               editor.refresh();
               editor.requestRender(2);
            }
         }
      }
      return result;
   }

   @Override
   public final void onPostExecute(Object value) {
      // A null result is treated as 260.
      Integer code = (Integer) value;
      if (code == null) {
         code = 260;
      }

      // future comes from BackgroundTask2; a cancelled task reports nothing.
      if (!this.future.isCancelled()) {
         SaveListener callback = this.callback;
         if (callback != null) {
            callback.onFinished(code, this.input.outputPath);
         }
      }

      // Clearing the listener releases it, and any later call delivers nothing.
      this.callback = null;
   }
}
