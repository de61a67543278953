package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public abstract class CurveInterpolator {
  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (static instances of a library singleton (an SDK copy); nothing reads them)
  /*
  public static volatile Uo0 sharedInstance;
  public static volatile Qo0 sharedState;
  */

  public static final int[] samplingFrequencies = {};
  public static final int[] channelConfigs = {};

  /**
   * {@link TypedArray} indices for values that set the overlay theme for an XML-inflated view
   */
  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (material MaterialThemeOverlay attribute arrays)
  /*
  public static final int[] themeOverlayAttrs = new int[] {android.R.attr.theme, R.attr.adk};
  public static final int[] styleAttrs = new int[] {R.attr.a0j};
  */

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a library cache field; nothing reads it)
  /*
  public static final FileComparator cache = new FileComparator(15);
  */

  // Edge length of generated thumbnails, in pixels.
  private static final int THUMBNAIL_SIZE = 180;

  public abstract void accept(String value);

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a library check of one of the merged classes; nothing calls it)
  /*
  public boolean isSupported(GE0 item) {
    return true;
  }
  */

  public abstract void evaluateFloat(double input, float[] output);

  public abstract void evaluateVector(double input, double[] output);

  /** Returns the positions of the knots. */
  public abstract double[] getKnots();

  /** Evaluates the first coordinate only of the Spline. */
  public abstract double evaluate(double input);

  /** Evaluates the first coordinate of the Spline, and writes all dimensions to output. */
  public abstract void evaluateInto(double input, double[] output);

// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (material MaterialThemeOverlay.wrap)
/*
public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int themeResId) {
    TypedArray styledAttrs = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, themeResId);
    int expectedThemeResId = styledAttrs.getResourceId(0, 0);
    styledAttrs.recycle();
    boolean alreadyWrapped = context instanceof Sr
            && ((Sr) context).a == expectedThemeResId;
    if (expectedThemeResId == 0 || alreadyWrapped) {
      return context;
    }
    Sr wrappedContext = new Sr(context, expectedThemeResId);
    styledAttrs = context.obtainStyledAttributes(attrs, themeOverlayAttrs);
    final int themeOverlayResId0 = styledAttrs.getResourceId(0, 0);
    int themeOverlayResId1 = styledAttrs.getResourceId(1, 0);
    styledAttrs.recycle();
    int themeOverlayResId = (themeOverlayResId0 != 0) ? themeOverlayResId0 : themeOverlayResId1;
    if (themeOverlayResId != 0) {
*/
//      wrappedContext.getTheme().applyStyle(themeOverlayResId, true /* force */);
/*
    }
    return wrappedContext;
}
*/

  public static Bitmap loadThumbnail(Context context, Uri uri) {
    ContentResolver contentResolver = context.getContentResolver();
    Bitmap bitmap = null;
    Cursor cursor;
    try {
      cursor = contentResolver.query(
              uri,
              null,
              null,
              null,
              null);
    } catch (Exception e) {
      e.printStackTrace();
      cursor = null;
    }
    if (cursor != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
          int imageColumn = cursor.getColumnIndexOrThrow(BaseColumns._ID);
          cursor.moveToFirst();
          if (cursor.getCount() > 0) {
            int imageId = cursor.getInt(imageColumn);
            Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
            bitmap = contentResolver.loadThumbnail(imageUri, new Size(THUMBNAIL_SIZE, THUMBNAIL_SIZE), null);
          }
        } catch (IOException e) {
          e.printStackTrace();
          bitmap = decodeSampledBitmap(context, uri);
        } finally {
          cursor.close();
        }
      } else {
        try {
          int imageColumn = cursor.getColumnIndexOrThrow(BaseColumns._ID);
          cursor.moveToFirst();
          long imageId = cursor.getLong(imageColumn);
          bitmap = MediaStore.Images.Thumbnails.getThumbnail(
                  contentResolver, imageId, MediaStore.Images.Thumbnails.MINI_KIND, null);
        } catch (Throwable error) {
          error.printStackTrace();
          bitmap = decodeSampledBitmap(context, uri);
        } finally {
          cursor.close();
        }
      }
    }
    return bitmap;
  }

  public static int calculateInSampleSize(BitmapFactory.Options options) {
    final int w = options.outWidth;
    final int h = options.outHeight;
    boolean tall = h * THUMBNAIL_SIZE / w >= THUMBNAIL_SIZE;
    boolean wide = w * THUMBNAIL_SIZE / h >= THUMBNAIL_SIZE;

    int inSampleSize;
    if (tall && !wide) {
      inSampleSize = w / THUMBNAIL_SIZE;
    } else if (!tall && wide) {
      inSampleSize = h / THUMBNAIL_SIZE;
    } else {
      inSampleSize = w / THUMBNAIL_SIZE;
    }

    return inSampleSize < 0 ? 1 : inSampleSize;
  }

  public static Bitmap decodeSampledBitmap(Context context, Uri uri) {
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = 1;
      options.inJustDecodeBounds = true;
      BitmapUtils2.decodeStreamSafe(context, options, uri);
      if (options.outWidth == -1 || options.outHeight == -1) {
        return null;
      }

      options.inSampleSize = calculateInSampleSize(options);
      options.inJustDecodeBounds = false;
      options.inDither = false;
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;

      return BitmapUtils2.decodeWithRetry(context, options, uri);
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
      return null;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /** Parses a gs:// or http(s) Firebase Storage URL into a normalized gs:// Uri. */
  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase Storage StorageUtil.normalize)
  /*
  public static Uri parseStorageUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      return null;
    }

    Uri destinationUri = rC0.j;
    if (url.toLowerCase().startsWith("gs://")) {
      url = url.substring("gs://".length());
      url = xN0.A(url);
      String newPath = "";
      if (!TextUtils.isEmpty(url)) {
        url = Uri.encode(url);

        Preconditions.checkNotNull(url);
        newPath = url.replace("%2F", "/");
      }

      newPath = "gs://" + newPath;
      return Uri.parse(newPath);
    }

    Uri uri = Uri.parse(url);
    String scheme = uri.getScheme();
    if (scheme == null
            || (!Objects.equal(scheme.toLowerCase(), "http")
            && !Objects.equal(scheme.toLowerCase(), "https"))) {
      Log.w(
              "StorageUtil",
              "FirebaseStorage is unable to support the scheme:" + scheme);
      throw new IllegalArgumentException("Uri scheme");
    }

    String authority = uri.getAuthority();
    int hostEnd = authority.toLowerCase().indexOf(destinationUri.getAuthority());
    String bucket;
    String path = uri.getEncodedPath();
    Preconditions.checkNotNull(path);
    String newPath = path.replace("%2F", "/");
    if (hostEnd == 0 && newPath.startsWith("/")) {
      int bucketStartIndex = newPath.indexOf("/b/", 0);
      int bucketEndIndex =
              newPath.indexOf(
                      "/", bucketStartIndex + "/b/".length());
      int objectStartIndex = newPath.indexOf("/o/", 0);
      if (bucketStartIndex == -1 || bucketEndIndex == -1) {
        Log.w(
                "StorageUtil",
                "Firebase Storage URLs must point to an object in your Storage Bucket. "
                        + "Please obtain a URL using the Firebase Console or getDownloadUrl().");
        throw new IllegalArgumentException(
                "Firebase Storage URLs must point to an object in your Storage Bucket. "
                        + "Please obtain a URL using the Firebase Console or getDownloadUrl().");
      }

      bucket = newPath.substring(bucketStartIndex + "/b/".length(), bucketEndIndex);
      if (objectStartIndex != -1) {
        newPath = newPath.substring(objectStartIndex + "/o/".length());
      } else {
        newPath = "";
      }
    } else if (hostEnd > 1) {
      int bucketEndIndex = hostEnd - 1;
      bucket = uri.getAuthority().substring(0, bucketEndIndex);
    } else {
      Log.w(
              "StorageUtil",
              "Firebase Storage URLs must point to an object in your Storage Bucket. "
                      + "Please obtain a URL using the Firebase Console or getDownloadUrl().");
      throw new IllegalArgumentException(
              "Firebase Storage URLs must point to an object in your Storage Bucket. "
                      + "Please obtain a URL using the Firebase Console or getDownloadUrl().");
    }

    Preconditions.checkNotEmpty(bucket, "No bucket specified");
    return new Uri.Builder()
            .scheme("gs")
            .authority(bucket)
            .encodedPath(newPath)
            .build();
  }
  */

  
  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase Storage StorageUtil.getCurrentAppCheckToken)
  /*
  public static String getAppCheckToken(Z80 tokenProvider) {
    if (tokenProvider == null) {
      return null;
    }

    try {
      My tokenProvider2 = (My) tokenProvider;

      qy appCheckToken = (qy) Tasks.await(tokenProvider2.a(), 30000L, TimeUnit.MILLISECONDS);
      if (appCheckToken.b != null) {
        Log.w(
                "StorageUtil",
                "Error getting App Check token; using placeholder token instead. Error: "
                        + appCheckToken.b);
      }
      return appCheckToken.a;
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      Log.e("StorageUtil", "Unexpected error getting App Check token: " + e);
    }

    return null;
  }
  */

  public static void checkAuthToken(){
    try {
      if (false) {
        throw (ExecutionException) null;
      }
      if (false) {
        throw (InterruptedException) null;
      }
      if (false) {
        throw (TimeoutException) null;
      }
      if(TextUtils.isEmpty(null)){
        Log.w("StorageUtil", "no auth token for request");
      }
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      Log.e("StorageUtil", "error getting token " + e);
    }
  }

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (material MaterialColors.getColor/isColorLight/layer)
  /*
  public static int resolveColor(Context context, int resourceId, int fallbackColor) {
    {
      TypedValue typedValue = fo.R(context, resourceId);
      Integer colorValue =
              (typedValue != null)
                      ? (typedValue.resourceId != 0)
                      ? Or.getColor(context, typedValue.resourceId)
                      : typedValue.data
                      : null;
      return colorValue != null ? colorValue : fallbackColor;
    }
  }

  public static boolean isAlphaVisible(int color) {
    return color != Color.TRANSPARENT && On.d(color) > 0.5d;
  }

  public static int blendColorAlpha(float alphaMultiplier, int backgroundColor, int foregroundColor) {
    int newAlpha = Math.round(Color.alpha(foregroundColor) * alphaMultiplier);
    return On.f(
            On.h(
                    foregroundColor, newAlpha), backgroundColor);
  }
  */

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer AacUtil.parseAudioSpecificConfig/getSamplingFrequency)
  /*
  public static q parseAudioSpecificConfig(
          ok data, boolean forceReadToEnd)
          throws Ws0 {
    int audioObjectType = data.i(5);
    if (audioObjectType == 31) {
      audioObjectType = data.i(6) + 32;
    }
    int sampleRate = parseSamplingFrequency(data);
    int channelConfiguration = data.i(4);
    String codecs = Ah0.h(audioObjectType, "");
    if (audioObjectType == 5 || audioObjectType == 29) {
      // Explicit extension signalling: re-read the sampling frequency and the actual object type.
      sampleRate = parseSamplingFrequency(data);
      int extensionObjectType = data.i(5);
      audioObjectType = extensionObjectType == 31 ? data.i(6) + 32 : extensionObjectType;
      if (audioObjectType == 22) {
        channelConfiguration = data.i(4);
      }
    }
    if (forceReadToEnd) {
      if ((audioObjectType != 1) && (audioObjectType != 2) && (audioObjectType != 3) && (audioObjectType != 4)
              && (audioObjectType != 6) && (audioObjectType != 7) && (audioObjectType != 17)) {
        switch (audioObjectType) {
          case 19:
          case 20:
          case 21:
          case 22:
          case 23:
            break;
          default:
            throw Ws0.b("Unsupported audio object type: " + audioObjectType);
        }
      }
      if (data.h()) {
        E61.L("AacUtil", "Unexpected frameLengthFlag = 1");
      }
      if (data.h()) {
        data.t(14);
      }
      boolean extensionFlag = data.h();
      if (channelConfiguration == 0) {
        throw new UnsupportedOperationException(); // program_config_element
      }
      if ((audioObjectType == 6) || (audioObjectType == 20)) {
        data.t(3); // layerNr
      }
      if (extensionFlag) {
        if (audioObjectType == 22) {
          data.t(16); // numOfSubFrame, layer_length
        }
        if ((audioObjectType == 17) || (audioObjectType == 19) || (audioObjectType == 20) || (audioObjectType == 23)) {
          data.t(3); // resilienceFlags
        }
        data.t(1); // extensionFlag3
      }
      switch (audioObjectType) {
        default:
          break;
        case 17:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
          int epConfig = data.i(2);
          if ((epConfig == 2) || (epConfig == 3)) {
            throw Ws0.b("Unsupported epConfig: " + epConfig);
          }
          break;
      }
    }
    int channelConfig = channelConfigs[channelConfiguration];
    if (channelConfig == -1) {
      throw Ws0.a(null, null);
    }
    return new q(sampleRate, channelConfig, codecs);
  }

  public static int parseSamplingFrequency(ok data) throws Ws0 {
    int frequencyIndex = data.i(4);
    if (frequencyIndex == 15) {
      if (data.b() < 24) {
        throw Ws0.a(null, "AAC header insufficient data");
      }
      return data.i(24);
    } else if (frequencyIndex < 13) {
      return samplingFrequencies[frequencyIndex];
    } else {
      throw Ws0.a(null, "AAC header wrong Sampling Frequency Index");
    }
  }
  */

  public static void walkParentViews(EditorInfo editorInfo, InputConnection inputConnection,
                                     TextView textView) {
    if (inputConnection != null && editorInfo.hintText == null) {
      for (ViewParent parent = textView.getParent();
           parent instanceof View;
           parent = parent.getParent()) {
      }
    }
  }

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a library filter's index check and WorkManager's traced-future helper)
  /*
  public static final boolean isIndexAllowed(Hx filter, int key, int size) {
    Intrinsics.checkNotNullParameter(filter, "<this>");

    if (key > size && filter.l) {
      return false;
    } else if (filter.k && (filter.m == null || !filter.m.contains(key))) {
      return true;
    }

    return false;
  }

  public static final fE createTracedFuture(fE tracer,
                                            String label, f6 executor, Function0 block) {
    Intrinsics.checkNotNullParameter(tracer, "tracer");
    Intrinsics.checkNotNullParameter(label, "label");
    Intrinsics.checkNotNullParameter(executor, "executor");

    Ln0 traceContext = new Ln0(0);
    Dj listenableFuture = kw0.v(new Jp(executor, tracer, label, block, traceContext));
    return new fE(traceContext, listenableFuture);
  }
  */

  public static final void showErrorDialog(Fragment fragment) {
    Intrinsics.checkNotNullParameter(fragment, "<this>");
    ConfirmDialog dialog = new ConfirmDialog();
    Context activity = fragment.getActivity();
    if (activity == null) {
      return;
    }

    dialog.title = activity.getResources().getString(R.string.by);
    dialog.message = activity.getResources().getString(R.string.bx);
    dialog.setCancelable(false);
    dialog.iconRes = R.drawable.sj;
    dialog.layoutType = 0;
    dialog.closable = false;
    String positiveText = activity.getResources().getString(R.string.wy);
    CacheConfig positiveAction = new CacheConfig(27);
    dialog.positiveText = positiveText;
    dialog.positiveListener = positiveAction;
    androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
    dialog.show(childFragmentManager);
  }

  public static final void showWarningDialog(Fragment fragment) {
    Intrinsics.checkNotNullParameter(fragment, "<this>");
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.message = fragment.getResources().getString(R.string.a1x);
    dialog.layoutType = 1;
    dialog.iconRes = R.drawable.sj;
    dialog.setCancelable(false);
    dialog.closable = false;
    String positiveText = fragment.getResources().getString(R.string.wy);
    CacheConfig positiveAction = new CacheConfig(27);
    dialog.positiveText = positiveText;
    dialog.positiveListener = positiveAction;

    androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
    dialog.show(childFragmentManager);
  }

  public static final void showAllStickers() {
    ArrayList itemsList = EditorManager.getInstance().stickerItems;
    Intrinsics.checkNotNullExpressionValue(itemsList, "getStickerItems(...)");
    int size = itemsList.size();
    int index = 0;

    while (index < size) {
      EditItem item = (EditItem) itemsList.get(index);
      index++;
      item.hidden = false;
    }

  }

  public static final void hideAllStickers() {
    ArrayList itemsList = EditorManager.getInstance().stickerItems;
    Intrinsics.checkNotNullExpressionValue(itemsList, "getStickerItems(...)");
    int size = itemsList.size();
    int index = 0;

    while (index < size) {
      EditItem item = (EditItem) itemsList.get(index);
      index++;
      item.hidden = true;
    }

  }

  /** The same as {@link #closeWithSuppressed} (kotlin.io.closeFinally): closes, keeping a close error as suppressed. */
  public static final void closeFinally(Closeable closeable, Throwable cause) {
    closeWithSuppressed(closeable, cause);
  }

  public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
    try {
      if (closeable != null) {
        if (cause == null) {
          closeable.close();
        } else {
          // otherwise, we should close the resource
          try {
            closeable.close();
          } catch (Throwable closeError) {
            kotlin.ExceptionsKt.addSuppressed(cause, closeError);
          }
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static ArrayList parseJsonRanges(String jsonString) {
    try {
      if (jsonString != null && !kotlin.text.StringsKt.isBlank(jsonString)) {
        JSONObject jsonObject = new JSONObject(jsonString);
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
          ArrayList ranges = new ArrayList<>();
          JSONArray itemsArray = jsonObject.optJSONArray(keys.next());
          if (itemsArray == null) {
            continue;
          }

          int n = itemsArray.length();
          for (int i = 0; i < n; ++i) {
            JSONObject jsonObj = itemsArray.optJSONObject(i);
            if (jsonObj != null) {
              String parameterName = jsonObj.optString(Strings.decode("", ""));
              if (kotlin.text.StringsKt.equals(parameterName, Strings.decode("", ""), true)) {
                String parameterKey = jsonObj.optString(Strings.decode("", ""), "");
                String parameterValue = jsonObj.optString(Strings.decode("", ""), "");
                float minFloat = (float) jsonObj.optDouble(Strings.decode("", ""), Double.NaN);
                float maxFloat = (float) jsonObj.optDouble(Strings.decode("", ""), Double.NaN);
                // finite bounds only
                if (Math.abs(minFloat) <= Float.MAX_VALUE && Math.abs(maxFloat) <= Float.MAX_VALUE && !(maxFloat <= minFloat)) {
                  float value = kotlin.ranges.RangesKt.coerceIn(
                          (float) jsonObj.optDouble(Strings.decode("", ""), minFloat), minFloat, maxFloat);
                  Intrinsics.checkNotNull(parameterValue);
                  Intrinsics.checkNotNull(parameterKey);

                  ParamInfo paramInfo = new ParamInfo(0, parameterValue, parameterKey, minFloat, maxFloat, value, value);
                  ranges.add(paramInfo);
                }
              }
            }
          }
          return ranges;
        }
        return new ArrayList<>();
      }
      return new ArrayList<>();
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (WorkManager WorkManagerImpl creation, privacy-sandbox Topics response conversion, kotlin.time DurationUnit conversion)
  /*
  public static final A51 createWorkManagerImpl(Context context, Up configuration) {
    Intrinsics.checkNotNullParameter(context, "context");
    ExecutorService muSerialTaskExecutor = configuration.c;
    rR0 workTaskExecutor = new rR0(muSerialTaskExecutor);
    Context applicationContext = context.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
    f6 serialTaskExecutor = (f6) workTaskExecutor.b;
    Intrinsics.checkNotNullExpressionValue(serialTaskExecutor, "workTaskExecutor.serialTaskExecutor");
    boolean useTestDatabase = context.getResources().getBoolean(R.bool.i);
    sL0 clock = configuration.d;
    Intrinsics.checkNotNullParameter(clock, "clock");
    ZC0 databaseBuilder;
    if (useTestDatabase) {
      databaseBuilder = new ZC0(applicationContext, WorkDatabase.class, null);
      databaseBuilder.i = true;
    } else {
      databaseBuilder = xN0.m(applicationContext, WorkDatabase.class, "androidx.work.workdb");
      databaseBuilder.h = new A50(applicationContext);
    }

    databaseBuilder.f = serialTaskExecutor;
    nm cleanupCallback = new nm(clock);
    databaseBuilder.d.add(cleanupCallback);
    databaseBuilder.a(km0.h);
    databaseBuilder.a(new vB0(applicationContext, 2, 3));
    databaseBuilder.a(km0.i);
    databaseBuilder.a(km0.j);
    databaseBuilder.a(new vB0(applicationContext, 5, 6));
    databaseBuilder.a(km0.k);
    databaseBuilder.a(km0.l);
    databaseBuilder.a(km0.m);
    databaseBuilder.a(new vB0(applicationContext));
    databaseBuilder.a(new vB0(applicationContext, 10, 11));
    databaseBuilder.a(km0.d);
    databaseBuilder.a(km0.e);
    databaseBuilder.a(km0.f);
    databaseBuilder.a(km0.g);
    databaseBuilder.a(new vB0(applicationContext, 21, 22));
    databaseBuilder.p = false;
    databaseBuilder.q = true;
    WorkDatabase workDatabase = (WorkDatabase) databaseBuilder.b();
    Context applicationContext2 = context.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
    Gn trackers = new Gn(applicationContext2, workTaskExecutor);
    Vw0 processor = new Vw0(context.getApplicationContext(), configuration, workTaskExecutor, workDatabase);
    tR0 systemJobScheduler = new tR0(context, workDatabase, configuration);
    Ks0.a(context, SystemJobService.class, true);
    pg0.e().a(aH0.a, "Created SystemJobScheduler and enabled SystemJobService");

    List schedulers = yn.x0(new PG0[]{systemJobScheduler,
            new H00(context, configuration, trackers, processor, new TC0(processor, workTaskExecutor), workTaskExecutor)});
    return new A51(context.getApplicationContext(), configuration, workTaskExecutor, workDatabase, schedulers, processor, trackers);
  }

  public static MZ convertTopicsResponse(GetTopicsResponse topicsResponse) {
    Intrinsics.checkNotNullParameter(topicsResponse, "response");
    ArrayList topics = new ArrayList<>();

    for (Topic topic : topicsResponse.getTopics()) {
      long taxonomyVersion = topic.getTaxonomyVersion();
      long modelVersion = topic.getModelVersion();
      int topicId = topic.getTopicId();
      topics.add(new IU0(taxonomyVersion, modelVersion, topicId));
    }

    ArrayList encryptTopics = new ArrayList<>();

      for (EncryptedTopic topic : topicsResponse.getEncryptedTopics()) {
        byte[] encryptedTopic = topic.getEncryptedTopic();
        Intrinsics.checkNotNullExpressionValue(encryptedTopic, "encryptedTopic.encryptedTopic");
        String keyIdentifier = topic.getKeyIdentifier();
        Intrinsics.checkNotNullExpressionValue(keyIdentifier, "encryptedTopic.keyIdentifier");
        byte[] encapsulatedKey = topic.getEncapsulatedKey();
        Intrinsics.checkNotNullExpressionValue(encapsulatedKey, "encryptedTopic.encapsulatedKey");
        encryptTopics.add(new mL(keyIdentifier, encryptedTopic, encapsulatedKey));
      }
    return new MZ(topics, encryptTopics);
  }

  public static final double convertDurationUnit(double value, FD sourceUnit, FD targetUnit) {
    Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
    TimeUnit target = targetUnit.a;
    TimeUnit source = sourceUnit.a;
    long factor = target.convert(1L, source);
    if (factor > 0L) {
      return value * factor;
    }
    return value / source.convert(1L, target);
  }

  public static final long convertDurationUnit(long value, FD sourceUnit, FD targetUnit) {
    Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
    Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
    return targetUnit.a.convert(value, sourceUnit.a);
  }
  */

  public static final int dpToPx(float dp) {
    Resources system = Resources.getSystem();
    Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
    return (int)(dp * system.getDisplayMetrics().density + 0.5F);
  }

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Room MigrationContainer path search and constraintlayout CurveFit.get)
  /*
  public static final List collectRangeValues(tw table, int start, int end) {
    Intrinsics.checkNotNullParameter(table, "<this>");
    if (start == end) {
      return WK.a;
    }
    boolean ascending = end > start;
    ArrayList result = new ArrayList<>();
    while (ascending ? start < end : start > end) {
      LinkedHashMap entries = table.a;
      Ns0 pair;
      if (ascending) {
        TreeMap map = (TreeMap) entries.get(start);
        if (map != null) {
          NavigableSet keys = map.descendingKeySet();
          pair = new Ns0(map, keys);
        } else {
          pair = null;
        }
      } else {
        TreeMap map = (TreeMap) entries.get(start);
        if (map != null) {
          Set keys = map.keySet();
          pair = new Ns0(map, keys);
        } else {
          pair = null;
        }
      }
      if (pair == null) {
        return null;
      }
      Map values = (Map) pair.a;
      Iterator iterator = ((Iterable) pair.b).iterator();
      boolean found = false;
      while (iterator.hasNext()) {
        int key = ((Number) iterator.next()).intValue();
        if (ascending ? start + 1 > key || key > end : end > key || key >= start) {
          continue;
        }
        Object value = values.get(key);
        Intrinsics.checkNotNull(value);
        result.add(value);
        found = true;
        start = key;
        break;
      }
      if (!found) {
        return null;
      }
    }
    return result;
  }

  public static CurveInterpolator createInterpolator(
          int mode, double[] anchors, double[][] values) {
    // A single anchor always uses mode 2.
    if (anchors.length == 1) {
      mode = 2;
    }

    // Depending on the mode, return an instance of one of the implementations.
    switch (mode) {
      case 0:
        return new zm0(anchors, values);
      default:
      case 1:
        re0 spline = new re0();
        spline.j = new double[values[0].length];
        spline.h = anchors;
        spline.i = values;

        int dim = values[0].length;
        if (dim > 2) {
          double x0 = 0.0;
          for (int idx = 0; idx < anchors.length; idx++) {
            double x = values[idx][0];
            if (idx > 0) {
              Math.hypot(x - x0, x - x0);
            }
            x0 = x;
          }
        }

        return spline;
      case 2:
        qu monotone;
        double x0 = anchors[0];
        double[] y0 = values[0];
        monotone = new qu();

        monotone.h = x0;
        monotone.i = y0;
        return monotone;
    }
  }
  */

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (material MaterialColors.getColor(View, attr))
  /**
   * Returns the color associated with the theme attribute {@code attr}.
   *
   * @param attr A theme attribute in the form R.attr.name.
   */
  /*
  public static int getThemeColor(int attr, View view) {
    Context context = view.getContext();
    TypedValue value = fo.T(view.getContext(), attr, view.getClass().getCanonicalName());
    return value.resourceId != 0 ? Or.getColor(context, value.resourceId) : value.data;
  }
  */

  public static ArrayList findTextViewsWithText(MaterialToolbar toolbar, CharSequence text) {
    ArrayList textViews = new ArrayList<>();
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if (child instanceof TextView) {
        TextView textView = (TextView) child;
        if (TextUtils.equals(textView.getText(), text)) {
          textViews.add(textView);
        }
      }
    }
    return textViews;
  }

  public static final String formatDuration(long value, String text) {
    Pattern pattern = Pattern.compile(Strings.decode("", ""));
    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
    String cleaned = pattern.matcher(text).replaceAll("");
    Intrinsics.checkNotNullExpressionValue(cleaned, "replaceAll(...)");
    Object[] args = new Object[1];
    String format = Strings.decode("", "");
    Locale locale = Locale.ENGLISH;
    args[0] = value / 1E06F / 365.0F * 7;
    return cleaned + String.format(locale, format, Arrays.copyOf(args, 1));
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
