package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.opengl.EGL14;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.work.impl.WorkDatabase;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.DragCompareView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface.FaceEditorView;

public final class TypedHolder
    implements AdEventListener, RedrawListener, GlContextFactory, Observer /* , the library copies below: EventInvoker,
        BreadcrumbProvider,
        PopupListener,
        Transformer,
        ResourceConverter,
        CompletionCallback,
        SuccessContinuation,
        MethodHandler,
        MessageHandler,
        RedrawListener,
        TouchCallback,
        GLContextFactory,
        AdEventListener,
        TaggedExtractor,
        ValueSupplier,
        Provider,
        StreamOpener,
        MenuCallback,
        AnalyticsEventListener */ {
  public final int kind;
  public Object target;

  public TypedHolder(Object obj, int i) {
    kind = i;
    target = obj;
  }

  public TypedHolder(int i) {
    kind = i;
    switch (i) {
      case 6:
        target = new LinkedHashMap();
        break;
      case 19:
        target = new HashSet();
        break;
    }
  }

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (constructors of library kinds: Room open helper, WorkManager database, ExoPlayer audio attributes, Crashlytics native component; nothing constructs them)
  /*
  public TypedHolder(DatabaseOpenHelper openHelper) {
    kind = 26;
    ParameterChecks.checkNotNull(openHelper, "openHelper");
    target = openHelper;
  }

  public TypedHolder(WorkDatabase workDatabase) {
    kind = 16;
    ParameterChecks.checkNotNull(workDatabase, "workDatabase");
    target = workDatabase;
  }

  public TypedHolder(AudioSpec audioSpec) {
    kind = 3;
    AudioAttributes.Builder builder = new AudioAttributes.Builder();
    audioSpec.getClass();
    AudioAttributes.Builder contentType = builder.setContentType(0).setFlags(0).setUsage(1);
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= 29) {
      AudioBuilderApi29.configure(contentType);
    }
    if (sdkInt >= 32) {
      AudioBuilderApi32.configureBehavior(contentType);
      AudioBuilderApi32.configurePolicy(contentType);
    }
    target = contentType.build();
  }

  public TypedHolder(CrashReportSession session, String str) {
    kind = 7;
    target = session;
  }
  */

  public static String buildEventJson(Bundle bundle, String str) throws JSONException {
    JSONObject jSONObject = new JSONObject();
    JSONObject jSONObject2 = new JSONObject();
    for (String str2 : bundle.keySet()) {
      jSONObject2.put(str2, bundle.get(str2));
    }
    jSONObject.put("name", str);
    jSONObject.put("parameters", jSONObject2);
    return jSONObject.toString();
  }

  @Override
  public final void onTouchEnd() {
    RectF imageRect = new RectF();
    FaceEditorView faceEditorView = (FaceEditorView) this.target;
    faceEditorView.fitMatrix.mapRect(imageRect, faceEditorView.imageBounds);
    RectF cropBounds = faceEditorView.cropBounds;
    float fWidth = cropBounds.width() / imageRect.width();
    float fHeight = cropBounds.height() / imageRect.height();
    float max = (fWidth > 1.0f || fHeight > 1.0f) ? Math.max(fWidth, fHeight) : 1.0f;
    RectF scaled = new RectF();
    Matrix matrix = new Matrix();
    matrix.setScale(max, max);
    matrix.mapRect(scaled, imageRect);
    float dx = scaled.left > cropBounds.left ? cropBounds.left - scaled.left : 0.0f;
    if (scaled.right < cropBounds.right) {
      dx = cropBounds.right - scaled.right;
    }
    float dy = scaled.top > cropBounds.top ? cropBounds.top - scaled.top : 0.0f;
    if (scaled.bottom < cropBounds.bottom) {
      dy = cropBounds.bottom - scaled.bottom;
    }
    float[] values = new float[9];
    faceEditorView.fitMatrix.getValues(values);
    Matrix endMatrix = new Matrix();
    endMatrix.setValues(values);
    Matrix fit = new Matrix();
    fit.setScale(max, max);
    fit.postTranslate(dx, dy);
    endMatrix.postConcat(fit);
    AnimatorFactory.animateMatrix(
        faceEditorView.fitMatrix, endMatrix, faceEditorView::invalidate);
  }

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a library supplier, appcompat AppCompatDelegateImpl panel menu callbacks, Toolbar menu callback, a Flutter message handler, ExoPlayer timed segment cache)
  /*
  @Override
  public final Object apply() {
    return (SuppliedValue) this.target;
  }

  @Override
  public final void onCloseMenu(PopupHost popupHost, boolean z) {
    PopupHost rootHost = popupHost.getRootMenu();
    boolean z2 = rootHost != popupHost;
    if (z2) {
      popupHost = rootHost;
    }
    ContextProvider appCompatDelegateNativeImpl = (ContextProvider) this.target;
    PanelFeature[] panels = appCompatDelegateNativeImpl.panels;
    int length = panels != null ? panels.length : 0;
    int i = 0;
    PanelFeature panel;
    while (true) {
      if (i >= length) {
        panel = null;
        break;
      }
      panel = panels[i];
      if (panel != null && panel.menu == popupHost) {
        break;
      } else {
        i++;
      }
    }
    if (panel != null) {
      if (z2) {
        appCompatDelegateNativeImpl.callOnPanelClosed(panel.featureId, panel, rootHost);
        appCompatDelegateNativeImpl.closePanel(panel, true);
      } else {
        appCompatDelegateNativeImpl.closePanel(panel, z);
      }
    }
  }

  @Override
  public final boolean onMenuItemSelected(PopupHost popupHost, MenuItem item) {
    ToolbarMenuCallback menuCallback = ((Toolbar) this.target).O;
    return false;
  }

  @Override
  public final void onMessage(Object obj, ChannelResult result) {
    ((PlatformFileSystem) this.target).getClass();
    result.reply(null);
  }

  public final void cacheEventByTime(TimedSegment segment) {
    long[] jArr = segment.timesUs;
    if (jArr.length > 0) {
      LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
      if (!linkedHashMap.containsKey(jArr[0])) {
        linkedHashMap.put(segment.timesUs[0], segment);
      }
    }
  }
  */

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (appcompat AppCompatDelegateImpl panel menu callback, Flutter ProcessText method channel, Crashlytics analytics breadcrumbs, datatransport event-store provider, NestedScrollView differential motion fling)
  /*
  @Override
  public final boolean onOpenSubMenu(PopupHost popupHost) {
    if (popupHost == popupHost.getRootMenu()) {
      ContextProvider appCompatDelegateNativeImpl = (ContextProvider) this.target;
      if (appCompatDelegateNativeImpl.hasActionBar) {
        Window.Callback windowCallback = appCompatDelegateNativeImpl.window.getCallback();
        if (windowCallback != null && !appCompatDelegateNativeImpl.destroyed) {
          windowCallback.onMenuOpened(108, popupHost);
        }
      }
    }
    return true;
  }

  @Override
  public final void onMethodCall(KeyedValue call, ChannelResult result) throws IOException {
    switch (this.kind) {
      case 23:
        KeyedValue plugin = (KeyedValue) this.target;
        if ((ProcessTextResolver) plugin.value != null) {
          String str = (String) call.key;
          Object arguments = call.value;
          str.getClass();
          switch (str) {
            case "ProcessText.processTextAction":
              try {
                ArrayList arrayList = (ArrayList) arguments;
                String actionId = (String) arrayList.get(0);
                String text = (String) arrayList.get(1);
                ((Boolean) arrayList.get(2)).getClass();
                ((ProcessTextResolver) plugin.value).getClass();
                result.error("error", "Plugin not bound to an Activity", null);
              } catch (IllegalStateException e) {
                result.error("error", e.getMessage(), null);
              }
              break;
            case "ProcessText.queryTextActions":
              try {
                result.success(((ProcessTextResolver) plugin.value).getProcessTextLabels());
              } catch (IllegalStateException e2) {
                result.error("error", e2.getMessage(), null);
              }
              break;
            default:
              ((ReplyHandler) result.replyHandler).send(null);
              break;
          }
        }
        break;
      default:
        ((ChannelPlugin) this.target).getClass();
        break;
    }
  }

  @Override
  public final void onEvent(Bundle bundle, String str) {
    BreadcrumbSink breadcrumbSink = (BreadcrumbSink) this.target;
    if (breadcrumbSink != null) {
      try {
        String strBuildEventJson = "$A$:" + buildEventJson(bundle, str);
        CrashLogController crashlyticsController = breadcrumbSink.logController;
        crashlyticsController.getClass();
        long elapsed = System.currentTimeMillis() - crashlyticsController.startTimeMillis;
        ((TaskWorker) crashlyticsController.workers.worker)
            .submit(new BreadcrumbWriteTask(crashlyticsController, elapsed, strBuildEventJson, 0));
      } catch (JSONException unused) {
        Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
      }
    }
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 17:
        return this.target;
      default:
        Context context = (Context) ((TypedHolder) this.target).target;
        int intValue = Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION);
        return new EventDatabaseHelper(context, "com.google.android.datatransport.events", intValue);
    }
  }

  @Override
  public final float getScaledScrollFactor() {
    return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
  }
  */

  @Override
  public final void requestRedraw() {
    ((DragCompareView) ((MultiTypeHolder) this.target).getValue()).invalidate();
  }

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer CEA caption formats, Crashlytics breadcrumb handler, Glide BitmapDrawableTranscoder)
  /*
  public final List parseCaptionFormats(PayloadHolder payloadHolder) {
    ByteScratchBuffer parsableByteArray =
        new ByteScratchBuffer((byte[]) payloadHolder.data);
    List list = (DefaultDrmConstants) this.target;
    while (parsableByteArray.bytesLeft() > 0) {
      int tag = parsableByteArray.readUnsignedByte();
      int length = parsableByteArray.readUnsignedByte();
      int nextPosition = parsableByteArray.position + length;
      // 134: caption service descriptor
      if (tag == 134) {
        ArrayList captionFormats = new ArrayList<>();
        list = captionFormats;
        int serviceCount = parsableByteArray.readUnsignedByte() & 0x1f;
        for (int i2 = 0; i2 < serviceCount; i2++) {
          String language = parsableByteArray.readString(3, StandardCharsets.UTF_8);
          int flags = parsableByteArray.readUnsignedByte();
          boolean z = (flags & 0x80) != 0;
          String mimeType = "application/cea-608";
          int channel = 1;
          if (z) {
            mimeType = "application/cea-708";
            channel = flags & 0x3f;
          }
          byte flagsByte = (byte) parsableByteArray.readUnsignedByte();
          parsableByteArray.skipBytes(1);
          List initData = null;
          if (z) {
            int i4 = flagsByte & 0x40;
            byte[] bArr = ByteArrayConstants.EMPTY;
            initData = Collections.singletonList(i4 != 0 ? new byte[]{1} : new byte[]{0});
          }
          FormatSpec builder = new FormatSpec();
          builder.mimeType = MimeTypeUtil.normalize(mimeType);
          builder.language = language;
          builder.channel = channel;
          builder.initData = initData;
          captionFormats.add(new TrackFormat(builder));
        }
      }
      parsableByteArray.setPosition(nextPosition);
    }
    return list;
  }

  @Override
  public final void registerHandler(BreadcrumbSink breadcrumbSink) {
    this.target = breadcrumbSink;
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
    }
  }

  @Override
  public final LoadedResource transcode(LoadedResource resource, LoadOptions options) {
    if (resource == null) {
      return null;
    }
    return new ResourceDrawableWrapper((Resources) this.target, resource);
  }
  */

  @Override
  public final void markStarted() {
    RewardUnlockFragment rewardUnlockFragment = (RewardUnlockFragment) this.target;
    if (rewardUnlockFragment.getAwaitingUnlock()) {
      return;
    }
    rewardUnlockFragment.setAwaitingUnlock(true);
    if (!(rewardUnlockFragment.getConfigItem() instanceof EditRequest)) {
      ResourceRepository.getInstance().refreshItem(rewardUnlockFragment.getConfigItem());
    }
    rewardUnlockFragment.trackUnlock(Strings.join("", ""));
  }

  @Override
  public final void onTouchStart(MotionEvent motionEvent, float dx, float dy) {
    FaceEditorView faceEditorView = (FaceEditorView) this.target;
    faceEditorView.fitMatrix.postTranslate(dx, dy);
    faceEditorView.syncMatrices();
    faceEditorView.updateCropState();
    faceEditorView.invalidate();
  }

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Vungle mediation interstitial ad listener, appcompat Toolbar menu callback)
  /*
  @Override
  public final void onAdClicked(com.vungle.ads.a_2 baseAd) {
    VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
    if (VungleInterstitialAdapter.i(vungleInterstitialAdapter) != null) {
      VungleInterstitialAdapter.i(vungleInterstitialAdapter).onAdClicked(vungleInterstitialAdapter);
      VungleInterstitialAdapter.i(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
    }
  }

  @Override
  public final void onAdEnd(com.vungle.ads.a_2 baseAd) {
  }

  @Override
  public final void onAdFailedToLoad(com.vungle.ads.a_2 baseAd, LoggableException loggableException) {
    AdError adError = VungleMediationAdapter.getAdError(loggableException);
    String TAG = VungleMediationAdapter.TAG;
    Log.w(TAG, adError.toString());
    VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
    if (VungleInterstitialAdapter.i(vungleInterstitialAdapter) != null) {
      VungleInterstitialAdapter.i(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError);
    }
  }

  @Override
  public final void onAdFailedToPlay(com.vungle.ads.a_2 baseAd, LoggableException loggableException) {
    AdError adError = VungleMediationAdapter.getAdError(loggableException);
    String TAG = VungleMediationAdapter.TAG;
    Log.w(TAG, adError.toString());
  }

  @Override
  public final void onAdImpression(com.vungle.ads.a_2 baseAd) {
  }

  @Override
  public final void onAdLeftApplication(com.vungle.ads.a_2 baseAd) {
    VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
    if (VungleInterstitialAdapter.i(vungleInterstitialAdapter) != null) {
      VungleInterstitialAdapter.i(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter);
    }
  }

  @Override
  public final void onAdLoaded(com.vungle.ads.a_2 baseAd) {
    VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
    if (VungleInterstitialAdapter.i(vungleInterstitialAdapter) != null) {
      VungleInterstitialAdapter.i(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter);
    }
  }

  @Override
  public final void onAdStart(com.vungle.ads.a_2 baseAd) {
  }

  @Override
  public final void onMenuModeChange(PopupHost popupHost) {
    Toolbar toolbar = (Toolbar) this.target;
    OverflowMenuPresenter actionMenuPresenter = toolbar.a.t;
    if (actionMenuPresenter == null || !actionMenuPresenter.isOverflowShowing()) {
      for (MenuHostProvider provider : (CopyOnWriteArrayList<MenuHostProvider>) toolbar.G.b) {
        ((FragmentMenuProvider) provider).manager.prepareMenu(popupHost);
      }
    }
    ToolbarMenuCallback menuCallback = toolbar.O;
    if (menuCallback != null) {
      menuCallback.onMenuModeChange(popupHost);
    }
  }
  */

  @Override
  public final void destroyContext(EGL10 egl10, EGLDisplay eGLDisplay, EGLContext eGLContext) {
    if (!egl10.eglDestroyContext(eGLDisplay, eGLContext)) {
      Log.e("DefaultContextFactory", "display:" + eGLDisplay + " context: " + eGLContext);
      throw new RuntimeException(MethodValidator.appendNumber(egl10.eglGetError(), "eglDestroyContex failed: "));
    }
  }

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (NestedScrollView differential motion fling, Crashlytics report sending on crash)
  /*
  @Override
  public final boolean startDifferentialMotionFling(float f) {
    if (f == 0.0f) {
      return false;
    }
    stopDifferentialMotionFling();
    ((NestedScrollView) this.target).k((int) f);
    return true;
  }

  @Override
  public final void stopDifferentialMotionFling() {
    ((NestedScrollView) this.target).d.abortAnimation();
  }

  @Override
  public final Task then(Object obj) {
    AppSettings settings = (AppSettings) obj;
    if (settings == null) {
      Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
      return Tasks.forResult(null);
    }
    CrashReportSession crashlyticsNativeComponent = (CrashReportSession) this.target;
    CrashController crashlyticsReportDataCapture = crashlyticsNativeComponent.controller;
    Task[] taskArr = {
      CrashController.flushEvents(crashlyticsReportDataCapture),
      crashlyticsReportDataCapture.reportManager.sendReports(
          null, (TaskWorker) crashlyticsReportDataCapture.workers.worker)
    };
    return Tasks.whenAll(taskArr);
  }
  */

  @Override
  public final EGLContext createContext(EGL10 egl10, EGLDisplay eGLDisplay, EGLConfig eGLConfig) {
    FaceOverlayController glView = (FaceOverlayController) this.target;
    // EGL_CONTEXT_CLIENT_VERSION, <version>, EGL_NONE
    int[] attribs = new int[3];
    attribs[0] = EGL14.EGL_CONTEXT_CLIENT_VERSION;
    attribs[1] = glView.eglContextClientVersion;
    attribs[2] = EGL10.EGL_NONE;
    return egl10.eglCreateContext(
        eGLDisplay, eGLConfig, EGL10.EGL_NO_CONTEXT, glView.eglContextClientVersion != 0 ? attribs : null);
  }

  @Override
  public final void onTouchMove(float scale, float focusX, float focusY) {
    FaceEditorView faceEditorView = (FaceEditorView) this.target;
    float[] values = new float[9];
    faceEditorView.fitMatrix.getValues(values);
    Matrix matrix = new Matrix();
    matrix.setValues(values);
    matrix.preScale(scale, scale);
    Matrix inverse = new Matrix();
    matrix.invert(inverse);
    RectF cropInImage = new RectF();
    inverse.mapRect(cropInImage, faceEditorView.cropBounds);
    if (!(UriUtils.minOf(cropInImage.width(), cropInImage.height()) <= faceEditorView.minCropSize.width())) {
      faceEditorView.tempMatrix.reset();
      faceEditorView.fitMatrix.invert(faceEditorView.tempMatrix);
      float[] focus = faceEditorView.pointBuffer;
      focus[0] = focusX;
      focus[1] = focusY;
      faceEditorView.tempMatrix.mapPoints(focus);
      faceEditorView.fitMatrix.preScale(scale, scale, focus[0], focus[1]);
      faceEditorView.updateCropState();
      faceEditorView.syncMatrices();
      faceEditorView.invalidate();
    }
  }

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Room SupportSqliteDriver open)
  /*
  @Override
  public final SqlConnection open(String str) {
    ParameterChecks.checkNotNull(str, "fileName");
    return new SupportSqlConnection(((DatabaseOpenHelper) this.target).getWritableDatabase());
  }
  */
}
