/*
 * Dispatches callbacks for the cutout background page by kind: view teardown, load failure, saving
 * with analytics, license retry, feedback email, a confirmation event that starts automatic
 * cutout, undo/redo button state, page removal, and exit. Each branch casts the event to the type
 * it expects, so the kind given at construction must match what the caller passes. All branches
 * act on the CutoutBgFragment host and return Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.appdata.FileProvider;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.CutoutBgEditorView;

public final class EditorEventHandler implements Function1 {
    public final CutoutBgFragment host;
    /**
     * Selects the branch in invoke; 8 and any value without its own branch both dismiss the dialog
     * and exit the editor.
     */
    public final int kind;

    public EditorEventHandler(CutoutBgFragment fragment, int id) {
        this.kind = id;
        this.host = fragment;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.kind) {
            case 0:
                CaBinding binding = (CaBinding) event;
                // Detaching the adapters and the host's touch listeners on teardown drops the
                // references these views hold to the host and its adapters.
                binding.categoryList.setAdapter(null);
                binding.brushSlider.removeTouchListener(this.host);
                binding.featherSlider.removeTouchListener(this.host);
                RecyclerView blockIconList = binding.thumbList;
                blockIconList.setAdapter(null);
                RecyclerView blockBgList = binding.bgList;
                blockBgList.setAdapter(null);
                blockIconList.setOnTouchListener(null);
                blockBgList.setOnTouchListener(null);
                return Unit.INSTANCE;

            case 1:
                Throwable error = (Throwable) event;
                Logger2.logMessage(CutoutBgFragment.TAG, Ac.j("", "") + error);
                // Clears the loading state after a failure, as the save branch does on success.
                this.host.hideLoading();
                return Unit.INSTANCE;

            case 2:
                CutoutBgFragment cutoutBgFragment = this.host;
                cutoutBgFragment.hideLoading();
                cutoutBgFragment.handleEditIntent();
                // The save runs only when the activity is ready; otherwise the branch ends after
                // hiding the loading state and handling the edit intent.
                if (cutoutBgFragment.isActivityReady()) {
                    cutoutBgFragment.setControlsEnabled(false);
                    EditorUtils.ensureInitialized();
                    EditorUtils.currentPage().prepareForSave();
                    cutoutBgFragment.setLoading(false);
                    CutoutBgEditorView cutoutBgEditorView2 = cutoutBgFragment.getEditorView();
                    String bgName2 = cutoutBgEditorView2 != null ? cutoutBgEditorView2.getBgName() : null;
                    // A missing editor view or name becomes an empty string, which skips the
                    // analytics logging entirely.
                    if (bgName2 == null) {
                        bgName2 = "";
                    }
                    if (bgName2.length() != 0) {
                        // Known background names are logged directly; any other by the selected adapter item
                        logged:
                        {
                            // Hash codes are compared first and then confirmed with equals, so a
                            // mere hash collision still falls through to the adapter lookup; each
                            // matched name logs its own label.
                            int hashCode = bgName2.hashCode();
                            if (hashCode != 2433880) {
                                if (hashCode != 65290051) {
                                    if (hashCode == 2029746065 && bgName2.equals(Ac.j("", ""))) {
                                        ViewUtils2.logEvent(AnalyticsEvent2.EditSave_ChangeBG, Ac.j("", ""));
                                        break logged;
                                    }
                                } else if (bgName2.equals(Ac.j("", ""))) {
                                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_ChangeBG, Ac.j("", ""));
                                    break logged;
                                }
                            } else if (bgName2.equals(Ac.j("", ""))) {
                                ViewUtils2.logEvent(AnalyticsEvent2.EditSave_ChangeBG, Ac.j("", ""));
                                break logged;
                            }
                            // Any other name is logged by the title of the selected background
                            // item, and only when the selected position lies in 0 to itemCount -
                            // 1; with no adapter or no valid selection nothing is logged.
                            PhotoEditorAdapter photoEditorAdapter = cutoutBgFragment.getBgAdapter();
                            if (photoEditorAdapter != null) {
                                int itemCount = photoEditorAdapter.getItemCount();
                                int position = photoEditorAdapter.getSelectedPosition();
                                if (position >= 0 && position < itemCount) {
                                    Object obj = photoEditorAdapter.getData().get(position);
                                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_ChangeBG, ((ListItem) obj).title);
                                }
                            }
                        }
                    }
                    // The processor is configured before startSave: a default output path, the
                    // current editor view, and autoOpen set.
                    CutoutSaveProcessor foregroundSaveProcessor = CutoutSaveProcessor.getInstance(cutoutBgFragment.appContext, 3);
                    foregroundSaveProcessor.outputPath = BitmapFileUtils.createDefaultFilePath();
                    foregroundSaveProcessor.editorView = cutoutBgFragment.getEditorView();
                    foregroundSaveProcessor.autoOpen = true;
                    // the page names the output (the default file path) and hears the end of the save, as CutoutBgFragment2 does
                    final File output = new File(foregroundSaveProcessor.outputPath);
                    final CutoutBgFragment page = cutoutBgFragment;
                    foregroundSaveProcessor.startSave(new SaveRequest() {
                        @Override
                        public String getDirPath() {
                            // Directory and name are split from the one default path, so the
                            // request points at exactly that file.
                            return output.getParent();
                        }

                        @Override
                        public String getFileName() {
                            return output.getName();
                        }
                    }, new SaveListener() {
                        @Override
                        public void onStart(boolean saving) {
                        }

                        @Override
                        public void onFinished(int code, String path) {
                            page.onSaveFinished(code, path);
                        }
                    });
                }
                return Unit.INSTANCE;

            case 3:
                androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) event;
                if (dialog != null) {
                    // dismissAllowingStateLoss does not throw once state has been saved, so the
                    // dialog closes even after onSaveInstanceState.
                    dialog.dismissAllowingStateLoss();
                }
                this.host.checkLicenseAndLoad();
                return Unit.INSTANCE;

            case 4:
                androidx.fragment.app.DialogFragment dialog2 = (androidx.fragment.app.DialogFragment) event;
                if (dialog2 != null) {
                    dialog2.dismissAllowingStateLoss();
                }
                BaseImageEditor photo = EditorUtils.currentPhoto();
                CutoutBgFragment cutoutBgFragment2 = this.host;
                HostActivity hostActivity = cutoutBgFragment2.host;
                String string = cutoutBgFragment2.getString(R.string.feedback_text);
                String format = ColorMath.format(ColorMath.formatPattern(cutoutBgFragment2.getString(R.string.feedback_subject_format)), "", "");
                // The attachment is the current photo's URI, or there is none when no photo exists
                // or it has no reference.
                Uri uri = photo != null && photo.ref != null ? photo.ref.uri : null;
                String str3 = FeedbackUtils.TAG;
                Intent intent = new Intent(Ac.j("", ""));
                intent.putExtra(Ac.j("", ""), new String[]{Ac.j("", "")});
                intent.putExtra(Ac.j("", ""), format);
                intent.putExtra(Ac.j("", ""), string);
                if (uri != null) {
                    intent.setType(Ac.j("", ""));
                    Uri parse = uri;
                    // A file-path URI is rewritten as a content URI through the FileProvider
                    // authority built from the package name and suffix, since newer Android
                    // versions reject raw file URIs passed to other apps.
                    if (PathUtils2.isFilePath(uri.toString())) {
                        File file = new File(UriUtils.uriToPath(parse));
                        int i = FileProvider.defaultFlags;
                        String packageName = hostActivity.getPackageName();
                        parse = androidx.core.content.FileProvider.getUriForFile(hostActivity, packageName + FeedbackUtils.AUTHORITY_SUFFIX, file);
                    }
                    intent.putExtra(Ac.j("", ""), parse);
                    intent.addFlags(3);
                } else {
                    // Without an attachment a different MIME type is set.
                    intent.setType(Ac.j("", ""));
                }
                // When the package checked here is installed, the intent is directed to it and
                // launched in a new task; otherwise the chooser offers every matching app.
                if (ViewUtils2.isAppInstalled(hostActivity, "com.google.android.gm")) {
                    intent.setPackage(Ac.j("", ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    hostActivity.startActivity(Intent.createChooser(intent, null));
                } catch (ActivityNotFoundException e) {
                    // If no app can handle the intent, only a stack trace is printed.
                    e.printStackTrace();
                }
                return Unit.INSTANCE;

            case 5:
                CutoutBgFragment presenter = this.host;
                ParcelItem event2 = (ParcelItem) event;
                // Only events whose text equals the expected key are handled; all others are
                // ignored.
                if (Ac.j("", "").equals(event2.text)) {
                    presenter.dismissConfirmDialog();
                    // A count of 1 starts automatic cutout on the current bitmap; any other count
                    // shows the permission dialog instead.
                    if (event2.count == 1) {
                        BackgroundTask2 backgroundTask2 = presenter.getLoadTask();
                        // A new task starts only when none exists or the previous one has
                        // finished, so this branch does not start a second task while one is
                        // unfinished.
                        if (backgroundTask2 == null || backgroundTask2.status == AsyncStatus.FINISHED) {
                            presenter.setLoadTask(new AutoCutoutTask(presenter, EditorUtils.currentPhoto().getCurrentBitmap()));
                            presenter.getLoadTask().execute(new Void[0]);
                        }
                    } else {
                        presenter.showPermissionDialog();
                    }
                }
                return Unit.INSTANCE;

            case 6:
                EditChangedEvent editChangedEvent = (EditChangedEvent) event;
                CutoutBgFragment editor = this.host;
                // State encodes availability: 0 enables neither button, 1 undo only, 2 redo only,
                // 3 both; any other value leaves the buttons as they are.
                switch (editChangedEvent.state) {
                    case 0:
                        editor.undoButton.setEnabled(false);
                        editor.redoButton.setEnabled(false);
                        break;
                    case 1:
                        editor.undoButton.setEnabled(true);
                        editor.redoButton.setEnabled(false);
                        break;
                    case 2:
                        editor.undoButton.setEnabled(false);
                        editor.redoButton.setEnabled(true);
                        break;
                    case 3:
                        editor.undoButton.setEnabled(true);
                        editor.redoButton.setEnabled(true);
                        break;
                }
                return Unit.INSTANCE;

            case 7:
                TaskEvent taskEvent = (TaskEvent) event;
                EditorUtils.ensureInitialized();
                // The page removes itself from its host after the editor utilities are
                // initialised.
                this.host.removeFragment(CutoutBgFragment.class);
                return Unit.INSTANCE;

            case 8:
                androidx.fragment.app.DialogFragment dialog3 = (androidx.fragment.app.DialogFragment) event;
                if (dialog3 != null) {
                    dialog3.dismissAllowingStateLoss();
                }
                // Same as the default branch: close the dialog, then leave the editor.
                this.host.exitEditor();
                return Unit.INSTANCE;

            default:
                androidx.fragment.app.DialogFragment dialog4 = (androidx.fragment.app.DialogFragment) event;
                if (dialog4 != null) {
                    dialog4.dismissAllowingStateLoss();
                }
                this.host.exitEditor();
                return Unit.INSTANCE;
        }
    }
}
