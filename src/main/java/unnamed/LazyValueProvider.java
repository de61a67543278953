package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.Bitmap;
import android.os.CancellationSignal;

import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class LazyValueProvider implements Function0 {

    public final int caseId;

    @Override
    @Nullable
    public final Object invoke() {
        switch (this.caseId) {

            // nothing constructs this lambda (kinds 2-6: device/app checks): kept as it was, not compiled
            /*
            case 4: {
                String binaryString =
                        BitmapUtils.readValue(
                                TransitionUtils.getAppContext());

                String allowedChars =
                        Strings.decode("", "");

                return StringUtils.contains(binaryString, allowedChars, true);
            }

            case 6: {
                Object app = AppContextHolder.application;

                if (app == null) {

                    Class activityThreadClass;
                    Object activityThread;
                    Object instance = null;

                    // Resolves the Application through ActivityThread by reflection.
                    try {
                        activityThreadClass = Class.forName("android.app.ActivityThread");
                        activityThread = AppContextHolder.currentActivityThread();

                        Method method = activityThreadClass.getMethod("getApplication");
                        Object result = method.invoke(activityThread);

                        if (result != null) {
                            instance = (Application) result;
                        }

                    } catch (InvocationTargetException | NoSuchMethodException |
                             IllegalAccessException | ClassNotFoundException e) {
                    }

                    Intrinsics.checkNotNull(instance);
                    app = instance;
                }
                return app;
            }

            case 5: {
                return (long) DeviceCheck.currentValue();
            }

            case 3: {
                String binaryString =
                        BitmapUtils.readValue(
                                TransitionUtils.getAppContext());

                String allowedChars =
                        Strings.decode("", "");

                return StringUtils.contains(binaryString, allowedChars, true);
            }

            case 2: {
                Context context = TransitionUtils.getAppContext();

                return !ImageUtils.isEnabled(context);
            }
            */

            case 1: {
                AdManager.adsDisabled = true;
                AdManager.initializing = false;

                Iterable<Function0> callbacks =
                        AdManager.initCallbacks;

                Intrinsics.checkNotNullExpressionValue(callbacks, "access$getInitCallbacks$p(...)");

                synchronized (callbacks) {

                    for (Function0 callback : callbacks) {
                        callback.invoke();
                    }

                    AdManager.initCallbacks.clear();
                }

                return Unit.INSTANCE;
            }

            case 8: {
                return ResourceRepository.getInstance();
            }

            case 0: {
                return Unit.INSTANCE;
            }

            // nothing constructs this lambda (kind 7: the download cache): kept as it was, not compiled
            /*
            case 7: {
                return new ResourceCache();
            }
            */

            case 9:
            case 10: {
                return new FaceEffect(false);
            }

            case 17: {
                ItemAdapter repository = new ItemAdapter(R.layout.eo, 2, null);

                repository.selectedPosition = -1;

                Integer[] values = FaceliftView.effectValues;

                Intrinsics.checkNotNull(values);

                repository.setList(ArrayUtils.toList(values));

                return repository;
            }

            case 18: {
                return new GpuFilterRenderer();
            }

            // nothing constructs this lambda (kind 16: a fresh EditorManager): kept as it was, not compiled
            /*
            case 16: {
                return new EditorManager();
            }
            */

            case 20:
            case 22: {
                return null;
            }

            // nothing constructs this lambda (kind 24): kept as it was, not compiled
            /*
            case 24: {
                return new SuspendState();
            }
            */

            case 21: {
                return new ParamAdapter();
            }

            // nothing constructs this lambda (kinds 13-15, 23): kept as it was, not compiled
            /*
            case 13: {
                return new FragmentState();
            }

            case 14:
            case 23: {
                Bitmap bitmap = AnimatorFactory.mSourceBitmap;

                Intrinsics.checkNotNullExpressionValue(bitmap, "mSourceBitmap");

                return bitmap;
            }

            case 15: {
                return new SuspendState();
            }
            */

            case 27: {
                Object result = null;

                try {
                    Method method =
                            SQLiteDatabase.class.getDeclaredMethod("getThreadSession");

                    method.setAccessible(true);

                    result = method;
                } catch (Throwable throwable) {
                }

                return result;
            }

            case 11: {
                String dir =
                        CacheDirProvider.getBaseDir() + Strings.decode("", "");

                Intrinsics.checkNotNullExpressionValue(dir, "aiEvenDir(...)");

                return new RemoteProcessor(dir);
            }

            case 25: {
                return new FilterGroupFilter();
            }

            case 12: {
                return new EffectFilter();
            }

            // nothing constructs this lambda (kind 28: SQLite thread-session reflection): kept as it was, not compiled
            /*
            case 28: {
                Object method = null;

                try {

                    Method beginTransactionMethod =
                            (Method) SQLiteCompat.threadSessionMethod.getValue();

                    if (beginTransactionMethod != null) {

                        Class returnType =
                                beginTransactionMethod.getReturnType();

                        if (returnType != null) {

                            method = returnType.getDeclaredMethod(
                                    "beginTransaction",
                                    Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);

                        }
                    }
                } catch (Throwable throwable) {
                }

                return method;
            }
            */

            case 19: {
                Object result = null;

                if (EditorUtils.isTransformMode()) {

                    PhotoMaskView photo = EditorUtils.currentPhoto();

                    if (photo != null) {
                        result = photo.getBitmap();
                    }
                }

                return result;
            }

            // nothing constructs this lambda (kind 26: only the not compiled CallbackDispatcher kind 11 names it): kept as it was, not compiled
            /*
            case 26: {
                return DefaultInstances.create();
            }
            */

            default: {
                return DefaultInstances.create();
            }
        }
    }

    public LazyValueProvider(int i) {
        this.caseId = i;
    }
}
