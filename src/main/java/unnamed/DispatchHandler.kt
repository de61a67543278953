/*
 * Routes Android Handler messages to one of several receivers, picked by the kind number fixed at
 * construction, with target holding the receiver that each branch casts to its own type. Kind 2
 * treats target as a ResourceRepository. Most of its message codes become a notifyListeners call
 * carrying a channel number and a true or false flag, a few also start background work, and code
 * 209 checks a JSON object of remote versions to decide which content groups to download again.
 * Kinds 4 and 5 hand file lists to a FileExplorerActivity or an ExternalFilesFragment and stop
 * their refresh spinners, and kind 6 starts a LoadTask thread. Every branch runs on the looper the
 * handler was built with, so the view updates in kinds 4 and 5 are only valid when that looper
 * belongs to the main thread.
 */
package unnamed

import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import photoeditor.ai.photo.editor.photoeditorpro.activity.FileExplorerActivity

/**
 * One handler class serves unrelated receivers, so a caller must pair each target with the
 * matching kind, because handleMessage casts target to the type that kind expects and a mismatch
 * throws ClassCastException on the looper thread.
 */
class DispatchHandler : Handler {
  /**
   * Chooses the branch in handleMessage. It is set once in a constructor and never changes, so one
   * instance always dispatches the same way.
   */
  val kind: Int
  /**
   * The receiver the chosen branch works on, typed Any because its real type depends on kind (a
   * ResourceRepository for kind 2, a FileExplorerActivity for kinds 4 and 6, an
   * ExternalFilesFragment for kind 5).
   */
  val target: Any

  /**
   * Uses the no-argument Handler constructor, which binds to the calling thread's looper, so it
   * has to be called on a thread that already has a Looper or the base constructor throws.
   */
  constructor(target: Any, kind: Int) : super() {
    this.kind = kind
    this.target = target
  }

  /**
   * Binds to an explicit looper, so the thread that runs handleMessage is the caller's choice and
   * not tied to whichever thread builds the handler.
   */
  constructor(target: Any, looper: Looper, kind: Int) : super(looper) {
    this.kind = kind
    this.target = target
  }

  /**
   * Always binds to the main looper and fixes kind at 7, keeping the given coroutine context as
   * target. No kind argument is taken here.
   */
  constructor(backgroundDispatcher: CoroutineContext) : super(Looper.getMainLooper()) {
    kind = 7
    target = backgroundDispatcher
  }

  /**
   * Handles kind 2 with the target cast to ResourceRepository. Most codes come in pairs two apart:
   * the lower one sends a channel with true and the higher one sends the same channel with false.
   * For example, 17 sends (2, true) and 19 sends (2, false).
   */
  @Suppress("UNCHECKED_CAST")
  private fun handlePlaybackMessage(message: Message) {
    java.util.ArrayList<Any>(1024)
    val rr = target as ResourceRepository
    // The code is widened to Long before matching, which does not change its value. Any code not
    // listed here, for example 2, 21 or 100, matches no branch and the message is dropped without
    // error.
    when (message.what.toLong()) {
      1L -> {
        // Code 1 asks the repository for its store and hands that store a BillingQueryRunnable
        // with mode 0 to run, so the query runs on whatever the store's submit uses, not on this
        // handler's thread.
        val store = ResourceRepository.getStore(rr)
        store.submit(BillingQueryRunnable(store, 0))
      }
      17L -> ResourceRepository.notifyListeners(rr, 2, true)
      18L -> {
        // A null obj leaves enabledPacks as it was. A non-null obj replaces the whole set instead
        // of merging into it, and an obj that is not a Collection throws ClassCastException here.
        if (message.obj != null) {
          rr.enabledPacks.clear()
          rr.enabledPacks.addAll(message.obj as Collection<Any?>)
        }
        // Returns at once because there is nothing to notify for this code, unlike the listener
        // branches around it.
        return
      }
      19L -> ResourceRepository.notifyListeners(rr, 2, false)
      20L -> ResourceRepository.notifyListeners(rr, 14, true)
      22L -> ResourceRepository.notifyListeners(rr, 14, false)
      23L -> ResourceRepository.notifyListeners(rr, 25, true)
      25L -> ResourceRepository.notifyListeners(rr, 25, false)
      26L -> ResourceRepository.notifyListeners(rr, 26, true)
      28L -> ResourceRepository.notifyListeners(rr, 26, false)
      29L -> ResourceRepository.notifyListeners(rr, 15, true)
      31L -> ResourceRepository.notifyListeners(rr, 15, false)
      33L -> ResourceRepository.notifyListeners(rr, 8, true)
      35L -> ResourceRepository.notifyListeners(rr, 8, false)
      39L -> ResourceRepository.notifyListeners(rr, 28, true)
      41L -> ResourceRepository.notifyListeners(rr, 28, false)
      42L -> ResourceRepository.notifyListeners(rr, 11, true)
      44L -> ResourceRepository.notifyListeners(rr, 11, false)
      45L -> ResourceRepository.notifyListeners(rr, 16, true)
      47L -> ResourceRepository.notifyListeners(rr, 16, false)
      49L -> ResourceRepository.notifyListeners(rr, 6, true)
      51L -> ResourceRepository.notifyListeners(rr, 6, false)
      52L -> {
        // Listeners hear channel 17 as started first. The fetch is queued on TaskExecutor.executor
        // only if ConfigurationUtils reports a network. Without a network the started notice still
        // goes out, but no RepositoryRunnable runs for this request.
        ResourceRepository.notifyListeners(rr, 17, true)
        if (ConfigurationUtils.isNetworkAvailable(ResourceRepository.getContext())) {
          TaskExecutor.executor.execute(RepositoryRunnable(rr, 1))
          return
        }
      }
      54L -> ResourceRepository.notifyListeners(rr, 17, false)
      55L -> ResourceRepository.notifyListeners(rr, 27, true)
      57L -> ResourceRepository.notifyListeners(rr, 27, false)
      58L -> ResourceRepository.notifyListeners(rr, 18, true)
      60L -> ResourceRepository.notifyListeners(rr, 18, false)
      65L -> ResourceRepository.notifyListeners(rr, 5, true)
      67L -> ResourceRepository.notifyListeners(rr, 5, false)
      // Works the same way as code 52, but it notifies channel 3 and queues RepositoryRunnable
      // with mode 0 instead of 1. The return inside only ends the method, which would end after
      // the when anyway.
      81L -> {
        ResourceRepository.notifyListeners(rr, 3, true)
        if (ConfigurationUtils.isNetworkAvailable(ResourceRepository.getContext())) {
          TaskExecutor.executor.execute(RepositoryRunnable(rr, 0))
          return
        }
      }
      83L -> ResourceRepository.notifyListeners(rr, 3, false)
      97L -> ResourceRepository.notifyListeners(rr, 7, true)
      99L -> ResourceRepository.notifyListeners(rr, 7, false)
      113L -> ResourceRepository.notifyListeners(rr, 4, true)
      115L -> ResourceRepository.notifyListeners(rr, 4, false)
      116L -> ResourceRepository.notifyListeners(rr, 12, true)
      118L -> ResourceRepository.notifyListeners(rr, 12, false)
      // Codes 119, 121, 123, 124, 150 and 240, and 262 to 266, only ever send true for their
      // channel. No code here sends the matching false for channels 31, 32, 35, 36, 23, -1, 37,
      // 38, 40 or 41.
      119L -> ResourceRepository.notifyListeners(rr, 31, true)
      121L -> ResourceRepository.notifyListeners(rr, 32, true)
      123L -> ResourceRepository.notifyListeners(rr, 35, true)
      124L -> ResourceRepository.notifyListeners(rr, 36, true)
      129L -> ResourceRepository.notifyListeners(rr, 9, true)
      131L -> ResourceRepository.notifyListeners(rr, 9, false)
      145L -> ResourceRepository.notifyListeners(rr, 10, true)
      147L -> ResourceRepository.notifyListeners(rr, 10, false)
      150L -> ResourceRepository.notifyListeners(rr, 23, true)
      161L -> ResourceRepository.notifyListeners(rr, 21, true)
      162L -> ResourceRepository.notifyListeners(rr, 21, false)
      209L -> {
        val cur = message.obj
        // Only a JSONObject payload is examined. Any other obj, including null, skips the version
        // checks and the branch returns at the end of the case.
        if (cur is JSONObject) {
          val jsonObject = cur
          // The 38 groups are ResourceRepository's 38 static one-repository refreshers, in the order they are declared there.
          // Each group is refreshed when forced, when nothing is stored yet, or when the remote
          // version is supported by this app version and newer than the stored one.
          try {
            // Each group reads its stored version from AppPrefs and compares it with the remote
            // version in the JSON. Because && binds tighter than ||, the test is forceRefresh, or
            // stored 0, or (remote not above this app's version code and remote above stored). For
            // example, stored 3 and remote 5 with app version 10 downloads, remote 12 with app
            // version 10 does not, and stored 5 with remote 5 does not.
            val key2 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            // optInt yields 0 when the key is absent. With a stored version above 0, the test 0 >
            // stored fails, so a missing remote version only leads to a download when forceRefresh
            // is set or nothing is stored yet.
            if (AppState.forceRefresh || key2 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key2) {
              // The download calls run one after another in this fixed order on this handler's
              // thread, and each runs only if its own test passes, so one group being current
              // never blocks the next.
              ResourceRepository.downloadPrimaryPack(rr)
            }
            val key3 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key3 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key3) {
              ResourceRepository.downloadSecondaryPack(rr)
            }
            val key4 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key4 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key4) {
              ResourceRepository.downloadTertiaryPack(rr)
            }
            val key5 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key5 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key5) {
              ResourceRepository.downloadQuaternaryPack(rr)
            }
            val key6 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key6 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key6) {
              ResourceRepository.downloadQuinaryPack(rr)
            }
            val key7 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            // This group orders its tests differently: forceRefresh, or (remote not above app
            // version and remote above stored), or stored 0. Its first optInt falls back to the
            // app version code when the key is absent, which makes that comparison true, but the
            // second optInt still yields 0. So with stored 4 and no remote key the inner part
            // fails and refreshState runs only if forced.
            if (AppState.forceRefresh || jsonObject.optInt(AppUtils.decode("", ""), ResourceRepository.getAppVersionCode(rr)) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key7 || key7 == 0) {
              ResourceRepository.refreshState(rr)
            }
            val key8 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key8 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key8) {
              // This group and every one after it goes back to the usual test order, so only the
              // refreshState group above differs in how it treats a missing key.
              ResourceRepository.downloadStickerConfig(rr)
            }
            val key9 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key9 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key9) {
              ResourceRepository.downloadFontConfig(rr)
            }
            val key10 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key10 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key10) {
              ResourceRepository.downloadFrameConfig(rr)
            }
            val key11 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key11 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key11) {
              ResourceRepository.downloadBackgroundConfig(rr)
            }
            val key12 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key12 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key12) {
              ResourceRepository.downloadFilterConfig(rr)
            }
            val key13 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key13 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key13) {
              ResourceRepository.downloadEffectConfig(rr)
            }
            val key14 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key14 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key14) {
              ResourceRepository.downloadTemplateConfig(rr)
            }
            val key15 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key15 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key15) {
              ResourceRepository.downloadBrushConfig(rr)
            }
            val key16 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key16 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key16) {
              ResourceRepository.downloadTextureConfig(rr)
            }
            val key17 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key17 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key17) {
              ResourceRepository.downloadAiStyleConfig(rr)
            }
            val key18 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key18 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key18) {
              ResourceRepository.downloadPatternConfig(rr)
            }
            val key19 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key19 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key19) {
              // reloadState is reached through the same version test as the downloads beside it,
              // so it runs only when its own stored and remote versions call for it, not on every
              // 209 message.
              ResourceRepository.reloadState(rr)
            }
            val key20 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key20 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key20) {
              ResourceRepository.downloadLayoutConfig(rr)
            }
            val key21 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key21 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key21) {
              ResourceRepository.downloadOverlayConfig(rr)
            }
            val key22 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key22 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key22) {
              ResourceRepository.downloadShapeConfig(rr)
            }
            val key23 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key23 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key23) {
              // The startDownload groups follow the same rule. Their order matters only because a
              // throw in any group ends the whole try block, as handled below.
              ResourceRepository.startDownloadI2(rr)
            }
            val key24 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key24 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key24) {
              ResourceRepository.startDownloadJ2(rr)
            }
            val key25 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key25 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key25) {
              ResourceRepository.startDownloadK2(rr)
            }
            val key26 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key26 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key26) {
              ResourceRepository.startDownloadL2(rr)
            }
            val key27 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key27 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key27) {
              ResourceRepository.startDownloadM2(rr)
            }
            val key28 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key28 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key28) {
              ResourceRepository.startDownloadQ2(rr)
            }
            val key29 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key29 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key29) {
              ResourceRepository.startDownloadP2(rr)
            }
            val key30 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key30 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key30) {
              ResourceRepository.startDownloadR(rr)
            }
            val key31 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key31 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key31) {
              ResourceRepository.startDownloadF(rr)
            }
            val key32 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key32 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key32) {
              ResourceRepository.startDownloadC(rr)
            }
            val key33 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key33 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key33) {
              ResourceRepository.startDownloadF2(rr)
            }
            val key34 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key34 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key34) {
              ResourceRepository.startDownloadQ(rr)
            }
            val key35 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key35 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key35) {
              ResourceRepository.startDownloadW(rr)
            }
            val key36 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key36 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key36) {
              ResourceRepository.startDownloadG2(rr)
            }
            val key37 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key37 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key37) {
              // The last three groups cover the primary download, the first list and the category
              // index. A throw in any group before them means these are skipped for this message.
              ResourceRepository.downloadPrimary(rr)
            }
            val key38 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key38 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key38) {
              ResourceRepository.downloadFirstList(rr)
            }
            val key39 = AppPrefs.getIntByKey(ResourceRepository.getContext(), AppUtils.decode("", ""))
            if (AppState.forceRefresh || key39 == 0 || jsonObject.optInt(AppUtils.decode("", "")) <= ResourceRepository.getAppVersionCode(rr)
                && jsonObject.optInt(AppUtils.decode("", "")) > key39) {
              ResourceRepository.downloadCategoryIndex(rr)
            }
          } catch (e12: Throwable) {
            // Any Throwable from a pref read, a JSON lookup or a download call ends the whole
            // pass. Groups after the failing one are not checked until another 209 message
            // arrives. The error is printed and sent to FeedbackUtils, and is not passed back to
            // the sender.
            e12.printStackTrace()
            FeedbackUtils.reportException(e12)
            return
          }
        }
        // Leaves the method after the 209 branch whether or not the payload was a JSONObject.
        return
      }
      // Code 240 sends channel -1 with true, a value outside the positive channel numbers used by
      // the other codes.
      240L -> ResourceRepository.notifyListeners(rr, -1, true)
      257L -> ResourceRepository.notifyListeners(rr, 29, true)
      258L -> ResourceRepository.notifyListeners(rr, 29, false)
      260L -> ResourceRepository.notifyListeners(rr, 30, true)
      261L -> ResourceRepository.notifyListeners(rr, 30, false)
      262L -> ResourceRepository.notifyListeners(rr, 37, true)
      263L -> ResourceRepository.notifyListeners(rr, 38, true)
      264L -> ResourceRepository.notifyListeners(rr, 39, true)
      265L -> ResourceRepository.notifyListeners(rr, 40, true)
      266L -> ResourceRepository.notifyListeners(rr, 41, true)
      // Code 267 sends channel 39 with false, which pairs it with 264. That pair is 3 apart, not
      // the usual gap of 2.
      267L -> ResourceRepository.notifyListeners(rr, 39, false)
    }
  }

  /**
   * Picks the behaviour from kind alone, not from msg.what. Only some branches look at what, and
   * each casts target to the type that its kind assumes.
   */
  @Suppress("UNCHECKED_CAST")
  override fun handleMessage(msg: Message) {
    when (kind) {
      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 0: ExoPlayer AsynchronousMediaCodecBufferEnqueuer)
      /*
      0 -> {
          val codecWrapper = target as CodecWrapper
          var lastArg: PendingBuffer? = null

          if (msg.what == 1) {
              val pendingBuffer = msg.obj as PendingBuffer
              lastArg = pendingBuffer

              try {
                codecWrapper.codec.queueInputBuffer(
                    pendingBuffer.index,
                    0,
                    pendingBuffer.size,
                    pendingBuffer.presentationTimeUs,
                    pendingBuffer.flags
                )
              } catch (exception: RuntimeException) {
                val error = codecWrapper.error
                // Keep only the first error reported
                while (!error.compareAndSet(null, exception) && error.get() == null) {
                }
              }
            } else if (msg.what == 2) {
                val pendingBuffer = msg.obj as PendingBuffer
                lastArg = pendingBuffer

                try {
                    synchronized(CodecWrapper.lock) {
                        codecWrapper.codec.queueSecureInputBuffer(
                            pendingBuffer.index,
                            0,
                            pendingBuffer.cryptoInfo,
                            pendingBuffer.presentationTimeUs,
                            pendingBuffer.flags
                        )
                    }
                } catch (exception: RuntimeException) {
                    val error = codecWrapper.error
                    while (!error.compareAndSet(null, exception) && error.get() == null) {
                    }
                }
            } else if (msg.what == 3) {
                codecWrapper.helper.signal()
            } else if (msg.what == 4) {
                try {
                    codecWrapper.codec.setParameters(msg.obj as Bundle)
                } catch (exception: RuntimeException) {
                    val error = codecWrapper.error
                    while (!error.compareAndSet(null, exception) && error.get() == null) {
                    }
                }
            } else {
                val error = codecWrapper.error
                val exception = IllegalStateException(msg.what.toString())
                while (!error.compareAndSet(null, exception) && error.get() == null) {
                }
            }
            // Return the buffer descriptor to the shared pool for reuse
            if (lastArg != null) {
                val pool = CodecWrapper.pool
                synchronized(pool) {
                    pool.add(lastArg)
                }
            }
      }
      */
      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 1: a state callback (two ints and a flag) of a library; nothing constructs kind 1)
      /*
      1 -> {
          super.handleMessage(msg)
          if (msg.what == 1) {
              val arg1 = msg.arg1
              val arg2 = msg.arg2
              val booleanValue = msg.obj as Boolean
              (target as StateListener).onStateChanged(arg1, arg2, booleanValue)
          }
      }
      */
      2 -> handlePlaybackMessage(msg)
      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 3: text callbacks of a library bridge; nothing constructs kind 3)
      /*
      3 -> {
          val host = target as CallbackHost
          when (msg.what) {
              225 -> host.callback.onMessageText(msg.obj as String)
              226 -> {
                  val s = msg.obj as String
                  host.callback.onIndexedText(msg.arg1, s)
              }
              227 -> host.callback.onTextUpdate(msg.obj as String)
              228 -> host.callback.onTextWithFlag(msg.obj as String?, msg.arg1 == 1)
          }
      }
      */
      4 -> {
          // Kind 4 expects msg.obj to be the file list a loader built elsewhere. The activity
          // check comes first so a closing screen is not updated.
          val activity = target as FileExplorerActivity
          // When the activity is finishing, the message is dropped whole, including the base
          // handleMessage call.
          if (!activity.isFinishing) {
              super.handleMessage(msg)
              val obj = msg.obj
              if (obj != null) {
                  // The list replaces selectedFiles by reference. The unchecked cast needs obj to
                  // be an ArrayList at runtime, and any other List type throws here.
                  activity.selectedFiles = obj as ArrayList<Any?>
                  val adapter = activity.adapter
                  // The adapter may still be null if the list arrives before it exists. Then only
                  // selectedFiles changes and the screen shows the new data on its next bind.
                  adapter?.notifyDataSetChanged()
                  val swipe: SwipeRefreshLayout? = activity.swipeRefreshLayout
                  // The spinner is stopped only when it is running, so a load that did not start
                  // from a pull-to-refresh leaves it untouched. A null obj skips this, and an
                  // active spinner keeps turning.
                  if (swipe != null && swipe.isRefreshing) {
                      swipe.setRefreshing(false)
                  }
              }
          }
      }
      // Kind 5 does the same job for ExternalFilesFragment. It returns before anything else if the
      // fragment is not attached, because then its views and host are not available.
      5 -> {
          var extFragment: ExternalFilesFragment = target as ExternalFilesFragment
          if (!extFragment.isAdded()) return
          super.handleMessage(msg)
          if (msg.obj != null) {
              // The files list is replaced even when the view is not ready, so the data is already
              // in place when the view is built later.
              extFragment.files = msg.obj as List<Any?>
              // viewReady gates only the toolbar subtitle and the adapter refresh, the two steps
              // that need existing views. The spinner check below runs either way.
              if (extFragment.viewReady) {
                  extFragment.toolbar.setSubtitle(extFragment.storagePath)
                  extFragment.adapter.notifyDataSetChanged()
              }
              var swipe30: SwipeRefreshLayout? = extFragment.refreshLayout
              // Only a running spinner is stopped, and only when a list arrived, matching kind 4.
              if (swipe30 != null && swipe30.isRefreshing) {
                  swipe30.setRefreshing(false)
              }
          }
      }
      // Kind 6 reacts only to what == 1. Any other code is ignored, and it never calls the base
      // handleMessage.
      6 -> {
          if (msg.what == 1) {
              val loader = target as FileExplorerActivity
              // Each matching message starts a new plain Thread running LoadTask with mode 1, so
              // the loading runs off this handler's looper. Two quick messages start two threads
              // and nothing merges them.
              Thread(LoadTask(loader, 1)).start()
          }
      }
      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 7: Firebase sessions SessionLifecycleClient)
      /*
      else -> {
          if (msg.what == 3) {
              val data: BaseBundle? = msg.data
              val string = data?.getString("SessionUpdateExtra") ?: ""
              Log.d("SessionLifecycleClient", "Session update received.")
              AppUtils.launchTask(CoroutineScope(target as CoroutineContext), null, null, SessionUpdateBlock(string, null), 3)
          } else {
              Log.w(
                  "SessionLifecycleClient",
                  "Received unexpected event from the SessionLifecycleService: " + msg
              )
              super.handleMessage(msg)
          }
      }
      */
    }
  }
}
