/*
 * Runs the application's startup. It first works out the current process name and goes on only
 * when that name equals the package name, so other processes just log. In the main process it
 * publishes static handles, reads stored startup values to choose which client task to connect,
 * then starts a Flutter engine by running the Dart bundle with the launch arguments plus a
 * signature value. The started engine is kept in FlutterEngineManager, method channels are bound
 * on its executor, and background tasks, activity lifecycle callbacks and a process-wide
 * foreground observer are registered. onTrimMemory passes memory pressure on to Glide.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.Trace
import android.text.TextUtils
import android.util.Log

import com.bumptech.glide.Glide
import com.mrlee.lifeok

import io.flutter.embedding.engine.FlutterJNI

import java.io.File
import java.util.Objects

import androidx.lifecycle.ProcessLifecycleOwner

import unnamed.FlutterEngine
import unnamed.AppCallback
import unnamed.AppHolder
import unnamed.AppForegroundObserver
import unnamed.AppLog
import unnamed.AppMonitor
import unnamed.VideoProxy
import unnamed.AppScopes
import unnamed.AppBackgroundTask
import unnamed.AppCallbacks
import unnamed.AppChannelHandler as ChannelCallHandler
import unnamed.ClientCallback
import unnamed.ClientTask
import unnamed.Strings as CommonUtils
import unnamed.ContextHolder
import unnamed.DefaultHandler
import unnamed.EngineBridge
import unnamed.EngineLifecycleCallbacks
import unnamed.MethodChannel
import unnamed.FirstRunSetup
import unnamed.FlutterEngineManager
import unnamed.FlutterLaunchArgs
import unnamed.FlutterLoader
import unnamed.CompositeHandler
import unnamed.LateStartupTask
import unnamed.LaunchRecord
import unnamed.LifecycleCallbacks
import unnamed.MonitorState
import unnamed.PrefsTask
import unnamed.PrimaryChannels
import unnamed.ProcessNameCache
import unnamed.RegistryListeners
import unnamed.SecondaryChannels
import unnamed.SharedManager
import unnamed.StartupPrefs
import unnamed.AppInitTask
import unnamed.TertiaryChannels
import unnamed.TraceNameFormatter
import unnamed.Tracing
import unnamed.ValueRegistry
import unnamed.WorkerThread
import unnamed.DartEntrypoint
import unnamed.FlutterInjector

class AiPhotoEditorApplication : lifeok(0) {
    @JvmField
    var appScope: VideoProxy? = null

    /**
     * These static handles are set only by onCreate in the main process. In any other process they
     * stay null or zero, so callers must allow for that.
     */
    companion object {
        @JvmField
        var instance: AiPhotoEditorApplication? = null

        @JvmField
        var appContext: Context? = null

        @JvmField
        var mainHandler: Handler? = null

        /**
         * Holds the Process.myTid() value captured in onCreate, which runs on the main thread, so
         * this identifies the main thread.
         */
        @JvmField
        var mainThreadId: Int = 0
    }

    /**
     * The process name decides everything that follows. Each lookup source returns null when its
     * result is empty or when it throws, so the next source is tried.
     */
    override fun onCreate() {
        super.onCreate()

        // Resolve the current process name, trying each source in turn, and cache it.
        var processName: String? = ProcessNameCache.processName
        if (processName == null) {
            val tag = ProcessNameCache.TAG
            // Application.getProcessName exists only from API 28, so older devices start at the
            // reflective lookup.
            if (Build.VERSION.SDK_INT >= 28) {
                processName = try {
                    val name = Application.getProcessName()
                    // An empty name is turned into null so that the fallback chain keeps going
                    // instead of accepting it.
                    if (name == null || name.isEmpty()) null else name
                } catch (e: Exception) {
                    AppLog.error(tag, CommonUtils.decrypt("", ""), e)
                    null
                }
            }
            if (processName == null) {
                processName = try {
                    // Invokes a static, no-argument method found by reflection. setAccessible
                    // allows a non-public method, and a result that is not a String becomes null
                    // through as?.
                    val declaredMethod = Class.forName(CommonUtils.decrypt("", ""))
                        .getDeclaredMethod(CommonUtils.decrypt("", ""))
                    declaredMethod.isAccessible = true
                    val name = declaredMethod.invoke(null) as? String
                    if (name == null || name.isEmpty()) null else name
                } catch (e: Exception) {
                    AppLog.error(tag, CommonUtils.decrypt("", ""), e)
                    null
                }
                if (processName == null) {
                    try {
                        // Scans the running processes for the entry whose pid matches this
                        // process. The first non-empty name wins and ends the loop, and a null
                        // process list leaves the name unresolved.
                        val myPid = Process.myPid()
                        val manager = getSystemService(CommonUtils.decrypt("", "")) as? ActivityManager
                        val runningAppProcesses = manager?.runningAppProcesses
                        if (runningAppProcesses != null) {
                            for (info in runningAppProcesses) {
                                if (info.pid == myPid) {
                                    val name = info.processName
                                    if (name != null && name.isNotEmpty()) {
                                        processName = name
                                        break
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        AppLog.error(tag, CommonUtils.decrypt("", ""), e)
                    }
                    if (processName == null) {
                        // As the last resort, reads the first line of a file whose path is built
                        // around this pid. use closes the reader even when reading throws.
                        processName = try {
                            val myPid = Process.myPid()
                            File(CommonUtils.decrypt("", "") + myPid + CommonUtils.decrypt("", ""))
                                .bufferedReader()
                                .use { reader ->
                                    val line = reader.readLine()
                                    if (line != null) {
                                        val name = line.trim { it <= ' ' }
                                        if (name.isNotEmpty()) name else null
                                    } else {
                                        null
                                    }
                                }
                        } catch (e: Exception) {
                            AppLog.error(tag, CommonUtils.decrypt("", ""), e)
                            null
                        }
                    }
                }
            }
            // Only a non-blank name is cached, so a failed resolution leaves the cache empty.
            if (processName != null && !processName.isBlank()) {
                ProcessNameCache.processName = processName
            }
        }

        // Initialise only in the main process.
        if (!TextUtils.isEmpty(processName) && processName == packageName) {
            // Reached only when the resolved name equals packageName. The static handles are
            // published before the rest of setup so that later steps can read them.
            instance = this
            appContext = getApplicationContext()
            // Without resources, assets or an application context nothing usable can start, so the
            // process kills itself instead of continuing.
            if (resources == null || assets == null || appContext == null) {
                Process.killProcess(Process.myPid())
            }
            // The callback is built here but registered with AppCallbacks only after the first-run
            // check has been computed.
            val callback = AppCallback(this, 8)
            // The null check and the assignment both happen under the SharedManager class lock, so
            // concurrent callers that take the same lock create only one instance.
            synchronized(SharedManager::class.java) {
                if (SharedManager.instance == null) {
                    SharedManager.instance = SharedManager(0)
                }
            }
            // A first run means a launch record with timestamp -1 or count 0. Any failure while
            // reading the record counts as not a first run, so FirstRunSetup is skipped instead of
            // crashing startup.
            val firstRun: Boolean = try {
                LaunchRecord.getInstance().getRecord().timestamp == -1L ||
                    LaunchRecord.getInstance().getRecord().count == 0
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
            AppCallbacks.register(callback)
            if (firstRun) {
                FirstRunSetup.run(this)
            }
            // The Handler is bound to the main looper, so anything posted through mainHandler runs
            // on the UI thread.
            mainHandler = Handler(Looper.getMainLooper())
            mainThreadId = Process.myTid()
            ContextHolder.context = getApplicationContext()
            AppHolder.instance.application = this
            // Starts AppInitTask in the app scope before the Flutter engine is created.
            CommonUtils.launch(AppScopes.app, null, null, AppInitTask(this, null), 3)

            val args = FlutterLaunchArgs.args
            val engineCallback = FlutterLaunchArgs.callback
            FlutterEngineManager.application = this
            val engine = FlutterEngine(this)
            // Pairs the loader's Flutter assets directory with an entrypoint function name. The
            // cast requires the injector's loader to be this FlutterLoader type.
            val entrypoint = DartEntrypoint((FlutterInjector.instance().flutterLoader as FlutterLoader).flutterApplicationInfo.flutterAssetsDir as String, CommonUtils.decrypt("", ""))

            // Any exception in this preferences block is printed and swallowed, so the engine
            // still starts with whatever values were read.
            try {
                val application = getApplicationContext() as Application
                // -1 marks a missing code and "" marks a missing string. The branch below tests
                // exactly these defaults.
                StartupPrefs.savedCode = StartupPrefs.prefs(application).getInt(CommonUtils.decrypt("", ""), -1)
                StartupPrefs.savedFirst =
                    StartupPrefs.prefs(application).getString(CommonUtils.decrypt("", ""), "") ?: ""
                StartupPrefs.savedSecond =
                    StartupPrefs.prefs(application).getString(CommonUtils.decrypt("", ""), "") ?: ""
                // The two saved strings are put into ValueRegistry as a pair before
                // StartupPrefs.load runs.
                ValueRegistry.put(StartupPrefs.savedFirst, StartupPrefs.savedSecond)
                StartupPrefs.load(application)
                val savedCode = StartupPrefs.savedCode
                val pendingValue = StartupPrefs.pendingValue
                // ClientCallback is connected only when there is a stored code and a non-empty
                // first value. Otherwise ClientTask is connected, and first, when a pending value
                // exists, a saved string is forwarded and PrefsTask is started on a worker thread.
                if (savedCode != -1 && StartupPrefs.savedFirst.isNotEmpty()) {
                    val worker = StartupPrefs.worker.value
                    val client = CompositeHandler(application)
                    client.connect(ClientCallback(client, worker, pendingValue, application, 3))
                } else {
                    if (pendingValue.isNotEmpty()) {
                        try {
                            val saved =
                                StartupPrefs.prefs(application).getString(CommonUtils.decrypt("", ""), "") ?: ""
                            // An empty saved string is not forwarded. A failure here is printed
                            // and does not stop PrefsTask or the ClientTask connection.
                            if (saved.isNotEmpty()) {
                                FlutterEngineManager.setValue(application, CommonUtils.decrypt("", ""), saved)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        WorkerThread(PrefsTask(application, 2)).start()
                    }
                    val client = CompositeHandler(application)
                    client.connect(ClientTask(19, client, application))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            ValueRegistry.listener = RegistryListeners.DEFAULT
            // Copies the launch args, so appending the signature value leaves
            // FlutterLaunchArgs.args unchanged.
            val list = args.toMutableList()
            var signatureHash: String? = null
            try {
                // Only the first signature is used, turned into the decimal string of its
                // hashCode. A NameNotFoundException leaves signatureHash null.
                val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                if (signatures != null) {
                    val iterator = signatures.iterator()
                    if (iterator.hasNext()) {
                        signatureHash = iterator.next().hashCode().toString()
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // The last Dart argument is always present: it is either the signature value or a
            // fallback string.
            list.add(signatureHash ?: CommonUtils.decrypt("", ""))

            val dartExecutor = engine.dartExecutor
            // A second run is refused with only a warning. The running flag is set only after the
            // native call returns without throwing.
            if (dartExecutor.isApplicationRunning) {
                Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.")
            } else {
                // The trace section opened here is closed on both paths. The catch ends it before
                // rethrowing and attaches any failure from ending it as a suppressed exception,
                // and the normal path ends it after the flag is set.
                Tracing.beginSection(TraceNameFormatter.format(""))
                try {
                    Objects.toString(entrypoint)
                    (dartExecutor.flutterJNI as FlutterJNI).runBundleAndSnapshotFromLibrary(
                        entrypoint.pathToBundle,
                        entrypoint.dartEntrypointFunctionName,
                        null,
                        dartExecutor.assetManager as AssetManager,
                        list
                    )
                    dartExecutor.isApplicationRunning = true
                } catch (e: Throwable) {
                    try {
                        Trace.endSection()
                    } catch (e1: Throwable) {
                        e.addSuppressed(e1)
                    }
                    throw e
                }
                Trace.endSection()
            }

            // Engine, callback and bridge are stored only after the run attempt, so readers of
            // FlutterEngineManager.engine get an engine whose Dart code has already been started
            // or was already running.
            FlutterEngineManager.engine = engine
            FlutterEngineManager.callback = engineCallback
            val bridge = EngineBridge(dartExecutor)
            FlutterEngineManager.bridge = bridge
            // EngineLifecycleCallbacks receives the same bridge that is stored in
            // FlutterEngineManager, so activity events and other users share one instance.
            registerActivityLifecycleCallbacks(EngineLifecycleCallbacks(bridge))
            // Channels are registered on the stored engine's executor. If that engine is null, no
            // channel is bound.
            val messenger = FlutterEngineManager.engine?.dartExecutor
            if (messenger != null) {
                // Each channel gets its own ChannelCallHandler selected by the integer. Handlers 0
                // to 5 use the primary codec, 8 to 11 the secondary codec, and 6 and 7 the
                // tertiary codec.
                MethodChannel(messenger, CommonUtils.decrypt("", ""), PrimaryChannels.codec(), null, 3).setMethodCallHandler(ChannelCallHandler(0))
                MethodChannel(messenger, CommonUtils.decrypt("", ""), PrimaryChannels.codec(), null, 3).setMethodCallHandler(ChannelCallHandler(1))
                MethodChannel(messenger, CommonUtils.decrypt("", ""), PrimaryChannels.codec(), null, 3).setMethodCallHandler(ChannelCallHandler(2))
                MethodChannel(messenger, CommonUtils.decrypt("", ""), PrimaryChannels.codec(), null, 3).setMethodCallHandler(ChannelCallHandler(3))
                MethodChannel(messenger, CommonUtils.decrypt("", ""), PrimaryChannels.codec(), null, 3).setMethodCallHandler(ChannelCallHandler(4))
                MethodChannel(messenger, CommonUtils.decrypt("", ""), PrimaryChannels.codec(), null, 3).setMethodCallHandler(ChannelCallHandler(5))
                val secondaryCodec = SecondaryChannels.codec
                MethodChannel(messenger, CommonUtils.decrypt("", ""), secondaryCodec.value, null, 3).setMethodCallHandler(ChannelCallHandler(8))
                MethodChannel(messenger, CommonUtils.decrypt("", ""), secondaryCodec.value, null, 3).setMethodCallHandler(ChannelCallHandler(9))
                MethodChannel(messenger, CommonUtils.decrypt("", ""), secondaryCodec.value, null, 3).setMethodCallHandler(ChannelCallHandler(10))
                MethodChannel(messenger, CommonUtils.decrypt("", ""), secondaryCodec.value, null, 3).setMethodCallHandler(ChannelCallHandler(11))
                val tertiaryCodec = TertiaryChannels.codec
                MethodChannel(messenger, CommonUtils.decrypt("", ""), tertiaryCodec.value, null, 3).setMethodCallHandler(ChannelCallHandler(6))
                MethodChannel(messenger, CommonUtils.decrypt("", ""), tertiaryCodec.value, null, 3).setMethodCallHandler(ChannelCallHandler(7))
            }

            val scope = AppScopes.app
            // AppBackgroundTask is launched only after every channel handler above has been set.
            CommonUtils.launch(scope, null, null, AppBackgroundTask(this, null), 3)

            val monitorHandler = AppMonitor.handler
            // Monitor setup is skipped when application, state and handler are all already set.
            // Otherwise all three are set, an existing handler is kept, and DefaultHandler(20) is
            // used only when none exists.
            if (AppMonitor.application == null || AppMonitor.state == null || monitorHandler == null) {
                AppMonitor.application = this
                registerActivityLifecycleCallbacks(LifecycleCallbacks.getInstance())
                val state = MonitorState()
                AppMonitor.state = state
                // state.application is read back from AppMonitor.application, which was just set
                // to this.
                state.application = AppMonitor.application
                AppMonitor.handler = monitorHandler ?: DefaultHandler(20)
            }
            // LateStartupTask runs in the same scope as AppBackgroundTask and is launched after
            // monitor setup.
            CommonUtils.launch(scope, null, null, LateStartupTask(this, null), 3)

            // The observer is attached to the process-wide lifecycle, so it sees the whole app
            // moving between foreground and background, not single activities.
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver())

            // A second LifecycleCallbacks, separate from the shared getInstance one, is registered
            // last.
            registerActivityLifecycleCallbacks(LifecycleCallbacks(1))
        } else {
            // Other processes, and any process whose name could not be resolved, only log here and
            // skip every step above. A null name logs as otherProcessName=null.
            AppLog.debug("AiPhotoEditorApplication", "onCreate: otherProcessName=" + processName)
        }
    }

    /**
     * Passes the system trim level straight to Glide so its caches shrink under memory pressure.
     * super runs first.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }
}
