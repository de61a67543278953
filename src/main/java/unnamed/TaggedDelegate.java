package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import photoeditor.ai.photo.editor.photoeditorpro.activity.FeedbackActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.ImpressionEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RefineEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.impression.ImpressionLoader;

public final class TaggedDelegate implements DismissListener2, ResultPageHost, Observer /* , LoadCallback, ProgressCallback, ResultHandler, Supplier, TickListener, ResultCallback3, CueListener, AppFileLocations, ErrorReporter: the library copies below */ {
    public final int kind;
    public Object target;
    /** The separator matcher of the string splitter kind (SplitIterator reads it; DataHolder2.split). */
    public CharPredicate separator;

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (protobuf NoOp message-info factory and Lottie NetworkFetcher.fromInputStream)
    /*
    public static final NoOpFactory SENTINEL = new NoOpFactory(1);
    public CompositionResult loadComposition(Context context, String urlOrFile, InputStream stream, String mimeTypeOrExt, String cacheKey) throws IOException {
        FileFormat ext = FileFormat.JSON;
        String mimeType = mimeTypeOrExt == null ? "application/json" : mimeTypeOrExt;
        MultiTypeHolder fetcher = (MultiTypeHolder) this.target;

        CompositionResult compositionResult;
        if (mimeType.contains("application/zip") || mimeType.contains("application/x-zip")
                || mimeType.contains("application/x-zip-compressed") || urlOrFile.split("\\?")[0].endsWith(".lottie")) {
            Logger5.init();
            ext = FileFormat.ZIP;
            if (cacheKey != null) {
                File file = fetcher.writeToCache(urlOrFile, stream, ext);
                ZipInputStream zipStream = new ZipInputStream(new FileInputStream(file));
                compositionResult = CompositionParser.parseZip(context, zipStream, urlOrFile);
            } else {
                compositionResult = CompositionParser.parseZip(context, new ZipInputStream(stream), null);
            }
        } else if (mimeType.contains("application/gzip") || mimeType.contains("application/x-gzip") || urlOrFile.split("\\?")[0].endsWith(".tgs")) {
            Logger5.init();
            ext = FileFormat.GZIP;
            if (cacheKey != null) {
                File file = fetcher.writeToCache(urlOrFile, stream, ext);
                GZIPInputStream gzipStream = new GZIPInputStream(new FileInputStream(file));
                compositionResult = CompositionParser.parseStream(gzipStream, urlOrFile);
            } else {
                compositionResult = CompositionParser.parseStream(new GZIPInputStream(stream), null);
            }
        } else {
            Logger5.init();
            ext = FileFormat.JSON;
            if (cacheKey != null) {
                File file = fetcher.writeToCache(urlOrFile, stream, ext);
                compositionResult = CompositionParser.parseStream(new FileInputStream(file.getAbsolutePath()), urlOrFile);
            } else {
                compositionResult = CompositionParser.parseStream(stream, null);
            }
        }

        if (cacheKey != null && compositionResult.composition != null) {
            String oldName = MultiTypeHolder.cacheFileName(urlOrFile, ext, true);
            File tempFile = new File(fetcher.getNetworkCacheDir(), oldName);
            String newPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(newPath);
            boolean success = tempFile.renameTo(finalFile);
            finalFile.toString();
            Logger5.init();
            if (!success) {
                Logger5.warn("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
            }
        }

        return compositionResult;
    }
    */
    public TaggedDelegate(int kind, boolean z) {
        this.kind = kind;
    }

    public TaggedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (constructors of library kinds (a context holder and the Lottie network fetcher); nothing constructs them)
    /*
    public TaggedDelegate(Context context) {
        this.kind = 18;
        ContextHolder2 holder = new ContextHolder2(context);
        this.target = holder;
    }

    public TaggedDelegate(MultiTypeHolder adapter, AppHolder context) {
        this.kind = 0;
        this.target = adapter;
    }
    */

    public TaggedDelegate(boolean z) {
        this.kind = 3;
        this.target = new AtomicBoolean(z);
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (constructors of library kinds: Flutter restoration channel, protobuf CompositeMessageInfoFactory; nothing constructs them)
    /*
    public TaggedDelegate(Session session) {
        this.kind = 25;
        DataHolder dataHolder = new DataHolder(session, "flutter/restoration", BinaryMessageCodec.INSTANCE, 6);
        dataHolder.addListener(new MultiTypeHolder(this, 26));
    }

    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                RuntimeSchema schema = RuntimeSchema.INSTANCE;
                MessageInfoFactory2[] factories;
                MessageInfoFactory2 factory = SENTINEL;
                try {
                    Class<?> cls = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    Method method = cls.getDeclaredMethod("getInstance", null);
                    factory = (MessageInfoFactory2) method.invoke(null, null);
                } catch (Exception unused) {
                }
                factories = new MessageInfoFactory2[]{NoOpFactory.INSTANCE, factory};
                CompositeMessageInfoFactory inst = new CompositeMessageInfoFactory();
                inst.factories = factories;
                Charset charset = ByteUtil.UTF_8;
                this.target = inst;
                return;
            case 4:
                this.target = new CopyOnWriteArrayList();
                return;
        }
    }
    */

    public TaggedDelegate(ImpressionEditorView editor) {
        this.kind = 17;
        StringDecoder.decode("", "");
        this.target = editor;
    }

    public TaggedDelegate(RefineEditorView editor) {
        this.kind = 24;
        StringDecoder.decode("", "");
        this.target = editor;
    }

    public Bitmap decodeSampledBitmap(Context context, String uri) {
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inSampleSize = 1;
            opt.inJustDecodeBounds = true;
            // bounds-only pass to read the image dimensions
            BitmapUtils2.decodeStreamSafe(context, opt, UriUtils.toUri(uri));
            reuseBitmapFor(opt);
            opt.inJustDecodeBounds = false;
            Bitmap result = BitmapUtils2.decodeWithRetry(context, opt, UriUtils.toUri(uri));
            if (result != null && (this.target == null || ((SoftReference<Bitmap>) this.target).get() == null)) {
                this.target = new SoftReference<>(result);
            }
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }


    public void clearBitmapCache() {
        if (this.target != null && BitmapUtils2.isUsableBitmap(((SoftReference<Bitmap>) this.target).get())) {
            Bitmap bitmap = ((SoftReference<Bitmap>) this.target).get();
            this.target = null;
        }
    }

    @Override
    public void onTouchEnd() {
        switch (this.kind) {
            default: {
                final TaggedDelegate holder = this;
                if (((RefineEditorView) holder.target).animator == null || !((RefineEditorView) holder.target).animator.isRunning()) {
                    RectF currentRect = new RectF();
                    ((RefineEditorView) holder.target).fitMatrix.mapRect(currentRect, ((RefineEditorView) holder.target).imageRect);
                    float finalX = ((RefineEditorView) holder.target).viewRect.width() / currentRect.width();
                    float finalY = ((RefineEditorView) holder.target).viewRect.height() / currentRect.height();

                    // scale up just enough for the image to cover the view
                    float finalScale = 1.0f;
                    if (finalX > 1.0f || finalY > 1.0f) {
                        finalScale = finalX < finalY ? finalY : finalX;
                    }

                    float finalTranslateX = 0.0f;
                    float finalTranslateY = 0.0f;
                    RectF finalImageRect = new RectF();
                    Matrix finalMatrix = new Matrix();
                    finalMatrix.setScale(finalScale, finalScale);
                    finalMatrix.mapRect(finalImageRect, currentRect);

                    if (finalImageRect.left > ((RefineEditorView) holder.target).viewRect.left) {
                        finalTranslateX = ((RefineEditorView) holder.target).viewRect.left - finalImageRect.left;
                    }

                    if (finalImageRect.right < ((RefineEditorView) holder.target).viewRect.right) {
                        finalTranslateX = ((RefineEditorView) holder.target).viewRect.right - finalImageRect.right;
                    }

                    if (finalImageRect.top > ((RefineEditorView) holder.target).viewRect.top) {
                        finalTranslateY = ((RefineEditorView) holder.target).viewRect.top - finalImageRect.top;
                    }

                    if (finalImageRect.bottom < ((RefineEditorView) holder.target).viewRect.bottom) {
                        finalTranslateY = ((RefineEditorView) holder.target).viewRect.bottom - finalImageRect.bottom;
                    }

                    float[] matrixArray = new float[9];
                    ((RefineEditorView) holder.target).fitMatrix.getValues(matrixArray);
                    Matrix startMatrix = new Matrix();
                    startMatrix.setValues(matrixArray);
                    Matrix endMatrix = new Matrix();
                    endMatrix.setScale(finalScale, finalScale);
                    endMatrix.postTranslate(finalTranslateX, finalTranslateY);
                    startMatrix.postConcat(endMatrix);
                    AnimatorFactory.animateMatrix(((RefineEditorView) holder.target).fitMatrix, startMatrix, new ClickListenerHost(holder, 19));
                }

                return;
            }
            case 17: {
                TaggedDelegate holder = this;

                boolean shouldAnimate = true;
                if (((ImpressionEditorView) holder.target).animatorSet != null && ((ImpressionEditorView) holder.target).animatorSet.isRunning()) {
                    shouldAnimate = false;
                }

                if (shouldAnimate) {
                    RectF currentRect = new RectF();
                    ((ImpressionEditorView) holder.target).drawMatrix.mapRect(currentRect, ((ImpressionEditorView) holder.target).imageRect);
                    float finalX = ((ImpressionEditorView) holder.target).displayRect.width() / currentRect.width();
                    float finalY = ((ImpressionEditorView) holder.target).displayRect.height() / currentRect.height();

                    // scale up just enough for the image to cover the view
                    float finalScale = 1.0f;
                    if (finalX > 1.0f || finalY > 1.0f) {
                        finalScale = finalX < finalY ? finalY : finalX;
                    }

                    float finalTranslateX = 0.0f;
                    float finalTranslateY = 0.0f;
                    RectF finalImageRect = new RectF();
                    Matrix finalMatrix = new Matrix();
                    finalMatrix.setScale(finalScale, finalScale);
                    finalMatrix.mapRect(finalImageRect, currentRect);

                    if (finalImageRect.left > ((ImpressionEditorView) holder.target).displayRect.left) {
                        finalTranslateX = ((ImpressionEditorView) holder.target).displayRect.left - finalImageRect.left;
                    }

                    if (finalImageRect.right < ((ImpressionEditorView) holder.target).displayRect.right) {
                        finalTranslateX = ((ImpressionEditorView) holder.target).displayRect.right - finalImageRect.right;
                    }

                    if (finalImageRect.top > ((ImpressionEditorView) holder.target).displayRect.top) {
                        finalTranslateY = ((ImpressionEditorView) holder.target).displayRect.top - finalImageRect.top;
                    }

                    if (finalImageRect.bottom < ((ImpressionEditorView) holder.target).displayRect.bottom) {
                        finalTranslateY = ((ImpressionEditorView) holder.target).displayRect.bottom - finalImageRect.bottom;
                    }

                    float[] matrixArray = new float[9];
                    ((ImpressionEditorView) holder.target).drawMatrix.getValues(matrixArray);
                    Matrix startMatrix = new Matrix();
                    startMatrix.setValues(matrixArray);
                    Matrix endMatrix = new Matrix();
                    endMatrix.setScale(finalScale, finalScale);
                    endMatrix.postTranslate(finalTranslateX, finalTranslateY);
                    startMatrix.postConcat(endMatrix);
                    AnimatorFactory.animateMatrix(((ImpressionEditorView) holder.target).drawMatrix, startMatrix, new ClickListenerHost(holder, 10));
                }
                return;
            }
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Crashlytics file store directories)
    /*
    @Override
    public File getFirstFile() {
        return ((CacheDirectories) this.target).firstFile;
    }

    @Override
    public File getSecondFile() {
        return ((CacheDirectories) this.target).secondFile;
    }
    */

    @Override
    public void onTouchMove(float scale, float focusX, float focusY) {
        switch (this.kind) {
            default: {
                float[] matVals = new float[9];
                ((RefineEditorView) this.target).fitMatrix.getValues(matVals);
                Matrix testMatrix = new Matrix();
                testMatrix.setValues(matVals);
                testMatrix.preScale(scale, scale);

                Matrix invTest = new Matrix();
                testMatrix.invert(invTest);
                RectF endRect = new RectF();
                invTest.mapRect(endRect, ((RefineEditorView) this.target).viewRect);

                if (!(UriUtils.minOf(endRect.width(), endRect.height()) <= ((RefineEditorView) this.target).zoomRect.width())) {
                    ((RefineEditorView) this.target).baseMatrix.reset();
                    ((RefineEditorView) this.target).fitMatrix.invert(((RefineEditorView) this.target).baseMatrix);
                    ((RefineEditorView) this.target).tempPoint[0] = focusX;
                    ((RefineEditorView) this.target).tempPoint[1] = focusY;
                    ((RefineEditorView) this.target).baseMatrix.mapPoints(((RefineEditorView) this.target).tempPoint);
                    ((RefineEditorView) this.target).fitMatrix.preScale(scale, scale, ((RefineEditorView) this.target).tempPoint[0], ((RefineEditorView) this.target).tempPoint[1]);
                    ((RefineEditorView) this.target).savedMatrix.set(((RefineEditorView) this.target).fitMatrix);
                }

                ((RefineEditorView) this.target).invalidate();
                return;
            }
            case 17: {

                float[] matVals = new float[9];
                ((ImpressionEditorView) this.target).drawMatrix.getValues(matVals);
                Matrix testMatrix = new Matrix();
                testMatrix.setValues(matVals);
                testMatrix.preScale(scale, scale);

                Matrix invTest = new Matrix();
                testMatrix.invert(invTest);
                RectF endRect = new RectF();
                invTest.mapRect(endRect, ((ImpressionEditorView) this.target).displayRect);

                if (!(UriUtils.minOf(endRect.width(), endRect.height()) <= ((ImpressionEditorView) this.target).minFaceRect.width())) {
                    ((ImpressionEditorView) this.target).scratchMatrix.reset();
                    ((ImpressionEditorView) this.target).drawMatrix.invert(((ImpressionEditorView) this.target).scratchMatrix);
                    ((ImpressionEditorView) this.target).tempPoint[0] = focusX;
                    ((ImpressionEditorView) this.target).tempPoint[1] = focusY;
                    ((ImpressionEditorView) this.target).scratchMatrix.mapPoints(((ImpressionEditorView) this.target).tempPoint);
                    ((ImpressionEditorView) this.target).drawMatrix.preScale(scale, scale, ((ImpressionEditorView) this.target).tempPoint[0], ((ImpressionEditorView) this.target).tempPoint[1]);
                    ((ImpressionEditorView) this.target).savedMatrix.set(((ImpressionEditorView) this.target).drawMatrix);
                }

                ((ImpressionEditorView) this.target).invalidate();
                return;


            }
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (androidx.profileinstaller DiagnosticsCallback and a Flutter message channel)
    /*
    @Override
    public void onInstallResult(int resultCode, Serializable extra) {
        String resultString = "";
        switch (resultCode) {
            case 1:
                resultString = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultString = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultString = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultString = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultString = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultString = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultString, (Throwable) extra);
        } else {
            Log.d("ProfileInstaller", resultString);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    @Override
    public void forwardEvent(String channelName, ErrorSink binaryMessenger, SubtitleUtil handler) {
        ((ProfileSink) this.target).forward(channelName, binaryMessenger, handler);
    }
    */

    /** The feedback page's storage permission is granted: it lets the user pick the picture to attach. */
    public void openFeedback() {
        FeedbackActivity context = (FeedbackActivity) this.target;
        context.onPermissionGranted(context);
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (androidx.fragment FragmentManager activity-result dispatch)
    /*
    @Override
    public void onResult(Object opaqueCallbackItem) {
        ResultWrapper item = (ResultWrapper) opaqueCallbackItem;
        androidx.fragment.app.w mgr = (androidx.fragment.app.w) this.target;
        ActivityRecord receiving = (ActivityRecord) mgr.G.pollLast();
        if (receiving == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }

        androidx.fragment.app.A store = mgr.c;
        String who = receiving.who;
        Fragment f = store.c(who);
        if (f == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }

        int requestIndex = receiving.requestCode;
        int resultCode = item.code;
        Intent data = item.data;
        f.onActivityResult(requestIndex, resultCode, data);
    }
    */

    @Override
    public void onClose() {
        CutoutBgFragment2 fragment = (CutoutBgFragment2) this.target;
        fragment.closePage();
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Crashlytics component snapshot and file store, Flutter message channel, profileinstaller diagnostics)
    /*
    @Override
    public Object get2() {
        ComponentSet set = (ComponentSet) this.target;
        ComponentRef firstRef = (ComponentRef) set.first;
        ComponentRef secondRef = (ComponentRef) set.second;
        ComponentRef thirdRef = (ComponentRef) set.third;
        ComponentRef fourthRef = (ComponentRef) set.fourth;
        ComponentList firstList = (ComponentList) set.firstList;
        ComponentList secondList = (ComponentList) set.secondList;
        Builder builder = (Builder) set.builder;
        return new StateSnapshot(firstRef, secondRef, thirdRef, fourthRef, firstList, secondList, builder);
    }
    @Override
    public File getThirdFile() {
        return ((CacheDirectories) this.target).thirdFile;
    }

    @Override
    public ExitInfo getCacheStore() {
        CacheDirectories aHandler = (CacheDirectories) this.target;
        CacheStore store = aHandler.cacheStore;
        return store != null ? (ExitInfoImpl) store.exitInfo : null;
    }


    @Override
    public void deliverBuffer(String channelName, ByteBuffer msg, MessageListener handle) {
        ((ProfileSink) this.target).deliverBuffer(channelName, msg, handle);

    }
    @Override
    public void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");

    }
    */

    @Override
    public void onDismissed() {
        ImpressionFragment fragment = (ImpressionFragment) this.target;
        DialogFragment dialog = fragment.loadingDialog;
        if(dialog!=null){
            dialog.dismissAllowingStateLoss();
        }
        fragment.loadingDialog = null;
        String tag = ImpressionLoader.logTag;
        ImpressionHolder.impression.stopped = true;
        AnalyticsEvent2 logEvent = AnalyticsEvent2.PV;
        EditLogger.logTrack("Impression_Fail");
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (material SwipeDismissBehavior accessibility dismiss command)
    /*
    @Override
    public boolean perform(View child, ViewEvent event) {
        boolean isRtl = false;
        SwipeDismissBehavior s = (SwipeDismissBehavior) this.target;
        if (s.v(child)) {
            WeakHashMap viewMap = ViewCompat.viewMap;
            boolean rtlLayout = child.getLayoutDirection() == 1;
            int toStart = 0;
            if (!rtlLayout) {
                isRtl = false;
            } else {
                isRtl = true;
            }

            if (s.d == 0 && isRtl || s.d == 1 && !isRtl) {
                toStart = 1;
            }

            int width = child.getWidth();
            if (toStart != 0) {
                width = -width;
            }

            child.offsetLeftAndRight(width);
            child.setAlpha(0.0F);
            return true;
        } else {
            return false;
        }
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Flutter message channel)
    /*
    @Override
    public SubtitleUtil adjust(SubtitleUtil messageEventSink) {
        return ((ProfileSink)this.target).adjust(messageEventSink);

    }
    */

    @Override
    public void onTouchStart(MotionEvent e2, float distanceX, float distanceY) {
        switch (this.kind){
            default:
                Intrinsics.checkNotNullParameter(e2, "event");
                RefineEditorView refineEditor = (RefineEditorView)this.target;
                refineEditor.fitMatrix.postTranslate(distanceX, distanceY);
                refineEditor.savedMatrix.set(refineEditor.fitMatrix);
                refineEditor.invalidate();
                break;
            case 17:
                Intrinsics.checkNotNullParameter(e2, "event");
                ImpressionEditorView editor = (ImpressionEditorView) this.target;
                editor.drawMatrix.postTranslate(distanceX, distanceY);
                editor.savedMatrix.set(editor.drawMatrix);
                editor.invalidate();
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Flutter message channel and a library's URL filter lookup)
    /*
    @Override
    public void sendEvent(String eventName, ErrorSink binaryMessenger) {
        ((ProfileSink)this.target).forward(eventName, binaryMessenger, (SubtitleUtil)null);
    }

    @Override
    public UrlFilter getFilter(int position) {
        if (position == 5) {
            return NeverMatcher.INSTANCE;
        } else {
            if ((PriorityComparator)this.target == null) {
                this.target = new PriorityComparator(2);
            }

            return (PriorityComparator)this.target;
        }
    }
    */

    @Override
    public void removeProgressFragment() {
        CutoutBgFragment2 fragment = (CutoutBgFragment2) this.target;
        fragment.removeProgressFragment();
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Crashlytics file store directories and its analytics event logger)
    /*
    @Override
    public File getTempFile() {
        return (File) ((CacheDirectories) this.target).cacheStore.tempFile;
    }

    @Override
    public File getBackupFile() {
        return ((CacheDirectories) this.target).backupFile;
    }

    @Override
    public void logAnalytics(Bundle params) {

        ((AnalyticsLogger)((AnalyticsHost) this.target)).logEvent("clx", "_ae", params);

    }

    @Override
    public File getLogFile() {
        return ((CacheDirectories)this.target).logFile;
    }
    */


    public void reuseBitmapFor(BitmapFactory.Options options) {
        options.inMutable = true;
        Bitmap bitmap = null;
        if (this.target != null && ((SoftReference<Bitmap>)this.target).get() != null) {
            synchronized((SoftReference<Bitmap>) this.target){
                if (((SoftReference<Bitmap>) this.target).get() != null && ((SoftReference<Bitmap>) this.target).get().isMutable()) {
                    Bitmap bitmap2 = ((SoftReference<Bitmap>) this.target).get();
                    if (BitmapUtils2.isValidBitmap(bitmap2)){
                        boolean fits = false;
                        int res = (options.outWidth / options.inSampleSize) * (options.outHeight / options.inSampleSize);
                        int bytesPerPixel = 1;
                        Bitmap.Config config = bitmap2.getConfig();
                        if (config == Bitmap.Config.ARGB_8888) {
                            bytesPerPixel = 4;
                        } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                            bytesPerPixel = 2;
                        } else if (config == Bitmap.Config.ALPHA_8) {
                            bytesPerPixel = 1;
                        }
                        int requiredBytes = res * bytesPerPixel;
                        if (requiredBytes <= bitmap2.getAllocationByteCount()) {
                            fits = true;
                        }
                        if (fits) {
                            bitmap = ((SoftReference<Bitmap>) this.target).get();
                        }
                    }

                }
            }
        }
        if (bitmap != null) {
            options.inBitmap = bitmap;
        }
    }

}
