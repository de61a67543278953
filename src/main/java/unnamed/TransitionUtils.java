package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Glide okhttp3 integration import of instantiateModule)
/*
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
*/

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.logging.Logger;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class TransitionUtils implements TranslationCalculator {
    public final int mode;
    // kept as it was, not compiled: ModeHolder exists nowhere and nothing reads these two
    /*
    public static final ModeHolder MODE_TWO;
    public static final ModeHolder MODE_THREE;
    */
    public static final int[] TRANSITION_TARGET_ATTRS;
    public static final int[] TRANSITION_ATTRS;
    public static final int[] RESIZE_CLIP_ATTRS;
    public static final int[] VISIBILITY_MODE_ATTRS;
    public static final int[] FADING_MODE_ATTRS;
    public static final int[] REPARENT_ATTRS;
    public static final int[] SLIDE_EDGE_ATTRS;
    public static final int[] TRANSITION_ORDERING_ATTRS;
    public static final int[] ARC_MOTION_ATTRS;
    public static final int[] PATTERN_PATH_ATTRS;

    static {
        // kept as it was, not compiled (the two ModeHolder constants above)
        /*
        MODE_TWO = new ModeHolder(2);
        MODE_THREE = new ModeHolder(3);
        */
        TRANSITION_TARGET_ATTRS = new int[]{
                android.R.attr.targetClass,
                android.R.attr.targetId,
                android.R.attr.excludeId,
                android.R.attr.excludeClass,
                android.R.attr.targetName,
                android.R.attr.excludeName
        };
        TRANSITION_ATTRS = new int[]{
                android.R.attr.interpolator,
                android.R.attr.duration,
                android.R.attr.startDelay,
                android.R.attr.matchOrder
        };
        RESIZE_CLIP_ATTRS = new int[]{android.R.attr.resizeClip};
        VISIBILITY_MODE_ATTRS = new int[]{android.R.attr.transitionVisibilityMode};
        FADING_MODE_ATTRS = new int[]{android.R.attr.fadingMode};
        REPARENT_ATTRS = new int[]{
                android.R.attr.reparent,
                android.R.attr.reparentWithOverlay
        };
        SLIDE_EDGE_ATTRS = new int[]{android.R.attr.slideEdge};
        TRANSITION_ORDERING_ATTRS = new int[]{android.R.attr.transitionOrdering};
        ARC_MOTION_ATTRS = new int[]{
                android.R.attr.minimumHorizontalAngle,
                android.R.attr.minimumVerticalAngle,
                android.R.attr.maximumAngle
        };
        PATTERN_PATH_ATTRS = new int[]{android.R.attr.patternPathData};
    }

    public TransitionUtils(int mode) {
        this.mode = mode;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (okio: socket/file sinks and sources, JvmOkio)
    /*
    public static final boolean isGetsocknameFailure(AssertionError assertionError) {
        Logger logger = IoLogging.logger;
        if (assertionError.getCause() == null) {
            return false;
        }
        String message = assertionError.getMessage();
        return message != null && StringSearch.contains(message, "getsockname failed", false);
    }

    public static TimedSink fileSinkOverwrite(File file) {
        try {
            Logger logger = IoLogging.logger;
            NullChecks.checkNotNullParameter(file, "<this>");
            FileOutputStream stream = new FileOutputStream(file, false);
            return new TimedSink(1, stream, new NoOpTimeout());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final TimedSink fileSinkAppend(File file) {
        try {
            Logger logger = IoLogging.logger;
            NullChecks.checkNotNullParameter(file, "<this>");
            FileOutputStream stream = new FileOutputStream(file, true);
            return new TimedSink(1, stream, new NoOpTimeout());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final TimedSink socketSink(Socket socket) throws IOException {
        Logger logger = IoLogging.logger;
        TimeoutSocket timeoutSocket = new TimeoutSocket(socket);
        OutputStream outputStream = socket.getOutputStream();
        NullChecks.checkNotNullExpressionValue(outputStream, "getOutputStream(...)");
        TimedSink sink = new TimedSink(1, outputStream, timeoutSocket);
        return new TimedSink(0, timeoutSocket, sink);
    }

    public static final TimedSource inputStreamSource(InputStream inputStream) {
        Logger logger = IoLogging.logger;
        NullChecks.checkNotNullParameter(inputStream, "<this>");
        return new TimedSource(inputStream, new NoOpTimeout());
    }

    public static final TimedSource fileSource(File file) {
        try {
            Logger logger = IoLogging.logger;
            NullChecks.checkNotNullParameter(file, "<this>");
            return new TimedSource(new FileInputStream(file), NoOpTimeout.NONE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final TimedSource socketSource(Socket socket) throws IOException {
        Logger logger = IoLogging.logger;
        TimeoutSocket timeoutSocket = new TimeoutSocket(socket);
        InputStream inputStream = socket.getInputStream();
        NullChecks.checkNotNullExpressionValue(inputStream, "getInputStream(...)");
        TimedSource source = new TimedSource(inputStream, timeoutSocket);
        return new TimedSource(timeoutSocket, source);
    }

    */
    /** A source reading the stream (okio is served; the copies above are kept as they were). */
    public static okio.Source inputStreamSource(InputStream inputStream) {
        NullChecks.checkNotNullParameter(inputStream, "<this>");
        return okio.Okio.source(inputStream);
    }

    /** The source buffered (okio is served). */
    public static okio.BufferedSource bufferSource(okio.Source source) {
        NullChecks.checkNotNullParameter(source, "<this>");
        return okio.Okio.buffer(source);
    }

    public static final boolean matchesCategoryThree(String receiver) {
        if (receiver == null) return false;
        if (receiver.length() == 0) return false;
        return StringSearch.contains(receiver, RuntimeSupport.decode("", ""), false)
                || StringSearch.contains(receiver, RuntimeSupport.decode("", ""), false)
                || StringSearch.contains(receiver, RuntimeSupport.decode("", ""), false)
                && StringSearch.contains(receiver, RuntimeSupport.decode("", ""), false);
    }

    // Maps a string to a category code; 99 when nothing matches.
    public static final int classify(String s) {
        if (kotlin.text.StringsKt.startsWith(s, RuntimeSupport.decode("", ""), false)) {
            return 1;
        }
        if (kotlin.text.StringsKt.startsWith(s, RuntimeSupport.decode("", ""), false)) {
            return 4;
        }
        if (kotlin.text.StringsKt.startsWith(s, RuntimeSupport.decode("", ""), false)) {
            return 6;
        }
        if (matchesCategoryThree(s)) {
            return 3;
        }
        if (StringSearch.contains(s, RuntimeSupport.decode("", ""), false)
                || StringSearch.contains(s, RuntimeSupport.decode("", ""), false)) {
            return 0;
        }
        return 99;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (okio buffer(); kotlin TypeIntrinsics.throwCce; Glide ManifestParser module instantiation)
    /*
    public static final BufferedByteSink buffer(ByteSink receiver) {
        NullChecks.checkNotNullParameter(receiver, "<this>");
        return new BufferedByteSink(receiver);
    }

    public static final BufferedByteSource bufferSource(ByteSource receiver) {
        NullChecks.checkNotNullParameter(receiver, "<this>");
        return new BufferedByteSource(receiver);
    }

    public static void throwClassCastException(Object receiver, String string) {
        String message = TextConcat.concat(receiver == null ? "null" : receiver.getClass().getName(), " cannot be cast to ", string);
        ClassCastException classCastException = new ClassCastException(message);
        NullChecks.sanitizeStackTrace(classCastException, TransitionUtils.class.getName());
        throw classCastException;
    }

    public static OkHttpGlideModule instantiateModule(String className) {
        Object instance;
        Class moduleClass;
        try {
            moduleClass = Class.forName(className);
            instance = moduleClass;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            instance = moduleClass.getDeclaredConstructor(null).newInstance(null);
        } catch (InstantiationException e) {
            throwInstantiateFailure(moduleClass, e);
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiateFailure(moduleClass, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiateFailure(moduleClass, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwInstantiateFailure(moduleClass, e);
            throw null;
        }
        if (!(instance instanceof OkHttpGlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
        }
        return (OkHttpGlideModule) instance;
    }

    public static void throwInstantiateFailure(Class moduleClass, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClass, e);
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx.coroutines withCoroutineContext / runBlocking)
    /*
    public static final Object withCoroutineContext(ExecutionContext coroutineContext, Object object, Object countOrElement, Function2 function2, ContinuationFrame continuation) {
        Object oldValue = ContextUtils.updateThreadContext(coroutineContext, countOrElement);
        Object result;
        try {
            ContextualDelegate delegate = new ContextualDelegate(continuation, coroutineContext);
            if (function2 == null) {
                result = SuspendInvoker.invoke(function2, object, delegate);
            } else {
                checkFunctionArity(2, function2);
                result = function2.invoke(object, delegate);
            }
        } finally {
            ContextUtils.restoreThreadContext(coroutineContext, oldValue);
        }
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            NullChecks.checkNotNullParameter(continuation, "frame");
        }
        return result;
    }

    public static final Object runBlockingCoroutine(Function2 function2) {
        Thread.interrupted();
        BlockingTask task = new BlockingTask(function2, null);
        return RuntimeSupport.runUntilComplete(EmptyContext.INSTANCE, task);
    }
    */

    public static final List errorDetails(Throwable e) {
        List list = kotlin.collections.CollectionsKt.listOf(new String[]{e.getClass().getSimpleName(), e.toString(),
                RuntimeSupport.decode("", "") + e.getCause() + RuntimeSupport.decode("", "")
                + Log.getStackTraceString(e)});
        String message = e.getClass().getSimpleName() + " " + e;
        NullChecks.checkNotNullParameter(message, "msg");
        Log.e(RuntimeSupport.decode("", ""), message);
        return list;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlin TypeIntrinsics.asMutableCollection / asMutableMap)
    /*
    public static Collection asMutableCollection(Object object) {
        if (object instanceof ReadOnlyMarker && !(object instanceof MutableCollectionMarker)) {
            throwClassCastException(object, "kotlin.collections.MutableCollection");
            throw null;
        }
        try {
            return (Collection) object;
        } catch (ClassCastException e) {
            NullChecks.sanitizeStackTrace(e, TransitionUtils.class.getName());
            throw e;
        }
    }

    public static Map asMutableMap(Map map) {
        if (map instanceof ReadOnlyMarker && !(map instanceof MutableMapMarker)) {
            throwClassCastException(map, "kotlin.collections.MutableMap");
            throw null;
        }
        return map;
    }
    */

    public static void checkFunctionArity(int n, Object object) {
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlin TypeIntrinsics.beforeCheckcastToFunctionOfArity: the served one is called below)
        /*
        if (!(object == null || TransitionUtils.isFunctionOfArity(n, object))) {
            TransitionUtils.throwClassCastException(object, "kotlin.jvm.functions.Function" + n);
            throw null;
        }
        */
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(object, n);
    }

    public static void requireArgument(String string, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(string);
        }
    }

    public static void checkNonNegative(int n) {
        if (n < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object object, String string) {
        if (object == null) {
            throw new NullPointerException(string);
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlin TypeIntrinsics.isFunctionOfArity)
    /*
    public static boolean isFunctionOfArity(int n, Object object) {
        int arity;
        if (!(object instanceof FunctionMarker)) return false;
        if (object instanceof FunctionWithArity) {
            return ((FunctionWithArity) object).getArity() == n;
        }
        if (object instanceof NullaryFunction) {
            arity = 0;
        } else if (object instanceof Function1) {
            arity = 1;
        } else if (object instanceof Function2) {
            arity = 2;
        } else if (object instanceof TriFunction) {
            arity = 3;
        } else if (object instanceof QuaternaryFunction) {
            arity = 4;
        } else {
            if (!(object instanceof SenaryFunction)) return -1 == n;
            arity = 6;
        }
        return arity == n;
    }
    */

    public static byte toByteExact(long l) {
        boolean inRange = l >> 8 == 0L;
        ArgumentChecks.checkArgument(inRange, "out of range: %s", l);
        return (byte) (int) l;
    }

    public static long getSignificand(double d) {
        ArgumentChecks.requireTrue("not a normal value", isFiniteExponent(d));
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d) & 0xfffffffffffffL;
        if (exponent == -1023) {
            return bits << 1;
        }
        return bits | 0x10000000000000L;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (androidx ViewModelProvider.NewInstanceFactory.create)
    /*
    public static StateModel newInstanceOf(Class<?> object) {
        try {
            try {
                Constructor<?> constructor = object.getDeclaredConstructor(new Class[0]);
                Object instance = constructor.newInstance(new Object[0]);
                NullChecks.checkNotNull(instance);
                return (StateModel) instance;
            }
            catch (NoSuchMethodException noSuchMethodException) {
                throw new RuntimeException("Cannot create an instance of " + object, (Throwable)noSuchMethodException);
            }
            catch (InstantiationException instantiationException) {
                throw new RuntimeException("Cannot create an instance of " + object, (Throwable)instantiationException);
            }
            catch (IllegalAccessException illegalAccessException) {
                throw new RuntimeException("Cannot create an instance of " + object, (Throwable)illegalAccessException);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    */
    // Deletes the contents of a directory, or the file itself.
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] fileArray = file.listFiles();
            if (fileArray == null) {
                return false;
            }
            boolean allDeleted = true;
            for (File child : fileArray) {
                if (deleteRecursively(child) && allDeleted) {
                    allDeleted = true;
                } else {
                    allDeleted = false;
                }
            }
            return allDeleted;
        }
        file.delete();
        return true;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (protobuf TextFormatEscaper.escapeBytes)
    /*
    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); ++i) {
            byte b = bytes.byteAt(i);
            switch (b) {
                case 7: {
                    builder.append("\\a");
                    break;
                }
                case 8: {
                    builder.append("\\b");
                    break;
                }
                case 9: {
                    builder.append("\\t");
                    break;
                }
                case 10: {
                    builder.append("\\n");
                    break;
                }
                case 11: {
                    builder.append("\\v");
                    break;
                }
                case 12: {
                    builder.append("\\f");
                    break;
                }
                case 13: {
                    builder.append("\\r");
                    break;
                }
                case 34: {
                    builder.append("\\\"");
                    break;
                }
                case 39: {
                    builder.append("\\'");
                    break;
                }
                case 92: {
                    builder.append("\\\\");
                    break;
                }
                default: {
                    if (b >= 32 && b <= 126) {
                        builder.append((char)b);
                        break;
                    }
                    builder.append('\\');
                    builder.append((char)(48 + (b >>> 6 & 3)));
                    builder.append((char)(48 + (b >>> 3 & 7)));
                    builder.append((char)(48 + (b & 7)));
                }
            }
        }
        return builder.toString();
    }
    */

    public static Context getAppContext() {
        if (AiPhotoEditorApplication.appContext == null) {
            Context instance = AiPhotoEditorApplication.instance;
            if (instance == null) {
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                AiPhotoEditorApplication.appContext = instance.getApplicationContext();
            }
        }
        Context appContext = AiPhotoEditorApplication.appContext;
        NullChecks.checkNotNull(appContext);
        return appContext;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (the Compressor library's compress-to-file, Room FrameworkSQLiteOpenHelper database wrapper)
    /*
    public static Uri compressToUri(int maxSize, Context context, Object srcData) {
        try {
            NullChecks.checkNotNullParameter(srcData, "srcData");
            LinkedHashMap converters = CompressorBuilder.converters;
            Class dataClass = srcData.getClass();
            LinkedHashMap registered = CompressorBuilder.converters;
            Object found = registered.get(dataClass);
            SourceConverter converter = (SourceConverter) (!(found instanceof SourceConverter) ? null : found);
            if (converter == null) {
                // Fall back to the first registered type the data is assignable to.
                Iterator iterator = registered.keySet().iterator();
                Object key;
                do {
                    if (!iterator.hasNext()) {
                        key = null;
                        break;
                    }
                    key = iterator.next();
                } while (!((Class) key).isAssignableFrom(dataClass));
                Class matchedClass = (Class) key;
                if (matchedClass != null) {
                    Object match = CompressorBuilder.converters.get(matchedClass);
                    converter = (SourceConverter) (!(match instanceof SourceConverter) ? null : match);
                }
            }
            if (converter == null) {
                Objects.toString(dataClass);
            } else {
                converter.getClass().toString();
                Objects.toString(dataClass);
            }
            ImageSource source;
            if (converter != null) {
                switch (converter.type) {
                    case 0:
                        {
                            Bitmap bitmap = (Bitmap) srcData;
                            NullChecks.checkParameterIsNotNull(bitmap, "source");
                            source = new ImageDataSource(bitmap);
                            break;
                        }
                    case 1:
                        {
                            byte[] bytes = (byte[]) srcData;
                            NullChecks.checkParameterIsNotNull(bytes, "source");
                            source = new ImageDataSource(bytes);
                            break;
                        }
                    case 2:
                        {
                            File file = (File) srcData;
                            NullChecks.checkParameterIsNotNull(file, "source");
                            source = new ImageDataSource(file);
                            break;
                        }
                    default:
                        {
                            Uri uri = (Uri) srcData;
                            NullChecks.checkParameterIsNotNull(uri, "source");
                            source = new UriImageSource(context, uri);
                            break;
                        }
                }
            } else {
                source = null;
            }
            if (source == null) {
                source = new EmptyImageSource();
            }
            CompressorBuilder builder = new CompressorBuilder(context, source);
            builder.quality = 95;
            String editDir = CommonUtils.editDir();
            NullChecks.checkNotNullExpressionValue(editDir, "editDir(...)");
            builder.outputDir = editDir;
            Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;
            NullChecks.checkParameterIsNotNull(format, "format");
            builder.format = format;
            Bitmap.CompressFormat defaultFormat = CompressDefaults.FORMAT;
            float size = maxSize;
            CompressionTask task = new CompressionTask();
            task.format = defaultFormat;
            task.quality = 75;
            task.maxWidth = 612.0F;
            task.maxHeight = 816.0F;
            task.scaleEnabled = true;
            NullChecks.checkParameterIsNotNull(defaultFormat, "format");
            task.format = defaultFormat;
            task.quality = 75;
            task.maxWidth = size;
            task.maxHeight = size;
            task.scaleEnabled = true;
            task.source = source;
            Bitmap.CompressFormat chosenFormat = builder.format;
            NullChecks.checkParameterIsNotNull(chosenFormat, "format");
            task.format = chosenFormat;
            task.quality = builder.quality;
            if (TextUtils.isEmpty(builder.outputDir)) {
                File file;
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    File externalCacheDir = context.getExternalCacheDir();
                    if (externalCacheDir != null) {
                        file = new File(externalCacheDir, "compressor");
                        if (!file.mkdirs() && (!file.exists() || !file.isDirectory())) {
                            file = null;
                        }
                    } else {
                        file = null;
                    }
                } else {
                    file = null;
                }
                if (file == null) {
                    throw new IllegalStateException("Cache directory is null, check your storage permission and try again.");
                }
                builder.outputDir = file.getAbsolutePath();
            }
            StringBuilder pathBuilder = new StringBuilder().append(builder.outputDir).append(File.separator);
            Bitmap.CompressFormat outputFormat = builder.format;
            NullChecks.checkParameterIsNotNull(outputFormat, "format");
            StringBuilder nameBuilder = new StringBuilder()
                    .append(String.valueOf(System.currentTimeMillis() + new Random().nextInt()));
            String extension;
            switch (outputFormat) {
                case PNG:
                    extension = ".png";
                    break;
                case JPEG:
                    extension = ".jpeg";
                    break;
                case WEBP:
                    extension = ".webp";
                    break;
                default:
                    throw new UnmatchedBranchException(8);
            }
            String path = pathBuilder.append(nameBuilder.append(extension).toString()).toString();
            task.outputFile = new File(path);
            Handler handler = task.handler;
            try {
                handler.sendMessage(handler.obtainMessage(1));
                task.compress();
                File output = task.outputFile;
                if (output == null) {
                    NullChecks.throwNpe();
                    throw null;
                }
                handler.sendMessage(handler.obtainMessage(0, output));
            } catch (Exception e) {
                e.getMessage();
                handler.sendMessage(handler.obtainMessage(2, e));
            }
            File result = task.outputFile;
            if (result == null) {
                NullChecks.throwNpe();
                throw null;
            }
            if (!result.exists() || result.length() <= 0L) {
                throw new IOException(RuntimeSupport.decode("", ""));
            }
            return Uri.fromFile(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static DatabaseWrapper getWrappedDatabase(RefHolder refHolder, SQLiteDatabase database) {
        NullChecks.checkNotNullParameter(refHolder, "refHolder");
        DatabaseWrapper wrapper = (DatabaseWrapper) refHolder.value;
        if (wrapper != null && wrapper.database.equals(database)) {
            return wrapper;
        }
        DatabaseWrapper created = new DatabaseWrapper(database);
        refHolder.value = created;
        return created;
    }
    */

    public static boolean isFiniteExponent(double receiver) {
        return Math.getExponent(receiver) <= 1023;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (androidx WindowInsetsCompat.Type.indexOf, kotlinx.coroutines handleCoroutineExceptionImpl)
    /*
    public static int typeToIndex(int n) {
        switch (n) {
            case 1: {
                return 0;
            }
            case 2: {
                return 1;
            }
            case 4: {
                return 2;
            }
            case 8: {
                return 3;
            }
            case 16: {
                return 4;
            }
            case 32: {
                return 5;
            }
            case 64: {
                return 6;
            }
            case 128: {
                return 7;
            }
            case 256: {
                return 8;
            }
            case 512: {
                return 9;
            }
        }
        throw new IllegalArgumentException(TextAppend.append(n, "type needs to be >= FIRST and <= LAST, type="));
    }

    public static final void handleCoroutineException(ExecutionContext coroutineContext, Throwable throwable) {
        for (CoroutineErrorHandler handler : (List<CoroutineErrorHandler>) ErrorHandlers.handlers) {
            try {
                handler.handleException(throwable);
            }
            catch (Throwable t) {
                Throwable reported;
                if (throwable == t) {
                    reported = throwable;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", t);
                    CommonUtils.addSuppressed(reported, throwable);
                }
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, reported);
            }
        }
        try {
            CommonUtils.addSuppressed(throwable, new ContextDiagnosticException(coroutineContext));
        }
        catch (Throwable ignored) {
            // attaching the diagnostic is best effort
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }
    */

    public static Handler getMainHandler() {
        Handler handler = AiPhotoEditorApplication.mainHandler;
        if (handler == null || !NullChecks.areEqual(handler.getLooper(), Looper.getMainLooper())) {
            AiPhotoEditorApplication.mainHandler = new Handler(Looper.getMainLooper());
        }
        return AiPhotoEditorApplication.mainHandler;
    }

    @Override
    public final float calculateTranslationOffset(ViewGroup viewGroup, View view) {
        switch (this.mode) {
            case 0:
                return view.getTranslationY() - (float)viewGroup.getHeight();
            default:
                return view.getTranslationY() + (float)viewGroup.getHeight();
        }
    }

    @Override
    public float getTranslationX(ViewGroup parent, View view) {
        return view.getTranslationX();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Writes the bitmap, its longer side scaled down to maxSide at most, as a JPEG into the AI upload temp folder
     * (CacheDirProvider.tempDir) and gives the file's Uri (ImageEnhanceTask uploads it).
     */
    public static Uri compressImageToFile(int maxSide, Context context, Bitmap bitmap) throws IOException {
        Bitmap scaled = bitmap;
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > maxSide) {
            float scale = maxSide / (float) longSide;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File file = new File(CacheDirProvider.tempDir(), java.util.UUID.randomUUID().toString());
        try (OutputStream out = new FileOutputStream(file)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException(file.getPath());
            }
        } finally {
            if (scaled != bitmap) {
                scaled.recycle();
            }
        }
        return Uri.fromFile(file);
    }
}
