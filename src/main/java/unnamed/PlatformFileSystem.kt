package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import javax.net.ssl.SSLSocket
import org.json.JSONObject
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication
import photoeditor.ai.photo.editor.photoeditorpro.activity.ContentActivity

class PlatformFileSystem(@JvmField val kind: Int) : OverlayViewFactory /* , FileOperations, ContextKey, Supplier2, RetryPolicyFactory, WindowMetricsProvider, ExecutorProvider,
  SocketAdapterFactory, Provider, AppFileLocations, ScaleValueProvider: the library copies below */ {

  // library copy inlined by the shrinker, not compiled (Flutter deferred-component/accessibility channels, Crashlytics file store + settings parser): its types are not in the tree and no app class calls it
  /*
  constructor(messenger: ChannelMessenger, kind: Int) : this(kind) {
    when (kind) {
      29 -> {
        val handler = CallHandlerAdapter(this, 12)
        CallChannel(messenger, "flutter/deferredcomponent", CallCodec.INSTANCE, 6).setCallHandler(handler)
        EngineServices.getInstance()
        HashMap<Any, Any>()
      }
      else -> {
        val handler = MessageHandlerAdapter(this, 0)
        MessageChannel(messenger, "flutter/accessibility", ChannelCodec.INSTANCE, null, 3).setMessageHandler(handler)
      }
    }
  }

  override val thirdFile: File?
    get() = null

  override val firstFile: File?
    get() = null

  override val backupFile: File?
    get() = null

  override val tempFile: File?
    get() = null

  override val secondFile: File?
    get() = null

  override val fourthFile: File?
    get() = null

  override val cacheStore: AppExitInfo?
    get() = null

  override fun createPolicyFromJson(
    m: MediaPlatformHelper,
    json: JSONObject
  ): RetryPolicy {
    return createRetryPolicy(m)
  }
  */

  override fun toString(): String {
    return when (this.kind) {
      5 -> "FileSystem.SYSTEM"
      else -> super.toString()
    }
  }

  // library copy inlined by the shrinker, not compiled (OkHttp Conscrypt socket adapter factory, Flutter method-call reply): its types are not in the tree and no app class calls it
  /*
  override fun matchesSocket(socket: SSLSocket): Boolean {
    val className = socket.javaClass.name
    val str = "com.google.android.gms.org.conscrypt."
    return className.startsWith(str, false)
  }

  @Throws(NoSuchMethodException::class)
  override fun buildSocketAdapter(socket: SSLSocket): SslSocketAdapter {
    var cls: Class<*> = socket.javaClass
    val socketClass = cls
    // Walk up the hierarchy until the OpenSSL implementation class is found
    while (cls.simpleName != "OpenSSLSocketImpl") {
      cls = cls.superclass
        ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
    }
    return ReflectiveSocketAdapter(cls)
  }

  @Throws(IOException::class)
  override fun failRequest(call: MethodCall, result: ListenerHolder2) {
    result.complete(null)
  }
  */

  override fun createView(application: AiPhotoEditorApplication): View {
    val view = TextView(application)
    view.setId(android.R.id.message)
    view.setGravity(17)
    view.setTextColor(-285212673)
    val unitSp = 2
    view.setTextSize(0, TypedValue.applyDimension(unitSp, 14f, application.getResources().getDisplayMetrics()))
    val paddingDp = 24f
    val unitDip = 1
    val mRight = TypedValue.applyDimension(unitDip, paddingDp, application.getResources().getDisplayMetrics()).toInt()
    val mBottom = TypedValue.applyDimension(unitDip, 16f, application.getResources().getDisplayMetrics()).toInt()
    view.setPaddingRelative(mRight, mBottom, mRight, mBottom)

    val layoutParams = ViewGroup.LayoutParams(-2, -2)
    view.setLayoutParams(layoutParams)

    // Black at 70% opacity
    val backgroundColor = -1291845632
    val background = GradientDrawable()
    background.setColor(backgroundColor)
    val r = TypedValue.applyDimension(unitDip, 10f, application.getResources().getDisplayMetrics())
    background.setCornerRadius(r)
    view.setBackground(background)
    view.setZ(TypedValue.applyDimension(unitDip, 3f, application.getResources().getDisplayMetrics()))
    return view
  }

  // library copy inlined by the shrinker, not compiled (Firebase components executors, scale helper, androidx.window WindowMetricsCalculator): its types are not in the tree and no app class calls it
  /*
  override fun createExecutor(ve: Scope): Any {
    return when (this.kind) {
      6 -> {
        val r = ServiceKey(BackgroundQualifier::class.java, Executor::class.java)
        val e = ve.resolve(r)
        val executor = DatabaseFactory.wrap(e as Executor)
        executor
      }
      else -> {
        val r = ServiceKey(BlockingQualifier::class.java, Executor::class.java)
        val e = ve.resolve(r)
        val executor = DatabaseFactory.wrap(e as Executor)
        executor
      }
    }
  }

  override fun scaleValue(input: ScaleInput, factor: Float): Any {
    return ScaleHelper.scale(input, factor)
  }

  override fun createDensityContext(activity: Activity, densityCompatHelper: ScaleProvider): WindowMetrics2 {
    val i = Build.VERSION.SDK_INT
    val r: Rect
    val provider: WindowMetricsProvider
    if (i >= 30) {
      provider = WindowBoundsProvider.API30_PROVIDER
    } else {
      if (i >= 29) {
        provider = VARIANT_2
      } else {
        if (i >= 28) {
          provider = AppHolder.API28_PROVIDER
        } else {
          provider = ResourceOptions.LEGACY_PROVIDER
        }
      }
    }
    r = provider.getRealScreenBounds(activity)
    val bounds = WindowMetricsBounds(r)
    val s = densityCompatHelper.computeScale(activity)
    return WindowMetrics2(bounds, s)
  }
  */

  fun getRealScreenBounds(activity: Activity): Rect {
    val str = "window"
    val s = activity.getSystemService(str)
    val windowManager = s as WindowManager
    val display = windowManager.getDefaultDisplay()
    val point = Point()

    display.getRealSize(point)

    val rect = Rect(0, 0, point.x, point.y)
    return rect
  }

  // library copy inlined by the shrinker, not compiled (Firebase sessions process details): its types are not in the tree and no app class calls it
  /*
  fun getCurrentProcess(context: Context): ProcessDetails {
    val myPid = Process.myPid()
    val appProcesses = getAppProcesses(context)
    var current: ProcessDetails? = null
    for (process in appProcesses) {
      if (process.pid == myPid) {
        current = process
        break
      }
    }
    if (current == null) {
      val sdkInt = Build.VERSION.SDK_INT
      val processName = if (sdkInt > 33) {
        Process.myProcessName()
      } else if (sdkInt >= 28) {
        Application.getProcessName() ?: ""
      } else {
        ""
      }
      return createProcessInfo(processName, myPid)
    }
    return current
  }

  fun createProcessInfo(
    processName: String,
    pid: Int,
    importance: Int = 0,
    defaultProcess: Boolean = false
  ): ProcessDetails {
    val builder = ProcessDetailsBuilder()
    builder.processName = processName
    builder.pid = pid
    val flags = (builder.setFlags.toInt() or 1).toByte()
    builder.importance = importance
    builder.defaultProcess = defaultProcess
    builder.setFlags = ((flags.toInt() or 2).toByte().toInt() or 4).toByte()
    val detailsBuilder = builder.build()
    return detailsBuilder
  }
  */

  fun renameFile(from: File, to: File) {
    deleteFile(to)
    if (from.renameTo(to)) {
      return
    }
    throw IOException("failed to rename $from to $to")
  }

  fun deleteFile(file: File) {
    if (!file.delete() && file.exists()) {
      throw IOException("failed to delete $file")
    }
  }

  @Throws(IOException::class)
  fun deleteRecursively(directory: File) {
    val listFiles = directory.listFiles()
    if (listFiles == null) {
      throw IOException("not a readable directory: $directory")
    }
    for (file in listFiles) {
      if (file.isDirectory) {
        deleteRecursively(file)
      }
      if (!file.delete()) {
        throw IOException("failed to delete $file")
      }
    }
  }

  fun fileExists(file: File): Boolean {
    return file.exists()
  }

  companion object {

    @JvmField
    val VARIANT_1 = PlatformFileSystem(1)

    @JvmField
    val VARIANT_2 = PlatformFileSystem(2)

    @JvmField
    val VARIANT_3 = PlatformFileSystem(3)

    @JvmField
    val VARIANT_4 = PlatformFileSystem(4)

    @JvmField
    val VARIANT_5 = PlatformFileSystem(5)

    @JvmField
    val VARIANT_6 = PlatformFileSystem(6)

    @JvmField
    val VARIANT_7 = PlatformFileSystem(7)

    @JvmField
    val VARIANT_8 = PlatformFileSystem(8)

    @JvmField
    val VARIANT_8_ALT = PlatformFileSystem(8)

    @JvmField
    val VARIANT_9 = PlatformFileSystem(9)

    @JvmField
    val VARIANT_11 = PlatformFileSystem(11)

    @JvmField
    val VARIANT_12 = PlatformFileSystem(12)

    @JvmField
    val VARIANT_13 = PlatformFileSystem(13)

    @JvmField
    val VARIANT_14 = PlatformFileSystem(14)

  // library copy inlined by the shrinker, not compiled (Firebase sessions process list): its types are not in the tree and no app class calls it
  /*
    @JvmStatic
    fun getAppProcesses(context: Context): ArrayList<ProcessDetails> {
      val applicationInfo = context.applicationInfo
      val i = applicationInfo.uid
      val applicationInfo2 = context.applicationInfo
      val processName2 = applicationInfo2.processName
      val str = "activity"
      val s = context.getSystemService(str)
      val processInfos = if (s is ActivityManager) s else null
      val listOf = if (processInfos != null) processInfos.runningAppProcesses else null
      val runningAppProcesses = if (listOf != null) listOf else emptyList()
      val pair = ListHelper.toArrayList(runningAppProcesses)
      val arrayList = ArrayList<ActivityManager.RunningAppProcessInfo>()
      for (runningAppProcessInfo in pair) {
        if (runningAppProcessInfo.uid == i) {
          arrayList.add(runningAppProcessInfo)
        }
      }

      val arrayList2 = ArrayList<ProcessDetails>(CollectionHelper.collectionSizeOrDefault(arrayList, 10))
      for (runningAppProcessInfo in arrayList) {
        val builder = ProcessDetailsBuilder()
        val processName = runningAppProcessInfo.processName
        if (processName != null) {
          builder.processName = processName
          builder.pid = runningAppProcessInfo.pid
          val flags = (builder.setFlags.toInt() or 1).toByte()
          builder.importance = runningAppProcessInfo.importance
          builder.setFlags = (flags.toInt() or 2).toByte()
          builder.defaultProcess = processName == processName2
          builder.setFlags = (builder.setFlags.toInt() or 4).toByte()
          val detailsBuilder = builder.build()
          arrayList2.add(detailsBuilder)
        } else {
          throw NullPointerException("Null processName")
        }
      }

      return arrayList2
    }
  */

    @JvmStatic
    fun isEndToEndHeader(s: String?): Boolean {
      return !"Connection".equals(s, ignoreCase = true) &&
        !"Keep-Alive".equals(s, ignoreCase = true) &&
        !"Proxy-Authenticate".equals(s, ignoreCase = true) &&
        !"Proxy-Authorization".equals(s, ignoreCase = true) &&
        !"TE".equals(s, ignoreCase = true) &&
        !"Trailers".equals(s, ignoreCase = true) &&
        !"Transfer-Encoding".equals(s, ignoreCase = true) &&
        !"Upgrade".equals(s, ignoreCase = true)
    }

  // library copy inlined by the shrinker, not compiled (Firebase Crashlytics settings retry policy): its types are not in the tree and no app class calls it
  /*
    @JvmStatic
    fun createRetryPolicy(m: MediaPlatformHelper): RetryPolicy {
      val logger = Logger3(8, 5)
      val options = RetryOptions(true, false, false)
      // One hour from now
      val deadline = System.currentTimeMillis() + 3600000
      val retryPolicy = RetryPolicy(deadline, logger, options, 10.0, 1.2, 60)
      return retryPolicy
    }
  */

    /**
     * Opens the first of the remote feature items (RemoteConfigItem) with callback on the main thread, when there is
     * one and the photos may be read; onResult is told whether it was opened.
     */
    @JvmStatic
    suspend fun runIfAllowed(
      activity: HostActivity,
      items: CopyOnWriteArrayList<Any>,
      callback: Function1<Any?, Any?>?,
      onResult: Function1<Any?, Any?>?
    ) {
      val entries = items
      val allGranted = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        entries.isNotEmpty() && PermissionUtils.hasPermission(activity)
      }
      if (!allGranted) {
        if (onResult != null) {
          onResult.invoke(false)
        }
        return
      }
      kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        val first = entries.firstOrNull()
        if (first != null) {
          callback?.invoke(first)
        }
      }

      onResult?.invoke(true)
    }

  // library copy inlined by the shrinker, not compiled (OkHttp stripBody): its types are not in the tree and no app class calls it
  /*
    @JvmStatic
    fun resetSource(response: HttpResponse?): HttpResponse? {
      return if (response?.body != null) {
        val builder = response.toBuilder()
        builder.body = null
        builder.build()
      } else {
        response
      }
    }
  */

    @JvmStatic
    fun commitSettings(activity: ContentActivity) {
      if (!AppState.flagL) {
        return
      }
      val n = AppPrefs.getIntByKey(activity, Strings.concat("", ""))
      PrefHelper.putIntAndApply("", "", AppPrefs.getPreferences(activity).edit(), n)
    }
  }
}
