/*
 * Packs up to three objects, a boolean and a kind number so that one Runnable can carry several
 * unrelated deferred jobs. run switches on taskType, casts the fields back to the types that kind
 * expects and performs the job. Kind 0 attaches media metrics to a player session, kind 1 sends a
 * two-item message over a channel, kind 2 writes an event to disk storage, and kind 3 hands off to
 * ReportHandler. Any other kind calls into the ad library.
 */
package unnamed;
import kotlin.Lazy;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackSession;
import android.util.Log;

public final class DispatchRunnable2 implements Runnable {
   public final int taskType;
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;
   public final boolean flag;

   public DispatchRunnable2(Object primary, Object secondary, Object tertiary, boolean flag, int taskType) {
      this.taskType = taskType;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.flag = flag;
   }

   /**
    * Always builds kind 1 and fills the same fields as the other constructors; only the argument
    * order differs.
    */
   public DispatchRunnable2(CacheStore cacheStore, String typeArg, boolean flag, Supplier callback) {
      this.taskType = 1;
      this.primary = cacheStore;
      this.secondary = typeArg;
      this.flag = flag;
      this.tertiary = callback;
   }

   /**
    * Sets the same fields as the first constructor but takes the flag before the objects.
    */
   public DispatchRunnable2(Object primary, boolean flag, Object secondary, Object tertiary, int taskType) {
      this.taskType = taskType;
      this.primary = primary;
      this.flag = flag;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   @Override
   public final void run() {
      PlaybackMetrics metrics = null;
      switch(this.taskType) {
      case 0: {
         Context context = (Context)this.primary;
         boolean registerListener = this.flag;
         PlayerImpl player = (PlayerImpl)this.secondary;
         LogSessionWrapper wrapper = (LogSessionWrapper)this.tertiary;
         // getSystemService returns null when the metrics service is absent. metrics then stays
         // null and the job only logs a warning.
         MediaMetricsManager manager = (MediaMetricsManager)context.getSystemService("media_metrics");
         if (manager != null) {
            PlaybackSession session = manager.createPlaybackSession();
            metrics = new PlaybackMetrics(context, session);
         }

         if (metrics == null) {
            Logger3.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
         } else {
            // The flag decides whether the new metrics object is also added to the player's state
            // listeners.
            if (registerListener) {
               player.getClass();
               PlayerState state = player.state;
               state.getClass();
               state.listeners.add(metrics);
            }

            LogSessionId sessionId = metrics.playbackSession.getSessionId();
            // Locking the wrapper makes the check of the old session id and the write of the new
            // one a single step, so concurrent jobs can't both install a session.
            synchronized(wrapper) {
               TaggedDelegate holder = wrapper.sessionHolder;
               holder.getClass();
               LogSessionId current = (LogSessionId)holder.target;
               LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
               // Fails if the holder already has a session id other than the none value, so each
               // wrapper's session is set only once.
               ListUtils.checkState(SessionIdUtils.isNone(current));
               holder.target = sessionId;
            }
         }

         return;
      }
      case 1: {
         CacheStore store = (CacheStore)this.primary;
         Preconditions3.checkNotNullParameter(store, "this$0");
         // args ends up as [typeArg, flag] and is sent as a two-item list.
         Object[] args = new Object[2];
         Preconditions3.checkNotNullParameter(args[0] = (String)this.secondary, "$typeArg");
         Supplier callback = (Supplier)this.tertiary;
         String channelName = StringDecoder.decode("", "");
         Lazy lazyValue = CacheStore.lazyInstance;
         MessageCodec codec = TextLayoutCache.create();
         AppConfig messenger = store.appConfig;
         BasicMessageChannel channel = new BasicMessageChannel(messenger, channelName, codec, null, 3);
         args[1] = this.flag;
         // The channel's reply is passed to the callback through a kind-1 CallbackAction.
         channel.send(Lists2.asList(args), new CallbackAction(1, callback));
         return;
      }
      case 2: {
         ComponentSet components = (ComponentSet)this.primary;
         components.getClass();
         // Level 3 is debug, so the message is written only when debug logging is enabled for this
         // tag.
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", (Throwable)null);
         }

         String sessionId = ((EventMetadata)this.tertiary).sessionId;
         ((EventStore)components.backing).persist((Event)this.secondary, sessionId, this.flag);
         return;
      }
      case 3:
         ReportHandler.handle((ReportHandler)this.primary, (ReportRecord)this.secondary, (String)this.tertiary, this.flag);
         return;
      // Every taskType other than 0 to 3 lands here, so the fields must then hold the ad library's
      // types or the casts throw.
      default: {
         com.inmobi.media.a9 loader = (com.inmobi.media.a9)this.secondary;
         com.inmobi.media.l9 listener = (com.inmobi.media.l9)this.tertiary;
         com.inmobi.media.a9.a((com.inmobi.media.c9)this.primary, this.flag, loader, listener);
      }
      }

   }
}
