package unnamed;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

/**
 * Three untyped slots whose meaning depends on kind, which each constructor sets. Every method
 * casts the slots for one specific kind, so calling it on another kind fails with
 * ClassCastException.
 */
public final class DataHolder /* implements Buildable: the library copy below */ {
    public Object primary;
    public Object tertiary;
    public Object secondary;

    public static DataHolder instance;

    public final int kind;

    public DataHolder(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    // library copy inlined by the shrinker (a dependency-injection factory: its ContextHolder, SessionSource and
    // ServiceHolder slots and the WindowHost/CapacityHolder/ResultBuilder it builds are in no file); nothing calls
    // build() on a DataHolder: kept as it was, not compiled
    /*
    @Override
    public Object build() {
        Context context = ((ContextHolder)this.primary).context;

        Session session = (Session) ((SessionSource)this.secondary).getSession();

        ServiceHolder serviceHolder = (ServiceHolder)this.tertiary;

        WindowHost windowHost = new WindowHost((ContextHolder) serviceHolder.context);

        CapacityHolder capacityHolder = new CapacityHolder(12);

        return new ResultBuilder(context, session, windowHost, capacityHolder);
    }
    */

    /**
     * Kind 20 points both slots at one shared immutable empty list. The default layout is a lock
     * object plus the landmark cache (secondary) and rect cache (tertiary).
     */
    public DataHolder(int kind){
        this.kind = kind;
        switch (kind) {
            // nothing constructs kind 2 (its DefaultHolder is in no file): kept as it was, not compiled
            /*
            case 2: {
                DefaultHolder defaultHolder = DefaultHolder.INSTANCE;
                this.primary = new HashSet();
                this.secondary = defaultHolder;
                break;
            }
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 13: ReLinker instance (system library loader and APK library installer))
            /*
            case 13: {
                Logger2 libraryLoader = new Logger2();
                SubtitleUtil subtitleUtil = new SubtitleUtil(16);
                this.primary = new HashSet();
                this.secondary = libraryLoader;
                this.tertiary = subtitleUtil;
                break;
            }
            */
            case 20:
                this.primary = Collections.EMPTY_LIST;
                this.secondary = this.primary;
                break;
            default:
                // This object only serves as the monitor for the cache methods below.
                this.primary = new Object();
                this.secondary = new SparseArray();
                this.tertiary = new SparseArray();
        }
    }

    /**
     * Writes the remaining bytes of data as one sample, timestamped from the clock. Requires
     * initTrack to have run, because secondary and tertiary are set there.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 1: ExoPlayer user-data/ID3 sample reader)
    /*
    @Override
    public void queueSample(ParsableByteArray data) {

        ListUtils.checkInitialized((TimelineClock)this.secondary);

        String tag = Util.DEFAULT_TAG;
        TimelineClock clock = ((TimelineClock)this.secondary);
        long sampleTimeUs;
        synchronized(clock){
            sampleTimeUs = clock.baseTimeUs;
            // -9223372036854775807L is Long.MIN_VALUE + 1, used as "time unset". An unset base
            // time falls back to the clock's current position; otherwise the offset is added.
            if (sampleTimeUs != -9223372036854775807L) {
                sampleTimeUs += clock.offsetUs;
            } else {
                sampleTimeUs = clock.currentPositionUs();
            }
        }
        clock = ((TimelineClock)this.secondary);
        long offsetUs;
        synchronized(clock){
            offsetUs = clock.offsetUs;
        }

        // If either time is still unset, the sample is dropped without consuming data.
        if (sampleTimeUs == -9223372036854775807L || offsetUs == -9223372036854775807L) {
            return;
        }
        TrackFormat format = (TrackFormat)this.primary;
        // TrackFormat is rebuilt, not mutated. The new format must reach the output before
        // sampleData so the sample is tagged with the current offset.
        if (offsetUs != format.subsampleOffsetUs) {
            TrackFormatBuilder builder = format.toBuilder();
            builder.subsampleOffsetUs = offsetUs;
            TrackFormat updatedFormat = new TrackFormat(builder);
            this.primary = updatedFormat;
            ((TrackOutput)this.tertiary).format(updatedFormat);
        }
        int size = data.bytesLeft();
        ((TrackOutput)this.tertiary).sampleData(data, size, 0);
        ((TrackOutput)this.tertiary).sampleMetadata(sampleTimeUs, 1, size, 0, null);
    }
    */

    /**
     * Kind 4. secondary and primary are parallel lists: index i in both comes from entries[i].
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 4: Lottie shape keyframe animations)
    /*
    public DataHolder(List<KeyframeEntry> entries) {
        kind = 4;
        tertiary = entries;

        this.secondary = new ArrayList(entries.size());
        this.primary = new ArrayList(entries.size());

        for(int i = 0; i < entries.size(); ++i) {
            ((ArrayList)this.secondary).add(new PathKeyframeAnimation((List) ((KeyframeEntry)entries.get(i)).animatable.keyframes));
            ((ArrayList)this.primary).add(((KeyframeEntry)entries.get(i)).shape.createPath());
        }
    }
    */

    /**
     * new Handler() binds to the looper of the constructing thread, which must have one.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 15: androidx.lifecycle ServiceLifecycleDispatcher)
    /*
    public DataHolder(EventHost eventHost){
        kind = 15;
        primary = new EventHostWrapper(eventHost);
        secondary = new Handler();
    }
    */

    public static void log(String format, Object... args) {
        String.format(Locale.US, format, args);
    }

    /**
     * Returns a kind-16 holder. The TypedArray belongs to it and must be released with
     * recycleAttributes.
     */
    public static DataHolder obtainStyled(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new DataHolder(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    /**
     * Kind 19. secondary interleaves start and end times, with cue i at [2i] and [2i+1]. tertiary
     * is the same values sorted. For cues (0,5) and (3,8), secondary is {0,5,3,8} and tertiary is
     * {0,3,5,8}. Duplicate times are kept.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 19: ExoPlayer subtitle cue list)
    /*
    public DataHolder(ArrayList<TimedCue> timedCues) {
        this.kind = 19;
        // The cue list is copied, so later changes to timedCues have no effect here.
        this.primary = Collections.unmodifiableList(new ArrayList(timedCues));
        this.secondary = new long[timedCues.size() * 2];

        for(int i = 0; i < timedCues.size(); ++i) {
            TimedCue timedCue = (TimedCue)timedCues.get(i);
            ((long[])this.secondary)[i * 2] = timedCue.startTimeUs;
            ((long[])this.secondary)[i * 2 + 1] = timedCue.endTimeUs;
        }

        this.tertiary = Arrays.copyOf((long[])this.secondary, ((long[])this.secondary).length);
        Arrays.sort((long[])this.tertiary);
    }
    */
    /**
     * Kind 5. The callback depends on the API level: 34+ uses the factory, 33 the base class, and
     * older levels leave primary null.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 5: predictive-back callback)
    /*
    public DataHolder(BackCallbackSpec spec, View view) {
        this.kind = 5;
        int sdkInt = Build.VERSION.SDK_INT;
        Object callback;
        if (sdkInt >= 34) {
            callback = new BackCallbackFactory();
        } else if (sdkInt >= 33) {
            callback = new BackCallbackBase();
        } else {
            callback = null;
        }

        this.primary = callback;
        this.secondary = spec;
        this.tertiary = view;

    }
    */
    /**
     * Kind 9. Each builder gets a random id, and the worker class name is also stored as its first
     * tag; the LinkedHashSet keeps insertion order.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 9: WorkManager WorkRequest.Builder)
    /*
    public DataHolder(Class workerClass) {
        this.kind = 9;

        UUID id = UUID.randomUUID();

        this.primary = id;

        String idString = ((UUID) this.primary).toString();

        String workerClassName = workerClass.getName();
        this.secondary = new WorkSpec(idString, 0, workerClassName, (String)null, (Data)null, (Data)null, 0L, 0L, 0L, (Constraints)null, 0, 0, 0L, 0L, 0L, 0L, false,  0, 0, 0L, 0, 0, (String) null, 16777210);


        String[] names = new String[]{workerClass.getName()};
        Collection tags = new LinkedHashSet(JsonUtils.capacityFor(1));


        tags.add(names[0]);

        this.tertiary = tags;

    }
    */
    public DataHolder(Context context, TypedArray attributes){
        this.kind = 16;
        primary = context;
        secondary = attributes;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 18: appcompat TwilightManager)
    /*
    public DataHolder(Context context, LocationManager locationManager) {
        this.kind = 18;
        this.tertiary = new LocationHolder();
        this.primary = context;
        this.secondary = locationManager;
    }
    */

    public DataHolder(String value, int kind){
        this.kind = kind;
        switch (kind) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 10: ExoPlayer DVB subtitle track format)
            /*
            case 10:
                TrackFormatBuilder builder = new TrackFormatBuilder();
                builder.sampleMimeType = MimeTypes.toMimeType("video/mp2t");
                builder.codecs = MimeTypes.toMimeType(value);

                this.primary = new TrackFormat(builder);
                break;
            */
            default:
                // secondary and tertiary are the same head node; toString walks from
                // secondary.next.
                // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 7: Guava MoreObjects.ToStringHelper head node)
                /*
                this.tertiary = this.secondary = new Node(24, false);
                this.primary = value;
                */
        }
    }

    /**
     * Kind 0. The pool and parsers must be non-null; the descriptor is wrapped so each read can
     * rewind.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 0: Glide ParcelFileDescriptor image reader)
    /*
    public DataHolder(ParcelFileDescriptor descriptor, ArrayList parsers, ArrayPool arrayPool) {
        this.kind = 0;
        Preconditions.checkNotNull(arrayPool, "Argument must not be null");
        this.primary = arrayPool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.secondary = parsers;
        this.tertiary = new ParcelFileDescriptorRewinder(descriptor);
    }
    */

    /**
     * label must be non-null. The event is action, a separator and label, and is tracked under
     * "Rate" only when non-empty.
     */
    public static void logEvent(String source, String action, String label) {
        Preconditions3.checkParameterIsNotNull(label, "label");
        String event = action + StringDecoder.decode("LQ==", "NL4GfHex") + label;
        Preconditions3.checkParameterIsNotNull(event, "event");
        String tag = ErrorReporter.TAG;
        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
        ContextHolder.getAppContext();

        if (TextUtils.isEmpty(event)) {
            return;
        }
        Analytics2.track("Rate", event);

    }


    /**
     * The old controller is closed before a new one is made, so at most one is open. Codecs the
     * new controller refuses are dropped from the set, leaving only attached codecs.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer LoudnessCodecController)
    /*
    public void createLoudnessController(int sessionId) {
        LoudnessCodecController controller = (LoudnessCodecController)this.tertiary;
        if (controller != null) {
            controller.close();
            this.tertiary = null;
        }

        controller = AudioJobUtils.createLoudnessController(sessionId, new LoudnessCallback(this));
        this.tertiary = controller;
        Iterator iterator = ((HashSet)this.primary).iterator();

        while(iterator.hasNext()) {
            MediaCodec codec = (MediaCodec)iterator.next();
            if (!controller.addMediaCodec(codec)) {
                iterator.remove();
            }
        }
    }
    */

    /**
     * SparseArray keeps keys sorted, so this keeps the `size` smallest ids and drops the rest. It
     * does nothing when the cache already holds `size` or fewer entries.
     */
    public void trimRectCache(int size) {
        synchronized(this.primary) {
            if (((SparseArray)this.tertiary).size() > size) {
                ((SparseArray)this.tertiary).removeAtRange(size, ((SparseArray)this.tertiary).size() - size);
            }
        }
    }

    public void trimLandmarkCache(int size) {
        synchronized(this.primary) {
            if (((SparseArray)this.secondary).size() > size) {
                ((SparseArray)this.secondary).removeAtRange(size, ((SparseArray)this.secondary).size() - size);
            }
        }
    }
    /**
     * The delay is stored in milliseconds. It is rejected if adding it to the current wall-clock
     * time would exceed Long.MAX_VALUE.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 9: WorkManager WorkRequest.Builder)
    /*
    public void setInitialDelay(long duration, TimeUnit timeUnit) {
        Preconditions3.checkParameterIsNotNull(timeUnit, "timeUnit");
        ((WorkSpec)this.secondary).initialDelay = timeUnit.toMillis(duration);
        if (Long.MAX_VALUE - System.currentTimeMillis() <= ((WorkSpec)this.secondary).initialDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
    }
    */

    // library copy inlined by the shrinker (Flutter's message channel: setMessageHandler); its only callers are the
    // Flutter channel constructors, kept in comments in Md5Util and TaggedDelegate: kept as it was, not compiled
    /*
    public void addListener(Provider provider){
        String key = (String)this.secondary;
        ((AppConfig)this.primary).register(key, new PathInterpolator2(this, provider, false, 22));
    }
    */

    /**
     * Overwrites the start of points with the cached landmarks, then returns a new 274-float
     * array: x becomes 2x - 1 and y becomes 1 - 2y, so (0.25, 0.25) maps to (-0.5, 0.5). points
     * must hold at least 274 floats.
     */
    public float[] mirrorLandmarks(int imageFilterId, float[] points) {

        // 将关键点映射到[-1,1]坐标系，并翻转y轴
        if (points == null) {
            return null;
        } else {
            SparseArray sparseArray = (SparseArray) this.secondary;
            synchronized (this.primary) {
            // Returns null unless imageFilterId is below the cache size and has a cached entry.
            if (imageFilterId < sparseArray.size() && sparseArray.get(imageFilterId) != null) {
                float[] landmarks = ((unnamed.FaceInfo2) sparseArray.get(imageFilterId)).landmarks;

                System.arraycopy(landmarks, 0, points, 0, landmarks.length);
// 137 * 2
                float[] result = new float[274];
                for (int i = 0; i < 137; ++i) {

                    result[i * 2] = points[i * 2] * 2.0F - 1.0F;
                    result[i * 2 + 1] = -(points[i * 2 + 1] * 2.0F - 1.0F);

                }

                return result;
            } else {
                return null;
            }
            }
        }
    }

    /**
     * Tries each parser in list order on a fresh stream over the descriptor; the first type other
     * than UNKNOWN wins. An empty list gives UNKNOWN.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 0: Glide image reader / kind 1: ExoPlayer track init)
    /*
    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder)tertiary;
        ArrayPool arrayPool = (ArrayPool) this.primary;
        ArrayList parsers = (ArrayList) this.secondary;
        int index = 0;
        for(int size = parsers.size(); index < size; ++index) {
            ImageHeaderReader parser = (ImageHeaderReader)parsers.get(index);
            StreamReader reader = null;

            ImageHeaderParser.ImageType type;
            try {
                // The descriptor is rewound before each parser, so every parser starts reading at
                // offset 0.
                reader = new StreamReader(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                type = parser.getImageType(reader);
            } finally {
                if (reader != null) {
                    reader.release();
                }

                // Rewinding in finally also runs on exceptions, leaving the descriptor at offset 0
                // for the next parser or caller. The pooled reader is released either way.
                rewinder.rewindAndGet();
            }

            if (type != ImageHeaderParser.ImageType.UNKNOWN) {

                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;


    }
    @Override
    public void initTrack(TimelineClock clock, ExtractorOutput output, TrackIdInfo idInfo) {
        this.secondary = clock;
        idInfo.prepare();
        idInfo.finish();
        TrackOutput trackOutput = output.track(idInfo.trackId, 5);
        this.tertiary = trackOutput;
        trackOutput.format((TrackFormat)this.primary);
    }
    */




    /**
     * Rewinds first so decoding starts at offset 0, even after header probes.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 0: Glide image reader)
    /*
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {

        return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder)this.tertiary).rewindAndGet().getFileDescriptor(), null, options);
    }

    @Override
    public void reset() {
    }
    */
    /**
     * Same probing order as getImageType; -1 means no parser found an orientation.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 0: Glide image reader)
    /*
    @Override
    public int getOrientation() throws IOException {
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder)this.tertiary;
        ArrayPool arrayPool = (ArrayPool) this.primary;
        ArrayList parsers = (ArrayList) this.secondary;
        int index = 0;

        for(int size = parsers.size(); index < size; ++index) {
            ImageHeaderReader parser = (ImageHeaderReader)parsers.get(index);
            StreamReader reader = null;

            int orientation;
            try {
                reader = new StreamReader(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                orientation = parser.getOrientation(reader, arrayPool);
            } finally {
                if (reader != null) {
                    reader.release();
                }

                rewinder.rewindAndGet();
            }

            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }
    */

    /**
     * Validates the spec, fills in a default trace tag, and returns a request built from the
     * current id and spec. It then swaps in a new id and a copied spec, so building again yields a
     * separate request that shares no mutable state with this one.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 9: WorkManager WorkRequest.Builder build; kinds 14 and default: Firebase datatransport providers)
    /*
    public WorkRequest buildWorkRequest() {

        WorkRequest request = new WorkRequest((UUID)this.primary, (WorkSpec)this.secondary, (LinkedHashSet)this.tertiary);
        Constraints constraints = ((WorkSpec)this.secondary).constraints;
        boolean hasUnsupportedConstraints;
        // Any content-URI trigger or battery, charging or idle requirement counts as unsupported
        // for expedited work.
        if (!constraints.contentUriTriggers.isEmpty() || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle) {
            hasUnsupportedConstraints = true;
        } else {
            hasUnsupportedConstraints = false;
        }

        if (((WorkSpec)this.secondary).expedited) {
            if (hasUnsupportedConstraints) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }

            if (((WorkSpec)this.secondary).initialDelay > 0L) {
                throw new IllegalArgumentException("Expedited jobs cannot be delayed");
            }
        }

        if (((WorkSpec)this.secondary).traceTag == null) {
            // The default trace tag is the text after the last dot of the worker class name, so
            // "a.b.MyWorker" gives "MyWorker". A name longer than 127 characters is truncated to
            // 127.
            List parts = StringUtils.split(((WorkSpec)this.secondary).workerClassName, new String[]{"."});
            String simpleName;
            if (parts.size() == 1) {

                simpleName = (String)parts.get(0);
            } else {
                simpleName = (String)ListUtils2.lastElement(parts);
            }

            String traceTag;
            if (simpleName.length() > 127) {
                traceTag = StringUtils.truncate(127, simpleName);
            } else {
                traceTag = simpleName;
            }

            ((WorkSpec)this.secondary).traceTag = traceTag;
        }

        // The request returned below already holds the old UUID and WorkSpec; only later builds
        // see this new id.
        UUID newId = UUID.randomUUID();
        this.primary = newId;

        String idString = ((UUID)this.primary).toString();
        // 以新的id复制当前的WorkSpec
        WorkSpec other = (WorkSpec)this.secondary;
        // The Data and Constraints objects are copied so the next request does not alias this
        // one's.
        int state = other.state;
        Data input = new Data(other.input);
        Data output = new Data(other.output);
        long initialDelay = other.initialDelay;
        Constraints copiedConstraints = new Constraints(other.constraints);
        long lastEnqueueTime = other.lastEnqueueTime;
        boolean expedited = other.expedited;
        String traceTag = other.traceTag;
        String workerClassName = other.workerClassName;
        String inputMergerClassName = other.inputMergerClassName;
        long intervalDuration = other.intervalDuration;
        long flexDuration = other.flexDuration;
        int runAttemptCount = other.runAttemptCount;
        int backoffPolicy = other.backoffPolicy;
        long backoffDelayDuration = other.backoffDelayDuration;
        long minimumRetentionDuration = other.minimumRetentionDuration;
        long scheduleRequestedAt = other.scheduleRequestedAt;
        int outOfQuotaPolicy = other.outOfQuotaPolicy;
        int periodCount = other.periodCount;
        long nextScheduleTimeOverride = other.nextScheduleTimeOverride;
        int nextScheduleTimeOverrideGeneration = other.nextScheduleTimeOverrideGeneration;
        int stopReason = other.stopReason;
        this.secondary = new WorkSpec(idString, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, copiedConstraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, 524288);

        return request;
    }
    @Override
    public Object get() {
        Object result = null;
        switch (kind){
            case 14:
                result = new DataProcessor((Context)((TypedHolder)this.primary).target, (ManagedCloseable)((Factory)this.secondary).get(), (LogSink)((CacheRegistry) this.tertiary).get());
                break;
            default:
                result = new TransportRuntime(new MediaPlatformHelper(), new TabIndicatorUtils(8), (NetworkClient)((BillingQueue)this.primary).get(), (LogDatabaseHolder)((EnhanceConfig) this.secondary).get(),
                (UploadTask) ((BasicMessageChannel) this.tertiary).get());
        }

        return result;
    }
    */

    /**
     * Returns every cue whose [start, end) range contains timeUs. Positioned cues come first in
     * list order, then the unpositioned ones in sorted order. Every call scans all cues.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 19: ExoPlayer subtitle cue list)
    /*
    @Override
    public List<Cue> getCues(long timeUs) {

        ArrayList cues = new ArrayList();
        ArrayList unpositionedCues = new ArrayList();

        int index;

        index = 0;
        while(true) {
            List timedCues = (List)this.primary;
            if (index >= timedCues.size()) {
                break;
            }

            // The interval is half-open, so a cue stored as (0, 5) is active at 0 but not at 5.
            if (((long[])this.secondary)[index * 2] <= timeUs && timeUs < ((long[])this.secondary)[index * 2 + 1]) {
                TimedCue timedCue = (TimedCue)((List)this.primary).get(index);
                // -3.4028235E38F is -Float.MAX_VALUE, used here as "line not set".
                if (timedCue.cue.line == -3.4028235E38F) {
                    unpositionedCues.add(timedCue);
                } else {
                    cues.add(timedCue.cue);
                }
            }

            ++index;
        }

        Collections.sort(unpositionedCues, new ItemComparator2(16));
        for (int i = 0; i < unpositionedCues.size(); ++i) {

            Cue cue = ((TimedCue)unpositionedCues.get(i)).cue;
            // Unpositioned cues are stacked on lines -1, -2, ... in sort order, so two such cues
            // get lines -1 and -2. They are rebuilt with line type 1, and all other fields are
            // copied.
            float line = -1 - i;
            float size = cue.size;
            int sizeType = cue.sizeType;
            CharSequence text = cue.text;
            Layout.Alignment textAlignment = cue.textAlignment;
            Layout.Alignment multiRowAlignment = cue.multiRowAlignment;
            Bitmap bitmap = cue.bitmap;
            int lineAnchor = cue.lineAnchor;
            float position = cue.position;
            int positionAnchor = cue.positionAnchor;
            int textSizeType = cue.textSizeType;
            float textSize = cue.textSize;
            float windowWidth = cue.windowWidth;
            float windowHeight = cue.windowHeight;
            boolean verticalShear = cue.verticalShear;
            int backgroundColor = cue.backgroundColor;
            int windowColor = cue.windowColor;
            cues.add(new Cue(text, textAlignment, multiRowAlignment, bitmap, line, 1, lineAnchor, position, positionAnchor, textSizeType, textSize, windowWidth, windowHeight, verticalShear, backgroundColor, windowColor, size, sizeType));
        }

        return cues;


    }
    */

    /**
     * index must be in [0, getEventTimeCount()); values come from the sorted array, not the
     * interleaved one.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 19: ExoPlayer subtitle cue list)
    /*
    @Override
    public long getEventTime(int index) {
        ListUtils.checkArgument(index >= 0);
        long[] eventTimes = (long[])this.tertiary;
        ListUtils.checkArgument(index < eventTimes.length);
        return ((long[])this.tertiary)[index];
    }

    @Override
    public int getEventTimeCount() {
        return ((long[])this.tertiary).length;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        long[] eventTimes = (long[])this.tertiary;
        // An index past the end of the sorted times is reported as -1.
        int index = Util.binarySearchFloor(eventTimes, timeUs, false);
        if (index < eventTimes.length) {
            return index;
        }
        return -1;
    }
    */
    /**
     * Clears only the landmark cache; the rect cache is untouched.
     */
    public void clearAll() {
        synchronized(primary) {
            ((SparseArray)this.secondary).clear();

        }
    }

    /**
     * The encoder is looked up by the exact class DroppedEventCounts; a missing entry throws.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase encoders: dropped-event counts)
    /*
    public void encode(DroppedEventCounts value, ByteArrayOutputStream stream) throws IOException {

        EncodingContext context = new EncodingContext(stream, (HashMap)this.primary, (HashMap)this.secondary, (TypedEncoder)this.tertiary);

        ObjectEncoder encoder = (ObjectEncoder)((HashMap)this.primary).get(DroppedEventCounts.class);
        if (encoder != null) {
            encoder.encode(value, context);
        } else {
            throw new RuntimeFailure("No encoder for " + DroppedEventCounts.class);
        }
    }
    */

    /**
     * A resource id is resolved through the context first. With no value, id 0 or a null lookup,
     * it falls back to the TypedArray's own value.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray attributes = (TypedArray)this.secondary;
        ColorStateList colorStateList;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                colorStateList = ContextCompat.getColorStateList((Context)this.primary, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }

        return attributes.getColorStateList(index);
    }

    /**
     * Same lookup order as getColorStateList, loading by resource id when one is set.
     */
    public Drawable getDrawable(int index) {
        TypedArray attributes = (TypedArray)this.secondary;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                return androidx.appcompat.content.res.AppCompatResources.getDrawable((Context)this.primary, resourceId);
            }
        }

        return attributes.getDrawable(index);
    }


    /**
     * Kind 7 prints as name{v1, v2}, starting after the head node, so the head's own value is
     * never shown.
     */
    @Override
    public String toString() {

        StringBuilder builder;
        switch (kind) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 7: Guava MoreObjects.ToStringHelper.toString)
            /*
            case 7:
                builder = new StringBuilder(32);
                builder.append((String)this.primary);
                builder.append('{');

                Node node = (Node)((Node)this.secondary).next;
                String separator = "";
                while(node != null) {
                    Object value = node.value;
                    builder.append(separator);
                    // An array value is wrapped and printed with deepToString, then the outer
                    // brackets are cut. An int[]{1,2} gives "[[1, 2]]", which is appended as "[1,
                    // 2]".
                    if (value != null && value.getClass().isArray()) {
                        String text = Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }

                    node = (Node)node.next;
                    separator = ", ";
                }

                builder.append('}');

                return builder.toString();
            */

            default:
                return super.toString();
        }
    }

    /**
     * Returns null for a missing value or one that is not a resource; the cache is read while
     * locked.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 16: appcompat TintTypedArray drawable cache)
    /*
    public Drawable getCachedDrawable(int index) {
        if (((TypedArray)this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray)this.secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableCacheHolder cacheHolder = DrawableCacheHolder.getInstance();
                Context context = (Context)this.primary;
                Drawable drawable;
                synchronized(cacheHolder) {
                    drawable = cacheHolder.cache.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }

        return null;
    }
    */


    /**
     * Writes 53 (x, y) pairs into points[0..105], x at even and y at odd indices, each in [-1,1]
     * with y flipped. Landmark i is read from landmarks[2i] and landmarks[2i+1]. If points is null
     * or the id has no cached entry, points is left unchanged.
     */
    public synchronized void fillLandmarks(int imageFilterId, float[] points) {


        // 将选中的关键点映射到[-1,1]坐标系，并翻转y轴
        if (points != null) {
            if (points.length >= 53) {
                SparseArray sparseArray = (SparseArray) this.secondary;
                synchronized (this.primary) {
                if (imageFilterId < sparseArray.size() && sparseArray.get(imageFilterId) != null) {

                    unnamed.FaceInfo2 faceInfo = (unnamed.FaceInfo2) sparseArray.get(imageFilterId);

                    // Landmarks 28 to 33 go to output slots 0 to 5, so landmark 28's x lands in
                    // points[0].
                    for (int i = 28; i < 34; ++i) {
                        points[i - 28 << 1] = faceInfo.landmarks[i << 1] * 2.0F - 1.0F;
                        points[(i - 28 << 1) + 1] = 1.0F - faceInfo.landmarks[(i << 1) + 1] * 2.0F;
                    }

                    // Landmarks 38 to 43 go to slots 6 to 11 (the shift of 32 continues right
                    // after the previous group).
                    for (int i = 38; i < 44; ++i) {
                        points[i - 32 << 1] = faceInfo.landmarks[i << 1] * 2.0F - 1.0F;
                        points[(i - 32 << 1) + 1] = 1.0F - faceInfo.landmarks[(i << 1) + 1] * 2.0F;
                    }

                    // Landmarks 48 to 72 go to slots 12 to 36.
                    for (int i = 48; i < 73; ++i) {
                        points[i - 36 << 1] = faceInfo.landmarks[i << 1] * 2.0F - 1.0F;
                        points[(i - 36 << 1) + 1] = 1.0F - faceInfo.landmarks[(i << 1) + 1] * 2.0F;
                    }

                    // Single landmarks 74, 76, 77, 79, 81 and 82 go to slots 37 to 42, in that
                    // order.
                    points[74] = faceInfo.landmarks[148] * 2.0F - 1.0F;
                    points[75] = 1.0F - faceInfo.landmarks[149] * 2.0F;
                    points[76] = faceInfo.landmarks[152] * 2.0F - 1.0F;
                    points[77] = 1.0F - faceInfo.landmarks[153] * 2.0F;
                    points[78] = faceInfo.landmarks[154] * 2.0F - 1.0F;
                    points[79] = 1.0F - faceInfo.landmarks[155] * 2.0F;
                    points[80] = faceInfo.landmarks[158] * 2.0F - 1.0F;
                    points[81] = 1.0F - faceInfo.landmarks[159] * 2.0F;
                    points[82] = faceInfo.landmarks[162] * 2.0F - 1.0F;
                    points[83] = 1.0F - faceInfo.landmarks[163] * 2.0F;
                    points[84] = faceInfo.landmarks[164] * 2.0F - 1.0F;
                    points[85] = 1.0F - faceInfo.landmarks[165] * 2.0F;

                    // Landmarks 93 to 96 go to slots 43 to 46.
                    for (int i = 93; i < 97; ++i) {
                        points[i - 50 << 1] = faceInfo.landmarks[i << 1] * 2.0F - 1.0F;
                        points[(i - 50 << 1) + 1] = 1.0F - faceInfo.landmarks[(i << 1) + 1] * 2.0F;
                    }

// 根据关键点之间的偏移推算出额外的6个点
                    float dx1 = faceInfo.landmarks[190] - faceInfo.landmarks[152];
                    float dy1 = faceInfo.landmarks[191] - faceInfo.landmarks[153];
                    float dx2 = faceInfo.landmarks[162] - faceInfo.landmarks[190];
                    float dy2 = faceInfo.landmarks[191] - faceInfo.landmarks[163];
                    // The last six slots (47 to 52) are extrapolated from landmarks 95 and 97.
                    // They step along (dx1, dy1), the offset from landmark 76 to 95, and along
                    // dx2/dy2, taken against landmark 81. The signs of dx2 and dy2 are not
                    // symmetric, so keep each subtraction exactly as written. The y values go
                    // through computeCoordinate rather than the inline 1 - 2y form.
                    points[94] = (faceInfo.landmarks[190] - 2.0F * dx1) * 2.0F - 1.0F;
                    points[95] = computeCoordinate(faceInfo.landmarks[191], 2.0F * dy1, 2.0F, 1.0F);
                    points[96] = (faceInfo.landmarks[194] - 2.0F * dx1) * 2.0F - 1.0F;
                    points[97] = computeCoordinate(faceInfo.landmarks[195], 2.0F * dy1, 2.0F, 1.0F);
                    points[98] = (faceInfo.landmarks[194] - dx1) * 2.0F - 1.0F;
                    points[99] = computeCoordinate(faceInfo.landmarks[195], dy1, 2.0F, 1.0F);
                    points[100] = (faceInfo.landmarks[194] + dx2) * 2.0F - 1.0F;
                    points[101] = computeCoordinate(faceInfo.landmarks[195], dy2, 2.0F, 1.0F);
                    points[102] = (faceInfo.landmarks[194] + 2.0F * dx2) * 2.0F - 1.0F;
                    points[103] = computeCoordinate(faceInfo.landmarks[195], 2.0F * dy2, 2.0F, 1.0F);
                    points[104] = (faceInfo.landmarks[190] + 2.0F * dx2) * 2.0F - 1.0F;
                    points[105] = computeCoordinate(faceInfo.landmarks[191], 2.0F * dy2, 2.0F, 1.0F);
                    return;
                }
                }
            }
        }

        return;

    }

    /**
     * The TypedValue is created once and reused as scratch space across calls. Returns null with
     * no resource id or a restricted context.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 16: appcompat TintTypedArray font loading)
    /*
    public Typeface loadFont(int index, int style, ResourceFontCallback callback) {
        int resourceId = ((TypedArray)this.secondary).getResourceId(index, 0);
        if (resourceId != 0) {
            if ((TypedValue)this.tertiary == null) {
                this.tertiary = new TypedValue();
            }

            TypedValue typedValue = (TypedValue)this.tertiary;
            return !((Context)this.primary).isRestricted() ? FontLoader2.fetchFont((Context)this.primary, resourceId, typedValue, style, callback, true, false) : null;
        } else {
            return null;
        }
    }
    */
// 获取或创建RectHolder
    public RectHolder getRectHolder(int imageFilterId) {
        RectHolder rectHolder;
        synchronized (primary) {
            rectHolder = (RectHolder) ((SparseArray) tertiary).get(imageFilterId);
            // A missing id gets a fresh holder each call until one is stored, so callers must not
            // expect the same instance back.
            if (rectHolder == null) {
                rectHolder = new RectHolder();
                rectHolder.bounds = new RectF();
                // 不在这里放入SparseArray
            }
        }
        return rectHolder;
    }


    public unnamed.FaceInfo2 getLandmarkHolder(int imageFilterId) {
        unnamed.FaceInfo2 landmarkHolder;
        synchronized (primary) {
            landmarkHolder = (unnamed.FaceInfo2) ((SparseArray) secondary).get(imageFilterId);
            // Call putLandmarkHolder to make a new holder visible to later lookups.
            if (landmarkHolder == null) {
                landmarkHolder = new unnamed.FaceInfo2();
                // 不在这里放入SparseArray
            }
        }
        return landmarkHolder;
    }

    /**
     * The file lives in the app-private "lib" directory, with its name mapped from the plain
     * library name.
     */
    public File getLibraryFile(Context context, String library) {
        String libraryName = Logger2.mapLibraryName(library);
        File libDir = context.getDir("lib", 0);
        return new File(libDir, libraryName);
    }

    /**
     * Counts only the landmark cache.
     */
    public boolean hasEntries() {
        synchronized(primary) {
            return ((SparseArray)this.secondary).size() > 0;
        }
    }

    /**
     * Null or empty rects leave the notch fields as they were. The listener is always notified,
     * and the activity always receives the result afterwards.
     */
    public void deliverResult(List rects) {
        unnamed.NotchInfo notchInfo = (unnamed.NotchInfo)this.primary;
        boolean hasRects;
        if (rects != null && rects.size() > 0) {
            hasRects = true;
        } else {
            hasRects = false;
        }

        if (hasRects) {
            notchInfo.hasNotch = true;
            notchInfo.notchRects = rects;
        }

        ((unnamed.ResultListener)this.secondary).onResult(notchInfo);
        // the activity (a ResultListener, as BaseActivity is) is told too
        Activity activity = (Activity) this.tertiary;
        if (activity instanceof unnamed.ResultListener && activity != this.secondary) {
            ((unnamed.ResultListener) activity).onResult(notchInfo);
        }


    }

    // 将LandmarkHolder放入SparseArray
    public void putLandmarkHolder(int imageFilterId, unnamed.FaceInfo2 landmarkHolder) {
        // Replaces any holder already stored for this id.
        synchronized (primary) {
            ((SparseArray<unnamed.FaceInfo2>) secondary).put(imageFilterId, landmarkHolder);
        }
    }


    /**
     * Any pending runnable is run directly before it is replaced. The new one goes to the front of
     * the handler queue, ahead of other pending messages.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 15: androidx.lifecycle ServiceLifecycleDispatcher)
    /*
    public void postRunnable(PostedTask delayedEvent) {
        BitmapRunnable runnable = (BitmapRunnable)this.tertiary;
        if (runnable != null) {
            runnable.run();
        }

        runnable = new BitmapRunnable((EventHostWrapper)this.primary, delayedEvent);
        this.tertiary = runnable;
        ((Handler)this.secondary).postAtFrontOfQueue(runnable);

    }
    */


    /**
     * The TypedArray must not be read after this call.
     */
    public void recycleAttributes() {
        ((TypedArray)this.secondary).recycle();
    }

    /**
     * The controller is asked to detach only codecs that were actually in the set.
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer LoudnessCodecController)
    /*
    public void removeCodec(MediaCodec codec) {
        if (((HashSet)this.primary).remove(codec)) {
            LoudnessCodecController controller = (LoudnessCodecController)this.tertiary;
            if (controller != null) {
                controller.removeMediaCodec(codec);
            }
        }

    }
    */

    /** d - (value - offset) * scale: a landmark's y moved by offset, mapped to [-1,1] with the y axis flipped. */
    private static float computeCoordinate(float value, float offset, float scale, float d) {
        return d - (value - offset) * scale;
    }
}
