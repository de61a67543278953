/*
 * Runs one of many small deferred actions, chosen by the integer kind passed with a target object
 * at construction, and run casts the target to the type that kind expects. Most branches finish a
 * screen step: hiding a hint, telling an editor page its content is ready, resetting a scale bar
 * or a seek-bar gradient, refreshing list badges, or showing a dialog's close button. Other
 * branches do heavier work, such as listing a storage folder and posting the results to a handler,
 * or tagging analytics with the app signature. Both fields are final, so one instance always
 * performs the same action. Any kind without its own case, such as 20 or 29, reaches the default
 * branch and needs a LoadingDialog target.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.GLReshapeTouchView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ScaleMarkBar;

public final class ActionRunnable2 implements Runnable {
    /**
     * Chooses the switch branch in run; it is fixed for the life of the instance.
     */
    public final int kind;

    /**
     * Declared as Object, so the kind and target pairing is checked only when run casts it; a
     * mismatch throws ClassCastException at that point, not here.
     */
    public final Object target;

    /**
     * Nothing is validated here, so any kind and any target are accepted at construction.
     */
    public ActionRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;

        // Each branch returns on its own; no branch falls through into the next.
        switch (i) {
            case 0:
                // Kind 0 hides the tone curve hint, but only while the hosting activity exists and
                // is not finishing, so no view change is made on a screen that is being torn down.
                ToneCurveFragment toneCurveFragment = (ToneCurveFragment) this.target;
                View hintTextView = toneCurveFragment.getHintText();

                if (hintTextView != null) {
                    Activity activity = toneCurveFragment.host;
                    if (activity != null && !activity.isFinishing()) {
                        // The hint view is fetched a second time after the activity check and
                        // checked for null again before it is hidden.
                        View hintText = toneCurveFragment.getHintText();
                        if (hintText != null) {
                            hintText.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            case 1:
                // (CutoutBgFragment delegated-property access: decompiler residue)
                ((CutoutBgFragment) this.target).onContentReady();
                return;
            case 2:
                ((BaseEditFragment2) ((ActionListener) ((FaceliftPresenter) this.target).view)).onContentReady();
                return;
            case 3:
                // Kind 3 gathers palette colours from the mask view's source image; SaveFragment
                // submits this kind to a single-thread executor, so it runs off the calling thread
                // there.
                BaseImageEditor.collectPaletteColors(((PhotoMaskView) this.target).getSourceImage());
                return;
            case 4:
                FrameEditorStep frameEditorStep = (FrameEditorStep) this.target;
                frameEditorStep.getClass();
                String message = StringCodec.decode("", "");

                String tag19 = FrameEditorStep.TAG19;
                // The log line is written before the page is told its content is ready.
                Logger2.log(tag19, message);
                ((BaseEditFragment2) frameEditorStep.view).onContentReady();

                return;
            case 5:
                ColorAdjustFragment colorAdjustFragment = (ColorAdjustFragment) this.target;
                IndicatorSeekBar tertiaryBar = colorAdjustFragment.tertiarySeekBar;
                if (tertiaryBar != null) {
                    // The gradient runs from secondaryColor to tertiaryColor and is set only when
                    // the third seek bar exists; the item selection below runs either way.
                    tertiaryBar.setGradientColors(new int[]{colorAdjustFragment.secondaryColor, colorAdjustFragment.tertiaryColor});
                }

                // The adapter must be non-null and must hold an item at position 0, because
                // neither is checked before showItem.
                colorAdjustFragment.showItem(colorAdjustFragment.adapter.getItem(0));
                return;
            case 6:
                ((BaseEditFragment2) ((EditorActionHandler) this.target).view).onContentReady();
                return;
            case 7:
                EffectSelectFragment effectSelectFragment = (EffectSelectFragment) this.target;
                TemplateAdapter templateAdapter = effectSelectFragment.getEffectAdapter();

                // Without an adapter there is nothing to refresh, so the action ends.
                if (templateAdapter == null) {
                    return;
                }

                // Badges are turned back on before the loop, so each rebind below draws them.
                templateAdapter.setHideBadge(false);
                // index tracks the position of each item for notifyItemChanged; for counts [1, 2,
                // 1] it notifies positions 0 and 2 and leaves position 1 alone.
                int index = 0;
                Iterator it = templateAdapter.getItems().iterator();

                while (it.hasNext()) {
                    int nextIndex = index + 1;
                    // index goes negative only after wrapping past Integer.MAX_VALUE; the helper
                    // throws in that case, and throw null stops the branch even if the helper
                    // returns.
                    if (index < 0) {
                        Lists2.throwIndexOverflow();
                        throw null;
                    }
                    if (((ListEntry) it.next()).count == 1) {
                        // A payload is passed so only the changed parts of the item are rebound;
                        // entries whose count is not 1 get no notification.
                        templateAdapter.notifyItemChanged(index, StringCodec.decode("", ""));
                    }
                    index = nextIndex;
                }
                return;
            case 8:
                // (FaceEditFragment2 delegated-property access: decompiler residue)
                ((FaceEditFragment2) this.target).onContentReady();
                return;
            case 9:
                BaseEditFragment2 baseEditFragment2 = (BaseEditFragment2) this.target;
                // The pending runnable and transition flag are cleared first, so they are reset
                // even when the fragment is detached and the view step below is skipped.
                baseEditFragment2.pendingRunnable = null;
                baseEditFragment2.pendingTransition = false;
                // The item view is hidden only while the fragment is added and has a host
                // activity.
                if (baseEditFragment2.isAdded() && baseEditFragment2.host != null) {
                    ItemView itemView = baseEditFragment2.getItemView();
                    if (itemView != null) {
                        ViewUtils.setVisible(itemView, false);
                    }
                }
                return;
            case 10:
                ((BaseEditFragment2) ((FaceEditView) ((FaceRefinePresenter) this.target).view)).onContentReady();
                return;
            case 11:
                // (RemovalEditorFragment delegated-property access: decompiler residue)
                ((RemovalEditorFragment) this.target).onContentReady();
                return;
            case 12:
                // Kind 12 targets the reshape touch view itself, not a fragment, and recomputes
                // its image matrices.
                String str = ReshapeFragment.TAG7;
                ((GLReshapeTouchView) this.target).updateImageMatrices();
                return;
            case 13:
                ((BaseEditFragment2) ((SessionFlowItem) this.target).view).onContentReady();
                return;
            case 14:
                // Kind 14 moves the scale bar back to 25 units and sets both position and
                // lastPosition so they agree.
                ScaleMarkBar scaleMarkBar = ((TransformFragment) this.target).scaleMarkBar;
                scaleMarkBar.position = 25.0f;
                scaleMarkBar.lastPosition = 25.0f;
                // Scroll offset is the distance from the bar's centre in units times pixels per
                // unit: with centerUnits 0 and pixelsPerUnit 10, finalX is round(25 × 10) = 250.
                int finalX = Math.round((25.0f - scaleMarkBar.centerUnits) * scaleMarkBar.pixelsPerUnit);
                scaleMarkBar.scroller.setFinalX(finalX);
                // Redraws the bar so the new position shows before the scroller settles.
                scaleMarkBar.invalidate();
                return;
            case 15:
                BaseEditFragment2 faceliftFragment2 = (BaseEditFragment2) this.target;
                // updateLayout is skipped when the fragment is not added, because it has no host
                // to lay out against.
                if (faceliftFragment2.isAdded()) {
                    // the base page's layout pass (its flag left at false: no transition start rect taken)
                    faceliftFragment2.updateLayout(false);
                }
                return;
            case 16:
                ((BaseEditFragment2) ((EditorStepTwoView) ((EditorStepTwo) this.target).view)).onContentReady();
                return;
            case 17:
                // (CutoutBgFragment2 delegated-property access: decompiler residue)
                ((CutoutBgFragment2) this.target).onContentReady();
                return;
            case 18:
                // Kind 18 mirrors kind 5 for the second colour screen, using midColor and endColor
                // for the gradient and selectItem for item 0.
                ColorAdjustFragment2 colorAdjustFragment2 = (ColorAdjustFragment2) this.target;
                IndicatorSeekBar tertiaryBar2 = colorAdjustFragment2.tertiarySeekBar;
                if (tertiaryBar2 != null) {
                    tertiaryBar2.setGradientColors(new int[]{colorAdjustFragment2.midColor, colorAdjustFragment2.endColor});
                }
                // As in kind 5, the adapter and its first item must exist.
                colorAdjustFragment2.selectItem(colorAdjustFragment2.adapter.getItem(0));
                return;
            case 19:
                WrinkleEditFragment wrinkleEditFragment = (WrinkleEditFragment) this.target;
                // Runs only on an idle, attached fragment that is not being removed; otherwise the
                // action does nothing.
                if (!wrinkleEditFragment.isBusy && wrinkleEditFragment.isAdded() && !wrinkleEditFragment.isRemoving()) {

                    // Unlocks the item view even when the layer step below is skipped.
                    wrinkleEditFragment.itemView.setLock(false);

                    PhotoMaskView layer = EditorUtils.currentPhoto();

                    // The layer must exist, still be enabled, and the fragment's view must not be
                    // destroyed before the scale is reset.
                    if (layer != null && layer.enabled
                            && !wrinkleEditFragment.isViewDestroyed) {

                        // Clearing enabled first means a second run finds the layer disabled and
                        // makes no second scale reset.
                        layer.enabled = false;

                        wrinkleEditFragment.onScaleChanged(1);
                    }
                    return;
                } else {
                    return;
                }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 20: ExoPlayer audio session id; kind 21: InMobi SDK)
            /*
            case 20:
                AudioPlayer audioPlayer = (AudioPlayer) this.target;
                audioPlayer.getClass();
                String label = DefaultValues.label;
                Integer sessionId = ViewUtils2.getAudioManager(audioPlayer.context).generateAudioSessionId();
                SessionDispatcher dc = audioPlayer.dc;
                dc.sessionId = sessionId;

                SessionUpdateTask task = new SessionUpdateTask(dc, sessionId, 0);
                HandlerMessenger messenger = (HandlerMessenger) dc.messenger;
                if (messenger.handler.getLooper().getThread().isAlive()) {
                    messenger.post(task);
                }
                return;
            case 21:
                com.inmobi.media.F.a((com.inmobi.media.I) this.target);
                return;
            */
            case 22:
                // Kind 22 needs the Application itself as its target, used both for the signature
                // lookup and for FirebaseAnalytics.getInstance.
                Application application = (Application) this.target;

                // An exception at any step ends the action without rethrowing; the log line may
                // already be written when setUserProperty fails.
                try {
                    AppSignatureHelper instance = AppSignatureHelper.instance;
                    instance.getClass();
                    // The signature tag is both logged and stored as the app_sign user property,
                    // so both hold the same value.
                    String s = AppSignatureHelper.getSignatureTag(application);
                    Logger2.log("FbAnalyticsUtils", "UserSigningCert: " + s);
                    FirebaseAnalytics.getInstance(application).setUserProperty("app_sign", s);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 23:
                ExternalFilesFragment externalFilesFragment = (ExternalFilesFragment) this.target;
                // With no storage path set, no message is sent at all, not even an empty list.
                if (externalFilesFragment.storagePath == null) {
                    return;
                }
                File file = new File(externalFilesFragment.storagePath);

                // listFiles returns null when the path is not a readable directory; an empty list
                // is still posted so the receiver gets an answer.
                File[] files = file.listFiles(new FileEntryFilter());
                if (files == null) {
                    externalFilesFragment.handler.obtainMessage(0, new ArrayList(0)).sendToTarget();
                    return;
                }

                // Sized to the listing, although entries that no longer exist are dropped in the
                // loop below.
                ArrayList list = new ArrayList(files.length);
                boolean isFolder = false;
                for (File otherFile : files) {
                    // A file can disappear between listing and this check, so only files that
                    // still exist become entries.
                    if (otherFile.exists()) {

                        FileEntry anotherItem = new FileEntry();
                        anotherItem.path = otherFile.getAbsolutePath();
                        anotherItem.name = otherFile.getName();
                        anotherItem.directory = otherFile.isDirectory();
                        // Directories are never marked as media; isFolder records that at least
                        // one entry needs the folder-count pass below.
                        if (anotherItem.directory) {
                            isFolder = true;
                        } else if (PathUtils2.isMediaFile(anotherItem.name)) {
                            anotherItem.media = true;
                        }
                        list.add(anotherItem);
                    }
                }

                ItemComparator2 otherComparator = new ItemComparator2(1);

                // Sorted before either message is sent, so both messages list the entries in the
                // same order.
                Collections.sort(list, otherComparator);

                // The first message gives the receiver the sorted entries at once, before any
                // folder contents are counted.
                externalFilesFragment.handler.obtainMessage(0, list).sendToTarget();

                // The second pass runs only when some entry is a directory; a listing with files
                // only sends a single message.
                if (isFolder) {
                    ArrayList tempList = new ArrayList(list.size());

                    // tempList holds the same entry objects as list, in the same sorted order,
                    // with counts filled in for directories.
                    for (Object obj : list) {
                        FileEntry anotherItem = (FileEntry) obj;

                        tempList.add(anotherItem);

                        if (anotherItem.directory) {
                            // Counts start at zero and the folder is treated as empty until its
                            // listing returns at least one child.
                            anotherItem.dirCount = 0;
                            anotherItem.fileCount = 0;
                            anotherItem.empty = true;

                            File otherFile = new File(anotherItem.path);

                            File[] otherFiles = otherFile.listFiles();
                            if (otherFiles != null) {
                                // Any child makes the folder non-empty, even one that is skipped
                                // below or counted nowhere.
                                if (otherFiles.length != 0) {
                                    anotherItem.empty = false;
                                    for (File otherFile4 : otherFiles) {
                                        String otherFileName = otherFile4.getName();

                                        String prefix = StringCodec.decode("", "");

                                        // Children whose names start with the decoded prefix are
                                        // left out of both counts.
                                        if (!otherFileName.startsWith(prefix)) {
                                            if (otherFile4.exists()) {
                                                // Subfolders go to dirCount and media files to
                                                // fileCount; a folder with 2 subfolders, 3 images
                                                // and 1 text file gets dirCount 2 and fileCount 3,
                                                // with the text file counted nowhere.
                                                if (otherFile4.isDirectory()) {
                                                    anotherItem.dirCount++;
                                                } else if (PathUtils2.isMediaFile(otherFile4.getName())) {
                                                    anotherItem.fileCount++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The second message replaces the first result with the counted entries.
                    externalFilesFragment.handler.obtainMessage(0, tempList).sendToTarget();
                }
                return;
            case 24:
                FilterAdapter filterAdapter = (FilterAdapter) this.target;
                // Kind 24 only drops the adapter's reference to its spec; a null spec is left as
                // it is.
                FilterSpec spec = filterAdapter.filterSpec;

                if (spec != null) {
                    // (FilterSpec holds no resources to release: it is plain data)
                    filterAdapter.filterSpec = null;
                }
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not
            // compiled (kind 25: Flutter loader's font prefetch; its maker, BackgroundTask kind 1, is in comments too)
            /*
            case 25:
                ((LoaderState) ((BackgroundTask) this.target).source)
                        .fontManager
                        .prefetchDefaultFontManager();
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 26: androidx emoji2 font metadata loader; kind 27: androidx Fragment internal)
            /*
            case 26:
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                Object lock = loader.lock;

                synchronized (lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }

                try {
                    FontResult fontResult = loader.fetchFontInfo();
                    int status = fontResult.status;

                    if (status == 2) {
                        // only acquires and releases the lock
                        synchronized (loader.lock) {
                        }
                    }

                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }

                    ProxyConfig metadataRepo;

                    try {
                        Method method = TraceHelper.traceMethod;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        CutoutHelper helper = loader.helper;
                        Context context2 = loader.context;
                        helper.getClass();
                        DelayHelper typefaceFactory = TypefaceFactory.impl;
                        FontResult[] inf = {fontResult};

                        PathUtils2.beginTraceSection("TypefaceCompat.createFromFontInfo");

                        Typeface typeface;

                        try {
                            typeface = typefaceFactory.createTypeface(context2, inf, 0);
                        } finally {
                            Trace.endSection();
                        }

                        MappedByteBuffer byteBuffer = ResultUtils.mapFile(loader.context, fontResult.path);
                        if (byteBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new ProxyConfig(typeface, BitmapUtils2.readMetadata(byteBuffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }

                    synchronized (loader.lock) {
                        UriUtils dataCallback = loader.callback;
                        if (dataCallback != null) {
                            dataCallback.onEvent(metadataRepo);
                        }
                    }
                    loader.release();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        UriUtils dataCallback2 = loader.callback;
                        if (dataCallback2 != null) {
                            dataCallback2.onFailure(th);
                        }
                    }
                    loader.release();
                    return;
                }
            case 27:
                Fragment.S0((Fragment) this.target);
                return;
            */
            case 28:
                // Kind 28 makes the loading dialog fragment closable: it shows the close view,
                // makes the fragment its click listener and allows cancelling.
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) this.target;
                ViewUtils.setVisible(loadingDialogFragment.closeView, true);
                ViewUtils.setClickListener(loadingDialogFragment.closeView, loadingDialogFragment);
                loadingDialogFragment.setCancelable(true);
                return;
            default:
                // The default branch does the same for a LoadingDialog, and every kind without its
                // own case ends here, so its target must be a LoadingDialog.
                LoadingDialog loadingDialog = (LoadingDialog) this.target;
                ViewUtils.setVisible(loadingDialog.closeButton, true);
                ViewUtils.setClickListener(loadingDialog.closeButton, loadingDialog);
                loadingDialog.setCancelable(true);
                return;
        }
    }
}
