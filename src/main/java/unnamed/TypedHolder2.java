package unnamed;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.play_billing.zzai;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.data.model.filter.CurvePreset;

public final class TypedHolder2 implements GlContextFactory, FinishListener, DismissListener2, okhttp3.Callback /* , the library copies below:
        RewindableData,
        OptionListener,
        HoverCallback,
        GlContextFactory,
        TagLoggerFactory,
        WindowInsetsListener,
        ThumbnailSource,
        FinishListener,
        DismissListener2,
        CharSequenceMatcher,
        TaggedExtractor,
        TrackableItem,
        ResponseCallback,
        InstanceProvider */ {

    public final int kind;
    public Object target;

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a library factory singleton; nothing reads it)
    /*
    public static final TypedFactory singleton = new TypedFactory(1);
    */
    public static final String[] projection = new String[]{"_data"};

    public TypedHolder2(ViewStateHolder viewStateHolder) {
        this.target = (zzai) viewStateHolder.value;
        this.kind = 28;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Glide InputStreamRewinder constructor; nothing constructs it)
    /*
    public TypedHolder2(final InputStream inputStream, final BufferPool readCallback) {
        this.kind = 21;
        final MarkableInputStream stream = new MarkableInputStream(inputStream, readCallback);
        this.target = stream;
        stream.mark(5242880);
    }
    */

    public TypedHolder2(Function1 function) {
        this.kind = 29;
        this.target = (Lambda) function;
    }

    public TypedHolder2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TypedHolder2(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.target = new HashMap();
                break;
            }
            case 5: {
                this.target = new AtomicReference(null);
                break;
            }
            case 10: {
                this.target = new LinkedHashMap();
                break;
            }
            case 19: {
                this.target = null;
                break;
            }
            case 6: {
                break;
            }
            case 27: {
                this.target = ViewUtils2.createLazy(new IndexedSupplier(24));
                break;
            }
            case 12: {
                final Looper mainLooper = Looper.getMainLooper();
                Handler handler2;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler2 = Handler.createAsync(mainLooper);
                } else {
                    try {
                        handler2 = (Handler)Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    }
                    catch (IllegalAccessException | InstantiationException | NoSuchMethodException ex) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ex);
                        handler2 = new Handler(mainLooper);
                    }
                    catch (InvocationTargetException ex2) {
                        final Throwable cause = ex2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException)cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error)cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler2;
                break;
            }
            default: {
                this.target = new ConcurrentHashMap();
                break;
            }
        }
    }

    private final void doNothing() {
    }

    public static String shortenTag(final String s) {
        final int length = s.length();
        final int lastIndex = s.lastIndexOf(46);
        String substring;
        if (lastIndex != -1 && length - (lastIndex + 1) <= 23) {
            substring = s.substring(lastIndex + 1);
        } else {
            substring = "*".concat(s.substring(length - 22));
        }
        return substring;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Glide InputStreamRewinder.rewindAndGet)
    /*
    @Override
    public Object obtain() {
        switch (this.kind) {
            case 11: {
                return this.target;
            }
            default: {
                final MarkableInputStream stream = (MarkableInputStream)this.target;
                stream.reset();
                return stream;
            }
        }
    }
    */

    @Override
    public void onProgress(final int option) {
        final CropRatioFragment cropRatioFragment = (CropRatioFragment)this.target;
        cropRatioFragment.onColorPicked(option);
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Glide InputStreamRewinder.cleanup and appcompat CascadingMenuPopup hover callback)
    /*
    @Override
    public void release2() {
        switch (this.kind) {
            case 11: {
                break;
            }
            default: {
                ((MarkableInputStream)this.target).release();
                break;
            }
        }
    }

    @Override
    public void cancel(final Menu2 menu, final MenuItem2 item) {
        ((CascadingPopup)this.target).handler.removeCallbacksAndMessages(menu);
    }
    */

    @Override
    public void destroyContext(final EGL10 egl10, final EGLDisplay eglDisplay, final EGLContext eglContext) {
        egl10.eglDestroyContext(eglDisplay, eglContext);
    }

    @Override
    public EGLContext createContext(final EGL10 egl10, final EGLDisplay eglDisplay, final EGLConfig eglConfig) {
        final int[] array = { EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL10.EGL_NONE };
        final EGLContext eglNoContext = EGL10.EGL_NO_CONTEXT;
        final EGLContext target = egl10.eglCreateContext(eglDisplay, eglConfig, eglNoContext, array);
        this.target = target;
        // Fall back to an ES 2 context when ES 3 is unavailable
        if (target == null || target == eglNoContext || target.getGL() == null) {
            this.target = egl10.eglCreateContext(eglDisplay, eglConfig, eglNoContext, new int[] { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE });
        }
        return (EGLContext)this.target;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a library provider, Dagger/datatransport providers, slf4j-android logger factory, Glide ThumbFetcher query, appcompat CascadingMenuPopup, emoji2 processor)
    /*
    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 17: {
                final String packageName = ((Context)((TypedHolder)this.target).value).getPackageName();
                if (packageName != null) {
                    return packageName;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            default: {
                final Context context = (Context)((AppContextHolder)this.target).context;
                NullChecks.checkParameter(context, "appContext");
                return TaskChain.chain(new TypedHolder2(VersionRange2.initial), new ContextAwareTask(context, 1));
            }
        }
    }

    @Override
    public Logger5 getLogger(final String name) {
        // Log tags are limited to 23 characters: abbreviate package parts, else keep the tail
        String shortenTag = name;
        if (name.length() > 23) {
            final StringBuilder sb = new StringBuilder(26);
            int length = 0;
            int length2 = 0;
            do {
                final int index = name.indexOf(46, length);
                if (index == -1) {
                    if (length2 != 0 && length2 + (name.length() - length) <= 23) {
                        shortenTag = sb.append((CharSequence)name, length, name.length()).toString();
                        break;
                    }
                    shortenTag = shortenTag(name);
                    break;
                }
                else {
                    sb.append(name.charAt(length));
                    if (index - length > 1) {
                        sb.append('*');
                    }
                    sb.append('.');
                    length = index + 1;
                    length2 = sb.length();
                    if (length2 > 23) {
                        shortenTag = shortenTag(name);
                        break;
                    }
                    continue;
                }
            } while (!(length2 > 23));
        }
        else {
            shortenTag = name;
        }
        final ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap)this.target;
        Logger5 logger5;
        if ((logger5 = (Logger5)concurrentHashMap.get(shortenTag)) == null) {
            final NamedLogger namedLogger = new TagLogger();
            namedLogger.name = shortenTag;
            logger5 = (Logger5)concurrentHashMap.putIfAbsent(shortenTag, namedLogger);
            if (logger5 == null) {
                logger5 = namedLogger;
            }
        }
        return logger5;
    }

    @Override
    public Cursor queryThumbnail(final Uri uri) {
        return ((ContentResolver)this.target).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, TypedHolder2.projection, "kind = 1 AND image_id = ?",
                new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public void postDelayed(final Menu2 menu, final MenuItem2 item) {
        final CascadingPopup popup = (CascadingPopup) this.target;
        popup.handler.removeCallbacksAndMessages(null);
        final ArrayList list = popup.menuInfos;
        final int notFound = -1;
        int index = 0;
        while (true) {
            final int size = list.size();
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((MenuInfo)list.get(index)).menu) {
                break;
            }
            ++index;
        }
        if (index == notFound) {
            return;
        }
        final int nextIndex = index + 1;
        MenuInfo next;
        if (nextIndex < list.size()) {
            next = (MenuInfo)list.get(nextIndex);
        }
        else {
            next = null;
        }
        final HoverRunnable command = new HoverRunnable(this, next, item, menu, 0);
        final long time = SystemClock.uptimeMillis() + 200L;
        popup.handler.postAtTime(command, menu, time);
    }

    @Override
    public boolean matchRange(final CharSequence charSequence, final int start, final int end, final CodepointTable codepointTable) {
        if (TextUtils.equals(charSequence.subSequence(start, end), (String) this.target)) {
            codepointTable.lastIndex = (codepointTable.lastIndex & 0x3) | 0x4;
            return false;
        }
        return true;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer MatroskaExtractor element handler, a library attach hook, Firebase JSON encoder, CoordinatorLayout window insets)
    /*
    public void parseElement(final int id, final int size, final ExtractorSource input) throws MediaParseException {
        final MkvParser parser = (MkvParser) this.target;
        final SparseArray tracks = parser.tracks;
        if (id == 161 || id == 163) {
            final int blockState = parser.blockState;
            final ByteScratchBuffer scratch = parser.scratch;
            if (blockState == 0) {
                final VarIntDecoder varIntDecoder = parser.varIntDecoder;
                parser.blockTrackNumber = (int) varIntDecoder.readUnsignedVarint(input, false, true, 8);
                parser.blockTrackNumberLength = varIntDecoder.lastLength;
                parser.blockDurationUs = -9223372036854775807L;
                parser.blockState = 1;
                scratch.reset(0);
            }
            final TrackInfo track = (TrackInfo) tracks.get(parser.blockTrackNumber);
            if (track == null) {
                input.skipFully(size - parser.blockTrackNumberLength, false);
                parser.blockState = 0;
                return;
            }
            track.trackOutput.getClass();
            if (parser.blockState == 1) {
                parser.readScratch(input, 3);
                final int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    parser.blockSampleCount = 1;
                    int[] sizes = parser.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    parser.blockSampleSizes = sizes;
                    sizes[0] = size - parser.blockTrackNumberLength - 3;
                } else {
                    parser.readScratch(input, 4);
                    final int sampleCount = (scratch.data[3] & 0xff) + 1;
                    parser.blockSampleCount = sampleCount;
                    int[] sizes = parser.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    parser.blockSampleSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes plus a final byte
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                parser.blockSampleSizes[sampleIndex] = 0;
                                while (true) {
                                    final int nextHeaderSize = headerSize + 1;
                                    parser.readScratch(input, nextHeaderSize);
                                    final int lacingByte = scratch.data[headerSize] & 0xff;
                                    final int sampleSize = parser.blockSampleSizes[sampleIndex] += lacingByte;
                                    if (lacingByte != 255) {
                                        totalSize += sampleSize;
                                        sampleIndex++;
                                        headerSize = nextHeaderSize;
                                        break;
                                    }
                                    headerSize = nextHeaderSize;
                                }
                            }
                            parser.blockSampleSizes[lastIndex] = size - parser.blockTrackNumberLength - headerSize - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw MediaParseException.malformed(null, "Unexpected lacing value: " + lacing);
                            }
                            // EBML lacing: first size as varint, later ones as signed differences
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                parser.blockSampleSizes[sampleIndex] = 0;
                                int readEnd = headerSize + 1;
                                parser.readScratch(input, readEnd);
                                if (scratch.data[headerSize] == 0) {
                                    throw MediaParseException.malformed(null, "No valid varint length mask found");
                                }
                                int lengthIndex = 0;
                                int varintEnd;
                                long value;
                                while (true) {
                                    if (lengthIndex >= 8) {
                                        value = 0L;
                                        varintEnd = readEnd;
                                        break;
                                    }
                                    final int mask = 1 << 7 - lengthIndex;
                                    if ((scratch.data[headerSize] & mask) == 0) {
                                        lengthIndex++;
                                        continue;
                                    }
                                    varintEnd = readEnd + lengthIndex;
                                    parser.readScratch(input, varintEnd);
                                    value = scratch.data[headerSize] & 0xff & ~mask;
                                    for (; readEnd < varintEnd; readEnd++) {
                                        value = value << 8 | scratch.data[readEnd] & 0xff;
                                    }
                                    if (sampleIndex > 0) {
                                        value -= (1L << lengthIndex * 7 + 6) - 1L;
                                    }
                                    break;
                                }
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw MediaParseException.malformed(null, "EBML lacing sample size out of range.");
                                }
                                int sampleSize = (int) value;
                                final int[] sampleSizes = parser.blockSampleSizes;
                                if (sampleIndex != 0) {
                                    sampleSize += sampleSizes[sampleIndex - 1];
                                }
                                sampleSizes[sampleIndex] = sampleSize;
                                totalSize += sampleSize;
                                sampleIndex++;
                                headerSize = varintEnd;
                            }
                            parser.blockSampleSizes[lastIndex] = size - parser.blockTrackNumberLength - headerSize - totalSize;
                        }
                    } else {
                        // Fixed-size lacing
                        final int remaining = size - parser.blockTrackNumberLength - 4;
                        final int count = parser.blockSampleCount;
                        Arrays.fill(sizes, 0, count, remaining / count);
                    }
                }
                final byte[] data = scratch.data;
                final int high = data[0] << 8;
                final int timecode = data[1] & 0xff | high;
                final long clusterTimecodeUs = parser.clusterTimecodeUs;
                parser.blockTimeUs = parser.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
                parser.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                parser.blockState = 2;
                parser.blockSampleIndex = 0;
            }
            if (id == 163) {
                while (true) {
                    final int sampleIndex = parser.blockSampleIndex;
                    if (sampleIndex >= parser.blockSampleCount) {
                        break;
                    }
                    final int written = parser.writeSampleData(input, track, parser.blockSampleSizes[sampleIndex], false);
                    parser.commitSample(track, parser.blockTimeUs + parser.blockSampleIndex * track.defaultSampleDurationNs / 1000, parser.blockFlags, written, 0);
                    parser.blockSampleIndex++;
                }
                parser.blockState = 0;
                return;
            }
            while (true) {
                final int sampleIndex = parser.blockSampleIndex;
                if (sampleIndex >= parser.blockSampleCount) {
                    return;
                }
                final int[] sizes = parser.blockSampleSizes;
                sizes[sampleIndex] = parser.writeSampleData(input, track, sizes[sampleIndex], true);
                parser.blockSampleIndex++;
            }
        }
        switch (id) {
            case 165: {
                if (parser.blockState == 2) {
                    final TrackInfo track = (TrackInfo) tracks.get(parser.blockTrackNumber);
                    if (parser.blockAdditionalId == 4 && "V_VP9".equals(track.codecId)) {
                        final ByteScratchBuffer supplemental = parser.supplementalData;
                        supplemental.reset(size);
                        input.readFully(supplemental.data, 0, size, false);
                        return;
                    }
                    input.skipFully(size, false);
                }
                return;
            }
            case 16877: {
                parser.assertInTrackEntry(id);
                final TrackInfo current = parser.currentTrack;
                final int type = current.blockAddIdType;
                if (type != 1685485123 && type != 1685480259) {
                    input.skipFully(size, false);
                    return;
                }
                input.readFully(current.dolbyVisionConfigBytes = new byte[size], 0, size, false);
                return;
            }
            case 16981: {
                parser.assertInTrackEntry(id);
                input.readFully(parser.currentTrack.sampleStrippedBytes = new byte[size], 0, size, false);
                return;
            }
            case 18402: {
                final byte[] bytes = new byte[size];
                input.readFully(bytes, 0, size, false);
                parser.assertInTrackEntry(id);
                parser.currentTrack.cryptoData = new EncryptionInfo(1, bytes, 0, 0);
                return;
            }
            case 21419: {
                final ByteScratchBuffer idBytes = parser.seekEntryIdBytes;
                Arrays.fill(idBytes.data, (byte)0);
                input.readFully(idBytes.data, 4 - size, size, false);
                idBytes.setPosition(0);
                parser.seekEntryId = (int) idBytes.readUnsignedInt();
                return;
            }
            case 25506: {
                parser.assertInTrackEntry(id);
                input.readFully(parser.currentTrack.codecPrivate = new byte[size], 0, size, false);
                return;
            }
            case 30322: {
                parser.assertInTrackEntry(id);
                input.readFully(parser.currentTrack.projectionData = new byte[size], 0, size, false);
                return;
            }
            default:
                throw MediaParseException.malformed(null, "Unexpected id: " + id);
        }
    }

    @Override
    public void attach(final AttachTarget attachTarget, final ListenerHolder2 listenerHolder2) {
        ((AttachHandler)this.target).getClass();
    }

    public String toJsonString(final Object o) {
        final StringWriter out = new StringWriter();
        try {
            final JsonEncoderConfig config = (JsonEncoderConfig) this.target;
            final JsonValueWriter writer = new JsonValueWriter(out, config.encoders, config.valueEncoders, config.defaultEncoder, config.strict);
            writer.write(o);
            writer.finish();
            writer.jsonWriter.flush();
        } catch (final IOException ex) {}
        return out.toString();
    }

    @Override
    public InsetsCompat onApplyWindowInsets(final View view, final InsetsCompat insets) {
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            boolean o = insets.getTopInset() > 0;
            coordinatorLayout.mDrawStatusBarBackground = o;
            if (!o && coordinatorLayout.getBackground() == null) {
                o = true;
            } else {
                o = false;
            }
            coordinatorLayout.setWillNotDraw(o);
            final InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                for (int childCount = coordinatorLayout.getChildCount(), j = 0; j < childCount; ++j) {
                    final View child = coordinatorLayout.getChildAt(j);
                    final WeakHashMap registry = ViewStateRegistry.registry;
                    if (child.getFitsSystemWindows() && ((ChildLayoutParams)child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }
    */

    @Override
    public void onFailure(final okhttp3.Call call, final IOException ex) {
        NullChecks.checkParameter(call, "call");
        ((PurchaseAction) this.target).invoke(Boolean.valueOf(false));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onResponse(final okhttp3.Call call, final okhttp3.Response response) {
        NullChecks.checkParameter(call, "call");
        if (response.isSuccessful()) {
            final okhttp3.ResponseBody body = response.body();
            if (body != null) {
                try {
                    final String string = body.string();
                    if (!StringSearch.isBlank(string)) {
                        final String marker = Strings.j("", "");
                        final String substring = string.substring(StringSearch.indexOf(string, marker, 0, false, 6));
                        NullChecks.checkExpression(substring, "substring(...)");
                        final JSONObject optJSONObject = new JSONObject(substring).optJSONObject(Strings.j("", ""));
                        JSONObject optJSONObject2 = null;
                        if (optJSONObject != null) {
                            optJSONObject2 = optJSONObject.optJSONObject(Strings.j("", ""));
                        }
                        ((PurchaseAction) this.target).invoke(Boolean.valueOf((optJSONObject2 != null) && (optJSONObject2.has(Strings.j("", "")))));
                    }
                    else {
                        ((PurchaseAction) this.target).invoke(Boolean.valueOf(false));
                    }
                }
                catch (final Exception ex) {
                    ex.printStackTrace();
                    ((PurchaseAction) this.target).invoke(Boolean.valueOf(false));
                    return;
                }
                finally {
                    body.close();
                }
                return;
            }
        }
        ((PurchaseAction) this.target).invoke(Boolean.valueOf(false));
    }

    @Override
    public void onDismissed() {
        // a kind that nothing constructs (RemovalEditorFragment's loading dialog has its own dismiss listener now): kept as it was, not compiled
        /*
        final RemovalEditorFragment removalEditorFragment = (RemovalEditorFragment) this.target;
        removalEditorFragment.processing = false;
        removalEditorFragment.loadingDialog = null;
        final RemovalTask task = ((EditPresenter) removalEditorFragment.presenter).removalTask;
        if (task != null) {
            task.failed = true;
            final AnalyticsEvent2 pv = AnalyticsEvent2.PV;
            EditLogger.logTrack("AIRemove_Fail");
        }
        */
    }

    public ToneCurveSettings getOrCreate(final CurvePreset curvePreset) {
        NullChecks.checkParameter(curvePreset, "preset");
        final LinkedHashMap linkedHashMap = (LinkedHashMap) target;
        final String packageId = curvePreset.getPackageId();
        Object curves;
        if ((curves = linkedHashMap.get(packageId)) == null) {
            curves = Strings.toCurveSet(curvePreset);
            linkedHashMap.put(packageId, curves);
        }
        return (ToneCurveSettings) curves;
    }

    // a kind that nothing in the program builds (kind 23: the Flutter engine's localization handler; its only maker, BillingInitializer, is the engine's localization plugin, not built): kept as it was, not compiled
    /*
    public String getLocalizedString(final String name, final String languageCode) {
        final BillingInitializer billingInitializer = (BillingInitializer) this.target;
        final Context application = billingInitializer.application;
        final Context application2 = billingInitializer.application;
        Context context = application;
        if (languageCode != null) {
            // Tag layout: language[-script][-region]
            final String[] split = languageCode.replace('_', '-').split("-", -1);
            final String language = split[0];
            int n = 1;
            final String empty = "";
            String script;
            if (split.length > 1 && split[1].length() == 4) {
                script = split[1];
                n = 2;
            }
            else {
                script = "";
            }
            final String country = split.length > n && split[n].length() >= 2 && split[n].length() <= 3 ? split[n] : empty;
            final Locale locale = new Locale(language, country, script);
            final Configuration configuration = new Configuration(application2.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = application2.createConfigurationContext(configuration);
        }
        final String packageName = application2.getPackageName();
        final int identifier = context.getResources().getIdentifier(name, "string", packageName);
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer MatroskaExtractor integer elements)
    /*
    public void handleIntegerElement(final int id, final long value) throws MediaParseException {
        final MkvParser parser = (MkvParser) this.target;
        switch (id) {
            case 20529: {
                if (value != 0L) {
                    throw MediaParseException.malformed(null, "ContentEncodingOrder " + value + " not supported");
                }
                return;
            }
            case 20530: {
                if (value != 1L) {
                    throw MediaParseException.malformed(null, "ContentEncodingScope " + value + " not supported");
                }
                return;
            }
            case 131: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.type = (int) value;
                return;
            }
            case 136: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.flagDefault = value == 1L;
                return;
            }
            case 155: {
                parser.blockDurationUs = parser.scaleTimecodeToUs(value);
                return;
            }
            case 159: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.channelCount = (int) value;
                return;
            }
            case 176: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.width = (int) value;
                return;
            }
            case 179: {
                parser.assertInCues(id);
                parser.cueTimesUs.add(parser.scaleTimecodeToUs(value));
                return;
            }
            case 186: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.height = (int) value;
                return;
            }
            case 215: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.number = (int) value;
                return;
            }
            case 231: {
                parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value);
                return;
            }
            case 238: {
                parser.blockAdditionalId = (int) value;
                return;
            }
            case 241: {
                if (!parser.seenClusterPositionForCurrentCuePoint) {
                    parser.assertInCues(id);
                    parser.cueClusterPositions.add(value);
                    parser.seenClusterPositionForCurrentCuePoint = true;
                }
                return;
            }
            case 251: {
                parser.blockHasReferenceBlock = true;
                return;
            }
            case 16871: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.blockAddIdType = (int) value;
                return;
            }
            case 16980: {
                if (value != 3L) {
                    throw MediaParseException.malformed(null, "ContentCompAlgo " + value + " not supported");
                }
                return;
            }
            case 17029: {
                if (value < 1L || value > 2L) {
                    throw MediaParseException.malformed(null, "DocTypeReadVersion " + value + " not supported");
                }
                return;
            }
            case 17143: {
                if (value != 1L) {
                    throw MediaParseException.malformed(null, "EBMLReadVersion " + value + " not supported");
                }
                return;
            }
            case 18401: {
                if (value != 5L) {
                    throw MediaParseException.malformed(null, "ContentEncAlgo " + value + " not supported");
                }
                return;
            }
            case 18408: {
                if (value != 1L) {
                    throw MediaParseException.malformed(null, "AESSettingsCipherMode " + value + " not supported");
                }
                return;
            }
            case 21420: {
                parser.seekEntryPosition = value + parser.segmentContentPosition;
                return;
            }
            case 21432: {
                final int mode = (int) value;
                parser.assertInTrackEntry(id);
                switch (mode) {
                    case 0:
                        parser.currentTrack.stereoMode = 0;
                        return;
                    case 1:
                        parser.currentTrack.stereoMode = 2;
                        return;
                    case 3:
                        parser.currentTrack.stereoMode = 1;
                        return;
                    case 15:
                        parser.currentTrack.stereoMode = 3;
                        return;
                    default:
                        return;
                }
            }
            case 21680: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.displayWidth = (int) value;
                return;
            }
            case 21682: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.displayUnit = (int) value;
                return;
            }
            case 21690: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.displayHeight = (int) value;
                return;
            }
            case 21930: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.flagForced = value == 1L;
                return;
            }
            case 21938: {
                parser.assertInTrackEntry(id);
                final TrackInfo current = parser.currentTrack;
                current.hasColorInfo = true;
                current.bitsPerChannel = (int) value;
                return;
            }
            case 21998: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.maxBlockAdditionId = (int) value;
                return;
            }
            case 22186: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.codecDelayNs = value;
                return;
            }
            case 22203: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.seekPreRollNs = value;
                return;
            }
            case 25188: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.bitDepth = (int) value;
                return;
            }
            case 30114: {
                parser.blockGroupDiscardPaddingNs = value;
                return;
            }
            case 30321: {
                parser.assertInTrackEntry(id);
                switch ((int) value) {
                    case 0:
                        parser.currentTrack.projectionType = 0;
                        return;
                    case 1:
                        parser.currentTrack.projectionType = 1;
                        return;
                    case 2:
                        parser.currentTrack.projectionType = 2;
                        return;
                    case 3:
                        parser.currentTrack.projectionType = 3;
                        return;
                    default:
                        return;
                }
            }
            case 2352003: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.defaultSampleDurationNs = (int) value;
                return;
            }
            case 2807729: {
                parser.timecodeScale = value;
                return;
            }
            case 21945: {
                parser.assertInTrackEntry(id);
                switch ((int) value) {
                    case 1:
                        parser.currentTrack.colorRange = 2;
                        return;
                    case 2:
                        parser.currentTrack.colorRange = 1;
                        return;
                    default:
                        return;
                }
            }
            case 21946: {
                parser.assertInTrackEntry(id);
                final int transfer = ColorMapping.transferOf((int) value);
                if (transfer != -1) {
                    parser.currentTrack.colorTransfer = transfer;
                }
                return;
            }
            case 21947: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.hasColorInfo = true;
                final int space = ColorMapping.spaceOf((int) value);
                if (space != -1) {
                    parser.currentTrack.colorSpace = space;
                }
                return;
            }
            case 21948: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.maxContentLuminance = (int) value;
                return;
            }
            case 21949: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.maxFrameAverageLuminance = (int) value;
                return;
            }
            default:
                return;
        }
    }
    */

    // a kind that nothing constructs (no caller passes a zoom controller, nothing calls scaleMatrix): kept as it was, not compiled
    /*
    public void scaleMatrix(final float scale, final float focusX, final float focusY) {
        final ZoomController controller = (ZoomController) this.target;
        if (!(controller.getScale() < controller.maxScale) && !(scale < 1.0f)) {
            return;
        }
        controller.matrix.postScale(scale, scale, focusX, focusY);
        controller.applyMatrix();
    }
    */

    public void updateCacheEntry(final StoredRecord entry) {
        final String b = entry.key;
        if (b != null && !StringSearch.isBlank(b)) {
            final Lazy lazy = (Lazy) this.target;
            final AppDatabaseDao database = (AppDatabaseDao)lazy.getValue();
            StoredRecord existing;
            if (database != null) {
                final String column = Strings.j("", "");
                existing = (StoredRecord)DbRunner.run(database.db, true, false, new DispatchingFunction(8, column, b));
            }
            else {
                existing = null;
            }
            if (existing != null) {
                final AppDatabaseDao database2 = (AppDatabaseDao)lazy.getValue();
                if (database2 != null) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    final String b2 = entry.key;
                    final String d = entry.value;
                    final Integer id = existing.id;
                    DbRunner.run(database2.db, false, true, new UpdateEntryTask(database2, new StoredRecord(id, b2, currentTimeMillis, d), 1));
                    return;
                }
            }
            else {
                final AppDatabaseDao database3 = (AppDatabaseDao)lazy.getValue();
                if (database3 != null) {
                    DbRunner.run(database3.db, false, true, new DispatchingFunction(9, database3, new StoredRecord[] { entry }));
                }
            }
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer MatroskaExtractor master elements)
    /*
    public void handleMasterElement(final int id, final long contentPosition, final long contentSize) throws MediaParseException {
        final MkvParser parser = (MkvParser) this.target;
        Checks.checkNotNull(parser.extractorOutput);
        switch (id) {
            case 160: {
                parser.blockHasReferenceBlock = false;
                parser.blockGroupDiscardPaddingNs = 0L;
                return;
            }
            case 174: {
                final TrackInfo x = new TrackInfo();
                x.width = -1;
                x.height = -1;
                x.bitsPerChannel = -1;
                x.displayWidth = -1;
                x.displayHeight = -1;
                x.displayUnit = 0;
                x.projectionType = -1;
                x.projectionYaw = 0.0f;
                x.projectionPitch = 0.0f;
                x.projectionRoll = 0.0f;
                x.projectionData = null;
                x.stereoMode = -1;
                x.hasColorInfo = false;
                x.colorSpace = -1;
                x.colorTransfer = -1;
                x.colorRange = -1;
                x.maxContentLuminance = 1000;
                x.maxFrameAverageLuminance = 200;
                x.primaryRX = -1.0f;
                x.primaryRY = -1.0f;
                x.primaryGX = -1.0f;
                x.primaryGY = -1.0f;
                x.primaryBX = -1.0f;
                x.primaryBY = -1.0f;
                x.whitePointX = -1.0f;
                x.whitePointY = -1.0f;
                x.maxMasteringLuminance = -1.0f;
                x.minMasteringLuminance = -1.0f;
                x.channelCount = 1;
                x.bitDepth = -1;
                x.sampleRate = 8000;
                x.codecDelayNs = 0L;
                x.seekPreRollNs = 0L;
                x.flagDefault = true;
                x.language = "eng";
                parser.currentTrack = x;
                x.tag = parser.nextTrackTag;
                return;
            }
            case 187: {
                parser.seenClusterPositionForCurrentCuePoint = false;
                return;
            }
            case 19899: {
                parser.seekEntryId = -1;
                parser.seekEntryPosition = -1L;
                return;
            }
            case 20533: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.hasContentEncryption = true;
                return;
            }
            case 21968: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.hasColorInfo = true;
                return;
            }
            case 408125543: {
                final long current = parser.segmentContentPosition;
                if (current != -1L && current != contentPosition) {
                    throw MediaParseException.malformed(null, "Multiple Segment elements not supported");
                }
                parser.segmentContentPosition = contentPosition;
                parser.segmentContentSize = contentSize;
                return;
            }
            case 475249515: {
                parser.cueTimesUs = new LongList((byte) 0, 11);
                parser.cueClusterPositions = new LongList((byte) 0, 11);
                return;
            }
            case 524531317: {
                if (!parser.sentSeekMap) {
                    if (parser.seekForCuesEnabled && parser.cuesContentPosition != -1L) {
                        parser.seekForCues = true;
                        return;
                    }
                    parser.extractorOutput.seekMap(new UnseekableMap(parser.durationUs));
                    parser.sentSeekMap = true;
                }
                return;
            }
            default:
                return;
        }
    }
    */

}
