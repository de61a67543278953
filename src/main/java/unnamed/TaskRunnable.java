package unnamed;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.common.internal.Preconditions;
// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (InMobi SDK import of the default kind)
/*
import com.inmobi.ads.AdMetaInfo;
*/

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskRunnable implements Runnable {
   public final Object target;
   public final Object argument;
   public final int taskType;
   /** Made by the 4-argument constructor: the native ad icon download (AdViewUtils), not one of the kinds below. */
   public boolean iconTask;

   public TaskRunnable(int taskType, Object target, Object argument) {
      this.taskType = taskType;
      this.target = target;
      this.argument = argument;
   }

   /** Kind 20: downloads the native ad icon at {@code url} for {@code holder} (AdViewUtils). */
   public TaskRunnable(String url, android.content.Context context, PatternHolder holder, int taskType) {
      this.iconTask = true;
      this.taskType = taskType;
      this.target = holder;
      this.argument = url;
   }

   @Override
   public final void run() {
      if (this.iconTask) {
         // the native ad icon: downloaded here, shown in the holder's view on the main thread; hidden if it fails
         final PatternHolder holder = (PatternHolder) this.target;
         android.graphics.Bitmap bitmap = null;
         try (java.io.InputStream in = new java.net.URL((String) this.argument).openStream()) {
            bitmap = android.graphics.BitmapFactory.decodeStream(in);
         } catch (Exception e) {
            e.printStackTrace();
         }
         if (bitmap == null) {
            AdViewUtils.runOnMainThreadCallback(holder);
            return;
         }
         final android.graphics.Bitmap icon = bitmap;
         AdViewUtils.runOnUiThread(() -> {
            synchronized (holder.lock) {
               ((android.widget.ImageView) holder.view).setImageBitmap(icon);
            }
         });
         return;
      }
      switch(this.taskType) {
      // kinds 0-2 (store offer prices of the subscription page: RequestContext, plan/offer keys, a price ResultListener):
      // nothing in the tree builds these kinds and their types exist nowhere: kept as they were, not compiled
      /*
      case 0: {
         ArrayList products = (ArrayList)this.argument;
         RequestContext request = (RequestContext)this.target;
         request.getClass();
         if (!products.isEmpty()) {
            ArrayList pages = new ArrayList();
            int mode = DeviceCheck.getMode();
            boolean alternate = request.alternate;
            ApiResponse queue = request.queue;
            PageInfo page;
            ProductInfo2 info;
            if (mode != 1) {
               page = queue.findPage(StringDecoder.decode("", ""));
               if (page != null) {
                  String offerKey = alternate ? ConstantKeys.alternateOfferKey : ConstantKeys.defaultOfferKey;
                  info = Logger8.extract(page, ConstantKeys.mainPlanKey, offerKey);
                  if (info != null) {
                     ContextUtils.storeValue(request.context, StringDecoder.decode("", ""), info.value);
                     ContextUtils.storeExtra(request.context, info.flag);
                     Context context = request.context;
                     SharedPreferences preferences = ContextUtils.getPreferences(context);
                     preferences.edit().putLong(StringDecoder.decode("", ""), info.timestamp).apply();
                     pages.add(page);
                  }
               }
            }

            long timestamp = 0L;
            String planKey;
            if (mode == 1) {
               page = queue.findPage(StringDecoder.decode("", ""));
               if (page != null) {
                  if (alternate) {
                     planKey = ConstantKeys.modeOneAlternateOfferKey;
                  } else {
                     planKey = ConstantKeys.modeOneDefaultOfferKey;
                  }

                  info = Logger8.extract(page, ConstantKeys.modeOnePlanKey, planKey);
                  if (info != null) {
                     ContextUtils.storeValue(request.context, StringDecoder.decode("", ""), info.value);
                     String extra = info.flag;
                     ContextUtils.storeExtra(request.context, extra);
                     Context context = request.context;
                     SharedPreferences preferences = ContextUtils.getPreferences(context);
                     SharedPreferences.Editor editor = preferences.edit().putLong(StringDecoder.decode("", ""), info.timestamp);
                     editor.apply();
                     pages.add(page);
                     timestamp = info.timestamp;
                  }
               }
            }

            page = queue.findPage(StringDecoder.decode("", ""));
            if (page != null) {
               if (DeviceCheck.getMode() == 1) {
                  planKey = ConstantKeys.modeOneExtraPlanKey;
               } else {
                  planKey = ConstantKeys.extraPlanKey;
               }

               String offerKey = ConstantKeys.alternateOfferKey;
               if (DeviceCheck.getMode() != 1) {
                  if (alternate) {
                     offerKey = ConstantKeys.alternateExtraOfferKey;
                  } else {
                     offerKey = ConstantKeys.defaultOfferKey;
                  }
               } else {
                  offerKey = "";
               }

               info = Logger8.extract(page, planKey, offerKey);
               if (info != null) {
                  ContextUtils.storeValue(request.context, StringDecoder.decode("", ""), info.value);
                  ContextUtils.storeExtra(request.context, info.flag);
                  Context context = request.context;
                  SharedPreferences preferences = ContextUtils.getPreferences(context);
                  SharedPreferences.Editor editor = preferences.edit().putLong(StringDecoder.decode("", ""), info.timestamp);
                  editor.apply();
                  if (mode == 2) {
                     pages.add(0, page);
                  } else {
                     pages.add(page);
                  }
               }
            }

            ((ResultListener)request.listener).deliverResults(pages, timestamp);
         } else {
            ((ResultListener)request.listener).deliverEmpty();
         }
         break;
      }
      case 1: {
         ResultListener listener = (ResultListener)((RequestContext)this.target).listener;
         ProductInfo2 info = (ProductInfo2)this.argument;
         listener.deliverItem(info.data);
         break;
      }
      case 2: {
         ResultListener listener = (ResultListener)((RequestContext)this.target).listener;
         int responseCode = ((com.android.billingclient.api.BillingResult)this.argument).getResponseCode();
         listener.deliverDone();
         break;
      }
      */
      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 3: a library cache's key removal under its lock)
      /*
      case 3: {
         JsonStringReader reader = (JsonStringReader)this.target;
         Object key = this.argument;
         reader.getClass();
         Preconditions.checkNotNull(key);
         synchronized(((LockHolder)reader.lockHolder).lock) {
            ((HashMap)reader.map).remove(key);
            ((ConcurrentLinkedQueue)reader.queue).remove(key);
            StorageStopListenerRegistry.instance.remove(key);
         }
         break;
      }
      */
      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 4: WorkManager's work launcher, a work item handed to its processor with stop reason 3)
      /*
      case 4: {
         BlemishSession session = (BlemishSession)this.target;
         ((WorkScheduler)session.resources).enqueueWork((WorkItem)this.argument, 3);
         break;
      }
      */
      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 5-8: WorkManager SerialExecutor task, InMobi SDK)
      /*
      case 5: {
         Runnable task = (Runnable)this.target;
         TaskExecutor2 executor = (TaskExecutor2)this.argument;
         try {
            task.run();
         } finally {
            executor.release();
         }
         break;
      }
      case 6:
         com.inmobi.media.U3.a((Integer)this.target, (Context)this.argument);
         break;
      case 7:
         com.inmobi.media.U3.b((WindowInsets)this.target, (Context)this.argument);
         break;
      case 8: {
         Context context = (Context)this.argument;
         com.inmobi.media.U3.a((LinkedHashMap)this.target, context);
         break;
      }
      */
      case 9: {
         ImageView imageView = (ImageView)this.target;
         if (imageView != null) {
            imageView.setImageBitmap((Bitmap)this.argument);
            ViewUtils.setVisible(imageView, true);
         }
         break;
      }
      case 10: {
         AppCompatImageView imageView = (AppCompatImageView)this.target;
         imageView.setImageBitmap((Bitmap)this.argument);
         ViewUtils.setVisible(imageView, true);
         break;
      }
      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 11-16: Crashlytics report sender, Firebase component runtime, ExoPlayer analytics, a library's view timing tags, InMobi web bridge)
      /*
      case 11:
         ReportSender.send((ReportSender)this.target, (String)this.argument);
         break;
      case 12: {
         ComponentSet components = (ComponentSet)this.target;
         ((RuntimeDirectory)components.backing).update((String)components.key, (List)this.argument);
         break;
      }
      case 13: {
         Reporter reporter = (Reporter)this.target;
         reporter.getClass();
         String tag = PlayerLog.TAG;
         PlayerImpl player = ((WrapperModel)reporter.model).player;
         player.getClass();
         WrappedCallback callback = new WrappedCallback((Payload)this.argument);
         player.handler.post(25, callback);
         break;
      }
      case 14: {
         Reporter reporter = (Reporter)this.target;
         Monitor counters = (Monitor)this.argument;
         reporter.getClass();
         // Acquiring the monitor makes updates written under it visible to this thread
         synchronized(counters) {
         }

         WrapperModel model = (WrapperModel)reporter.model;
         String tag = PlayerLog.TAG;
         PlayerState state = model.player.state;
         EventTimeInfo eventTime = state.resolve((PeriodKey)state.keyStore.key);
         state.dispatch(eventTime, 1020, new DialogCallback(eventTime, counters, 12));
         break;
      }
      case 15: {
         ViewTagHolder holder = (ViewTagHolder)this.target;
         int startTagKey = holder.startTagKey;
         View[] views = (View[])this.argument;
         if (startTagKey != -1) {
            for(int i = 0; i < views.length; ++i) {
               views[i].setTag(holder.startTagKey, System.nanoTime());
            }
         }

         if (holder.endTagKey != -1) {
            for(int i = 0; i < views.length; ++i) {
               views[i].setTag(holder.endTagKey, (Object)null);
            }
         }
         break;
      }
      case 16:
         WebBridge.handleWebView((WebBridge)this.target, (WebView)this.argument);
         break;
      */
      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 17 to default: InMobi SDK)
      /*
      case 17:
         com.inmobi.media.c1.a((com.inmobi.media.c1)this.target, (ApplicationExitInfo)this.argument);
         break;
      case 18:
         com.inmobi.media.c8.a((com.inmobi.media.c8)this.target, (com.inmobi.media.Xe)this.argument);
         break;
      case 19:
         com.inmobi.media.ec.b((com.inmobi.media.ec)this.target, (String)this.argument);
         break;
      case 20:
         com.inmobi.media.f7.a((com.inmobi.media.f7)this.target, (Context)this.argument);
         break;
      case 21:
         com.inmobi.media.j1.a((Context)this.target, (com.inmobi.media.j1)this.argument);
         break;
      case 22:
         com.inmobi.media.l9.a((com.inmobi.media.l9)this.target, (Uri)this.argument);
         break;
      case 23:
         com.inmobi.media.m6.a((com.inmobi.media.m6)this.target, (com.inmobi.media.F0)this.argument);
         break;
      case 24:
         com.inmobi.media.ob.a((ResultCallback)this.target, (com.inmobi.media.nb)this.argument);
         break;
      case 25:
         com.inmobi.media.q8.a(this.target, (com.inmobi.media.q8)this.argument);
         break;
      case 26:
         com.inmobi.media.se.a((com.inmobi.media.se)this.target, this.argument);
         break;
      case 27:
         com.inmobi.media.t1.b((com.inmobi.media.k)this.target, (String)this.argument);
         break;
      case 28:
         com.inmobi.media.we.a((com.inmobi.media.we)this.target, (com.inmobi.media.Yd)this.argument);
         break;
      default:
         com.inmobi.media.we.a((com.inmobi.media.we)this.target, (AdMetaInfo)this.argument);
      */
      }

   }
}
