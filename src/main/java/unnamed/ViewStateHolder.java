package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.aicartoon.CartoonTask;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.expand.ExpandTask;

public final class ViewStateHolder implements DismissListener2, AdEventListener /* , the library copies below: al0, zr0, Ir, ProgressCallback, fm0, g3, IO */ {
    public static ViewStateHolder sharedInstance;
    // Selects which of the merged behaviours this instance implements.
    public final int kind;
    public Object value;

    public ViewStateHolder(int kind, boolean z) {
        this.kind = kind;
    }

    public ViewStateHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (constructors of library kinds: WorkManager database, a library's holders/timers, Crashlytics settings file, emoji2 EditText helper, a thread-pool factory; nothing constructs them)
    /*
    public ViewStateHolder(WorkDatabase_Impl database) {
        this.kind = 0;
        this.value = database;
        new NA(database, 3);
    }

    public ViewStateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
                this.value = new WJ(ZR0.i);
                return;
            case 11:
                this.value = new ArrayDeque();
                return;
            case 19:
                this.value = new HashMap();
                return;
            case 24:
                this.value = new Object();
                new Handler(Looper.getMainLooper(), new XZ(this, 1));
                return;
            default:
                this.value = new AtomicInteger(0);
                return;
        }
    }

    public ViewStateHolder(GP fileStore) {
        this.kind = 6;
        this.value = new File((File) fileStore.c, "com.crashlytics.settings.json");
    }

    public ViewStateHolder(EditText editText) {
        this.kind = 14;
        this.value = new OA(editText, 13);
    }

    public ViewStateHolder(aZ0 threadFactory) {
        this.kind = 26;
        this.value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Crashlytics settings JSON parsing)
    /*
    public ViewStateHolder(JSONObject jSONObject, RN0 reference) throws JSONException {
        this.kind = 25;
        VE0 builder = new VE0();
        builder.a = mA0.v("");
        builder.b = mA0.v("");
        builder.c = mA0.v("");
        builder.d = mA0.v("");
        builder.e = mA0.v("");
        builder.f = mA0.v(Collections.EMPTY_MAP);
        this.value = builder;
        jSONObject.optString("generation");
        jSONObject.optString("name");
        jSONObject.optString("bucket");
        jSONObject.optString("metageneration");
        jSONObject.optString("timeCreated");
        jSONObject.optString("updated");
        jSONObject.optLong("size");
        jSONObject.optString("md5Hash");
        if (jSONObject.has("metadata") && !jSONObject.isNull("metadata")) {
            JSONObject metadata = jSONObject.getJSONObject("metadata");
            Iterator<String> keys = metadata.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String string = metadata.getString(key);
                if (!((mA0) builder.f).a) {
                    builder.f = mA0.w(new HashMap());
                }
                ((Map) ((mA0) builder.f).b).put(key, string);
            }
        }
        String optionalString = getOptionalString(jSONObject, "contentType");
        if (optionalString != null) {
            builder.a = mA0.w(optionalString);
        }
        String optionalString2 = getOptionalString(jSONObject, "cacheControl");
        if (optionalString2 != null) {
            builder.b = mA0.w(optionalString2);
        }
        String optionalString3 = getOptionalString(jSONObject, "contentDisposition");
        if (optionalString3 != null) {
            builder.c = mA0.w(optionalString3);
        }
        String optionalString4 = getOptionalString(jSONObject, "contentEncoding");
        if (optionalString4 != null) {
            builder.d = mA0.w(optionalString4);
        }
        String optionalString5 = getOptionalString(jSONObject, "contentLanguage");
        if (optionalString5 != null) {
            builder.e = mA0.w(optionalString5);
        }
        ((VE0) this.value).getClass();
    }
    */

    public ViewStateHolder(ContentInfo contentInfo) {
        this.kind = 8;
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    public static String getOptionalString(JSONObject jSONObject, String str) throws JSONException {
        if (jSONObject.has(str) && !jSONObject.isNull(str)) {
            return jSONObject.getString(str);
        }
        return null;
    }

    public static void assertEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw ExceptionFactory.create(it);
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (appcompat ActionMenuView/Toolbar menu callbacks)
    /*
    @Override // unnamed.al0
    public void j(cl0 menu) {
        al0 menuCallback = ((ActionMenuView) value).v;
        if (menuCallback != null) {
            menuCallback.j(menu);
        }
    }

    @Override // unnamed.al0
    public boolean c(cl0 menu, MenuItem menuItem) {
        J1 listener = ((ActionMenuView) value).A;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((s00) listener).a;
            boolean z = false;
            if (toolbar.G.a(menuItem)) {
                z = true;
            } else {
                CU0 itemClickListener = toolbar.I;
                if (itemClickListener != null) {
                    z = ((EU0) ((JQ0) itemClickListener).a).b.a.onMenuItemSelected(0, menuItem);
                }
            }
            if (z) {
                return true;
            }
        }
        return false;
    }
    */

    @Override
    public void markStarted() {
        switch (kind) {
            case 18:
                LoadingFragment loadingFragment = (LoadingFragment) value;
                loadingFragment.restartRequested = true;
                Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
                LoadingFragment.recordState(loadingFragment.pageState);
                return;
            default:
                ((ModeDialogFragment) value).rewardGranted = true;
                Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
                return;
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (okhttp/library call callback, a library provider, androidx.core ContentInfoCompat getters)
    /*
    @Override // unnamed.Ir
    public void n(Dv0 call, L51 result) throws IOException {
        L51 channel = (L51) this.value;
        if ((O4) channel.c != null) {
            String str = (String) call.b;
            str.getClass();
            if (!str.equals("Localization.getStringResource")) {
                ((ow) result.b).a(null);
                return;
            }
            try {
                JSONObject jSONObject = (JSONObject) call.c;
                String string = jSONObject.getString("key");
                String string2 = jSONObject.has("locale") ? jSONObject.getString("locale") : null;
                result.z(((O4) channel.c).s(string, string2));
            } catch (JSONException e) {
                result.q("error", e.getMessage(), null);
            }
        }
    }

    @Override // unnamed.IO
    public Object get() {
        Vw vw = (Vw) ((Ox0) value).get();
        return new xJ0(vw);
    }

    @Override // unnamed.g3
    public ClipData a() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override // unnamed.g3
    public int b() {
        return ((ContentInfo) value).getFlags();
    }

    @Override // unnamed.g3
    public ContentInfo d() {
        return (ContentInfo) value;
    }

    @Override // unnamed.g3
    public int e() {
        return ((ContentInfo) value).getSource();
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a view's window-insets listener of a library and ExoPlayer renderer/track configuration)
    /*
    @Override // unnamed.zr0
    public V41 onApplyWindowInsets(View view, V41 insets) {
        switch (this.kind) {
            case 2: {
                int topInset = insets.d();
                t6 delegate = (t6) value;
                delegate.getClass();
                int newTopInset = insets.d();
                View actionModeView = delegate.v;
                boolean showStatusGuard;
                if (actionModeView != null && (actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.v.getLayoutParams();
                    boolean layoutParamsChanged;
                    if (delegate.v.isShown()) {
                        if (delegate.c0 == null) {
                            delegate.c0 = new Rect();
                            delegate.d0 = new Rect();
                        }
                        Rect rect = delegate.c0;
                        Rect rect2 = delegate.d0;
                        rect.set(insets.b(), insets.d(), insets.c(), insets.a());
                        ViewGroup viewGroup = delegate.A;
                        if (Build.VERSION.SDK_INT >= 29) {
                            boolean initialized = N21.a;
                            K21.a(viewGroup, rect, rect2);
                        } else {
                            if (!N21.a) {
                                N21.a = true;
                                try {
                                    Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    N21.b = declaredMethod;
                                    if (!declaredMethod.isAccessible()) {
                                        N21.b.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException e) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }
                            Method method = N21.b;
                            if (method != null) {
                                try {
                                    method.invoke(viewGroup, rect, rect2);
                                } catch (Exception e) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                }
                            }
                        }
                        int top = rect.top;
                        int left = rect.left;
                        int right = rect.right;
                        WeakHashMap weakHashMap = E11.a;
                        ViewGroup subDecor = delegate.A;
                        V41 rootInsets = w11.a(subDecor);
                        int leftInset = rootInsets == null ? 0 : rootInsets.b();
                        int rightInset = rootInsets == null ? 0 : rootInsets.c();
                        if (marginLayoutParams.topMargin != top || marginLayoutParams.leftMargin != left || marginLayoutParams.rightMargin != right) {
                            marginLayoutParams.topMargin = top;
                            marginLayoutParams.leftMargin = left;
                            marginLayoutParams.rightMargin = right;
                            layoutParamsChanged = true;
                        } else {
                            layoutParamsChanged = false;
                        }
                        Context context = delegate.k;
                        if (top > 0 && delegate.C == null) {
                            delegate.C = new View(context);
                            delegate.C.setVisibility(View.GONE);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                            layoutParams.leftMargin = leftInset;
                            layoutParams.rightMargin = rightInset;
                            delegate.A.addView(delegate.C, -1, layoutParams);
                        } else {
                            View statusGuard = delegate.C;
                            if (statusGuard != null) {
                                ViewGroup.MarginLayoutParams guardLayoutParams = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
                                int height = guardLayoutParams.height;
                                int topMargin = marginLayoutParams.topMargin;
                                if (height != topMargin || guardLayoutParams.leftMargin != leftInset || guardLayoutParams.rightMargin != rightInset) {
                                    guardLayoutParams.height = topMargin;
                                    guardLayoutParams.leftMargin = leftInset;
                                    guardLayoutParams.rightMargin = rightInset;
                                    delegate.C.setLayoutParams(guardLayoutParams);
                                }
                            }
                        }
                        View statusGuard = delegate.C;
                        showStatusGuard = statusGuard != null;
                        if (showStatusGuard && statusGuard.getVisibility() != 0) {
                            int color;
                            if ((delegate.C.getWindowSystemUiVisibility() & 8192) != 0) {
                                color = Or.getColor(context, R.color.g);
                            } else {
                                color = Or.getColor(context, R.color.f);
                            }
                            delegate.C.setBackgroundColor(color);
                        }
                        if (!delegate.H && showStatusGuard) {
                            newTopInset = 0;
                        }
                    } else if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0;
                        showStatusGuard = false;
                        layoutParamsChanged = true;
                    } else {
                        showStatusGuard = false;
                        layoutParamsChanged = false;
                    }
                    if (layoutParamsChanged) {
                        delegate.v.setLayoutParams(marginLayoutParams);
                    }
                } else {
                    showStatusGuard = false;
                }
                View statusGuard = delegate.C;
                if (statusGuard != null) {
                    statusGuard.setVisibility(showStatusGuard ? 0 : 8);
                }
                V41 result;
                if (topInset != newTopInset) {
                    result = insets.f(insets.b(), newTopInset, insets.c(), insets.a());
                } else {
                    result = insets;
                }
                return E11.j(view, result);
            }
            default:
                qh dialog = (qh) value;
                ph edgeToEdgeCallback = dialog.m;
                if (edgeToEdgeCallback != null) {
                    dialog.f.W.remove(edgeToEdgeCallback);
                }
                ph newCallback = new ph(dialog.i, insets);
                dialog.m = newCallback;
                newCallback.e(dialog.getWindow());
                BottomSheetBehavior behavior = dialog.f;
                ph currentCallback = dialog.m;
                ArrayList callbacks = behavior.W;
                if (!callbacks.contains(currentCallback)) {
                    callbacks.add(currentCallback);
                }
                return insets;
        }
    }

    @Override // unnamed.fm0
    public Kj0 o(VE0 configuration) throws IOException {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 31) {
            Context context = (Context) value;
            if (context == null || sdkInt < 28 || !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                return new xM0().o(configuration);
            }
        }
        int trackType = lm0.g(((sT) configuration.c).n);
        E61.w("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + gZ0.w(trackType));
        return new L51(3, new M8(trackType, 0), new M8(trackType, 1)).o(configuration);
    }
    */

    @Override
    public void onDismissed() {
        if (kind == 9) {
            CropImageActivity cropImageActivity = (CropImageActivity) this.value;
            DialogFragment progressDialog = cropImageActivity.loadingDialog;
            if (progressDialog != null) {
                progressDialog.dismissAllowingStateLoss();
            }
            cropImageActivity.loadingDialog = null;
            ExpandTask expandTask = cropImageActivity.getExpandViewModel().task;
            if (expandTask != null) {
                AnalyticsEvent2 analyticsEvent = AnalyticsEvent2.PV;
                EditLogger.logTrack("AIExpand_Fail");
                expandTask.failed = true;
            }
        } else if (kind == 15) {
            // The AI retake page's loading dialog was cancelled: the retake job stops.
            RetakeFragment retakeFragment = (RetakeFragment) value;
            DialogFragment loadingDialog = retakeFragment.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
            retakeFragment.loadingDialog = null;
            RetakeConfigHolder.config.cancelled = true;
            EditLogger.logTrack("AIRetake_Fail");
        } else if (kind != 12) {
            // (FaceRefineFragment delegated-property access: decompiler residue)
            FaceRefineFragment faceRefineFragment = (FaceRefineFragment) value;
            DialogFragment faceProgressDialog = faceRefineFragment.faceProgressDialog;
            if (faceProgressDialog != null) {
                faceProgressDialog.dismissAllowingStateLoss();
            }
            faceRefineFragment.faceProgressDialog = null;
            PhotoDownloadWorker.cacheStore.getClass();
            PhotoDownloadWorker photoDownloadWorker = PhotoDownloadWorker.INSTANCE;
            photoDownloadWorker.getClass();
            EditLogger.logTrack(Strings.decode("", ""));
            photoDownloadWorker.cancelled = true;
        } else {
            String logTag = AiCartoonFragment.logTag;
            AiCartoonFragment aiCartoonFragment = (AiCartoonFragment) value;
            DialogFragment cartoonDialog = aiCartoonFragment.cartoonDialog;
            if (cartoonDialog != null) {
                cartoonDialog.dismissAllowingStateLoss();
            }
            aiCartoonFragment.cartoonDialog = null;
            String cartoonTag = CartoonTask.TAG;
            CartoonTaggerHolder.instance.cancelled = true;
            AnalyticsEvent2 analyticsEvent = AnalyticsEvent2.PV;
            EditLogger.logTrack("AICartoon_Fail");
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                return "ContentInfoCompat{" + (ContentInfo) value + "}";
            default:
                return super.toString();
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Crashlytics settings metadata copy and cached settings file)
    /*
    public VE0 copyMetadata() {
        VE0 builder = new VE0();
        builder.a = mA0.v("");
        builder.b = mA0.v("");
        builder.c = mA0.v("");
        builder.d = mA0.v("");
        builder.e = mA0.v("");
        builder.f = mA0.v(Collections.EMPTY_MAP);
        VE0 source = (VE0) this.value;
        Preconditions.checkNotNull(source);
        source.getClass();
        builder.a = (mA0) source.a;
        builder.b = (mA0) source.b;
        builder.c = (mA0) source.c;
        builder.d = (mA0) source.d;
        builder.e = (mA0) source.e;
        builder.f = (mA0) source.f;
        return builder;
    }

    public JSONObject readCachedSettings() {
        try {
            FileInputStream fileInputStream = null;
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
            }
            try {
                File file = (File) this.value;
                if (!file.exists()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                    }
                    return null;
                }
                fileInputStream = new FileInputStream(file);
                String contents = fo.Z(fileInputStream);
                return new JSONObject(contents);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
                return null;
            } finally {
                fo.i(fileInputStream, "Error while closing settings cache file.");
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }
    */

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }
}
