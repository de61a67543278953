package unnamed;
import kotlinx.coroutines.CancellableContinuation;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

public final class DeferredTask2 implements Runnable {

  public final int kind;
  public final Object target;
  public Object payload;

  public DeferredTask2(int kind, Object payload, Object target) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
  }

  public DeferredTask2(Object target, Object view, boolean flag, int count) {
      this.kind = count;
      this.target = target;
      this.payload = view;
  }

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Guava SequentialExecutor worker constructor (kind 15))
  /*
  public DeferredTask2(SequentialExecutor sequentialexecutor) {
      this.kind = 15;
      this.target = sequentialexecutor;
  }
  */

  public DeferredTask2(SwipeDismissBehavior swipedismissbehavior, View view, boolean flag) {
      this.kind = 16;
      this.target = swipedismissbehavior;
      this.payload = view;
  }

  // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Guava SequentialExecutor worker loop)
  /**
   * Runs queued tasks until the executor's queue is empty, then restores the
   * thread's interrupt flag if it was set while a task ran.
   */
  /*
  public void drainQueue() {
      boolean started = false;
      boolean interrupted = false;
      try {
          while (true) {
              ArrayDeque dd = ((SequentialExecutor) (target)).queue;
              synchronized (dd) {
                  if (!started) {
                      SequentialExecutor executor = (SequentialExecutor) (target);
                      // another worker is already running
                      if (executor.state == 4) {
                          return;
                      }
                      executor.runCount += 1L;
                      executor.state = 4;
                      started = true;
                  }
                  payload = (Runnable) ((SequentialExecutor) (target)).queue.poll();
                  if (payload == null) {
                      ((SequentialExecutor) (target)).state = 1;
                      return;
                  }
              }
              interrupted |= Thread.interrupted();
              try {
                  ((Runnable) payload).run();
              } catch (RuntimeException runtimeexception) {
                  SequentialExecutor.logger.log(Level.SEVERE,
                          "Exception while executing runnable " + payload, runtimeexception);
              } finally {
                  payload = null;
              }
          }
      } finally {
          if (interrupted) {
              Thread.currentThread().interrupt();
          }
      }
  }

  */
  @Override
  public final void run() {
    try {
      switch (kind) {
      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 0-7: Guava Futures callback, androidx.core ActivityRecreator, ResourcesCompat font callback, a GL render thread's messages, Audience Network dex error, Glide EngineJob resource-ready callback)
      /*
      case 0: {
          ResultCallback Cart7 = (ResultCallback) target;
          ObservableFuture k = (ObservableFuture) payload;
          Object obj2;
          try {
              obj2 = DoneFutures.getDone(k);
          } catch (ExecutionException executionexception) {
              Cart7.onFailure(executionexception.getCause());
              return;
          } catch (Throwable throwable) {
              Cart7.onFailure(throwable);
              return;
          }
          Cart7.onSuccess(obj2);
          break;
      }

      case 1:
          ((RecreationCallbacks) payload).recreatingActivity = target;
          break;

      case 2: {
          Object token = target;
          Object activityThread = payload;
          try {
              Method method = ActivityRecreatorReflection.performStopActivity3;
              if (method != null) {
                  method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                  return;
              }
              ActivityRecreatorReflection.performStopActivity2.invoke(activityThread, token, Boolean.FALSE);
          } catch (RuntimeException e) {
              if (e.getClass() == RuntimeException.class && e.getMessage() != null
                      && e.getMessage().startsWith("Unable to stop")) {
                  throw e;
              }
          } catch (Throwable e) {
              Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
          }
          break;
      }

      case 3: {
          TypefaceReceiver we = (TypefaceReceiver) ((TargetHolder) payload).target;
          if (we != null) {
              we.applyTypeface((Typeface) target);
          }
          break;
      }

      case 4: {
          RenderThreadHost dw8 = (RenderThreadHost) target;
          RenderThreadHost.prepare(dw8);
          if (RenderThreadHost.getHandler(dw8) != null) {
              RenderThreadHost.getHandler(dw8).obtainMessage(111, (SurfaceTexture) payload).sendToTarget();
          }
          break;
      }

      case 5: {
          RenderThreadHost dw7 = (RenderThreadHost) target;
          RenderThreadHost.prepare(dw7);
          if (RenderThreadHost.getHandler(dw7) != null) {
              RenderThreadHost.getHandler(dw7).obtainMessage(107, (FrameRequest) payload).sendToTarget();
          }
          break;
      }

      case 6: {
          AdError adError = new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder.");
          ((AdListener) payload).onError((com.facebook.ads.Ad) target, adError);
          break;
      }

      case 7: {
          ImageRequest Sub8 = (ImageRequest) payload;
          Sub8.stateVerifier.throwIfRecycled();
          synchronized (Sub8.lock) {
              LoadJob job = (LoadJob) target;
              synchronized (job) {
                  CallbackList callbacks = job.callbacks;
                  ImageRequest request = (ImageRequest) payload;
                  CallbackEntry entry = new CallbackEntry(request, CallbackExecutors.direct);
                  if (callbacks.entries.contains(entry)) {
                      job.resource.acquire();
                      try {
                          ((ImageRequest) payload).onResourceReady(job.resource, job.dataSource, job.loadedFromAlternateKey);
                      } catch (Throwable throwable) {
                          throw new CallbackException(throwable);
                      }
                      job.removeCallback((ImageRequest) payload);
                  }
                  job.decrementPendingCallbacks();
              }
          }
          break;
      }

      */
      case 8: {
          String externalFile = (String) target;
          Context contextW = (Context) payload;
          contextW.getContentResolver();
          try {
              final String[] files = new File(externalFile).list();
              final int nCount = files.length;
              for (int i = 0; i < nCount; i++) {
                  final String fileName = files[i];
                  File fileDel = new File(externalFile + "/" + fileName);
                  fileDel.delete();
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
          break;
      }

      // kept as it was, not compiled: nothing constructs kind 9 and BitmapTextureFilter exists nowhere
      /*
      case 9: {
          BitmapTextureFilter tex = (BitmapTextureFilter) target;
          float a1[] = tex.transformMatrix;
          float[] Sixiu = (float[]) (payload);
          System.arraycopy(Sixiu, 0, a1, 0, Sixiu.length);
          Matrix.multiplyMM(tex.mvpMatrix, 0, tex.projectionMatrix, 0, tex.transformMatrix, 0);
          tex.mvpMatrix = tex.mvpMatrix;
          break;
      }
      */

      // kept as it was, not compiled: nothing constructs kind 10 any more (GPUImageView sets its filter through GPUImage's own renderer), and FilterRenderer has no filter/output size of its own
      /*
      case 10: {
          FilterRenderer contrastFilter = (FilterRenderer) target;
          FilterGroup2 filterUpdate = contrastFilter.filter;
          FilterGroup2 newFilter = contrastFilter.filter = (FilterGroup2) payload;
          if (filterUpdate != null && newFilter != filterUpdate) {
              filterUpdate.destroy();
          }
          contrastFilter.filter.init();
          GLES20.glUseProgram(contrastFilter.filter.programId);
          contrastFilter.filter.onOutputSizeChanged(contrastFilter.outputWidth, contrastFilter.outputHeight);
          break;
      }
      */

      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 11-13: Glide executor thread, AndroidVideoCache proxy server accept loop, a library dispatcher)
      /*
      case 11: {
          ExecutorThreadFactory m001 = (ExecutorThreadFactory) target;
          if (m001.preventNetworkOperations) {
              StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
          }
          try {
              ((Runnable) payload).run();
          } catch (Throwable throwable) {
              if (Log.isLoggable("GlideExecutor", 6)) {
                  Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
              }
          }
          break;
      }

      case 12: {
          CountDownLatch countdownlatch = (CountDownLatch) payload;
          countdownlatch.countDown();
          ProxyCacheServer server = (ProxyCacheServer) target;
          try {
              while (!Thread.currentThread().isInterrupted()) {
                  Socket socket = server.serverSocket.accept();
                  ProxyCacheServer.LOG.debug((new StringBuilder()).append("Accept new socket ").append(socket).toString());
                  server.socketProcessor.submit(new ActionRunnable(12, server, socket));
              }
          } catch (IOException ioexception4) {
              ProxyCacheException qx2 = new ProxyCacheException("Error during waiting connection", ioexception4);
              ProxyCacheServer.LOG.error("HttpProxyCacheServer error", qx2);
          }
          break;
      }

      case 13: {
          ItemDispatcher dispatcher = (ItemDispatcher) target;
          dispatcher.sink.deliver((DispatchedItem) payload);
          break;
      }

      */
      case 14: {
          ValueConsumer dt = (ValueConsumer) payload;
          dt.accept(target);
          break;
      }

      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 15-18: Guava SequentialExecutor, material SwipeDismissBehavior settle, kotlinx-coroutines-guava await, a toast library)
      /*
      case 15:
          try {
              drainQueue();
          } catch (Error ry7) {
              synchronized (((SequentialExecutor) (target)).queue) {
                  ((SequentialExecutor) (target)).state = 1;
              }
              throw ry7;
          }
          break;

      case 16: {
          SwipeDismissBehavior swipedismissbehavior2 = (SwipeDismissBehavior) target;
          Navigator viewdragnavigatorcallback = swipedismissbehavior2.a;
          if (viewdragnavigatorcallback != null && viewdragnavigatorcallback.continueSettling()) {
              WeakHashMap Sub7 = ViewCompat.viewMap;
              View view11 = (View) payload;
              view11.postOnAnimation(this);
          }
          break;
      }

      case 17: {
          Future k = (ObservableFuture) payload;
          boolean cancelled = k.isCancelled();
          CancellableContinuation cn = (CancellableContinuation) target;
          if (cancelled) {
              cn.cancel(null);
          } else {
              try {
                  cn.resumeWith(BlockingFutures.getUninterruptibly(k));
              } catch (ExecutionException executionexception) {
                  Throwable throwable1 = executionexception.getCause();
                  NullChecks.checkNotNull(throwable1);
                  cn.resumeWith(ResultUtils.createFailure(throwable1));
              }
          }
          break;
      }

      case 18: {
          ToastPresenter toastFi = (ToastPresenter) target;
          AppToast j43 = null;
          Reference reference6 = toastFi.lastToast;
          if (reference6 != null) {
              j43 = (AppToast) reference6.get();
          }
          if (j43 != null) {
              j43.cancel();
          }
          ItemNameProvider toastData = (ItemNameProvider) (payload);
          AppToast shown = toastFi.createToast(toastData);
          toastFi.lastToast = new WeakReference<>(shown);
          shown.setDuration(toastData.duration);
          shown.setText((CharSequence) toastData.text);
          shown.show();
          break;
      }

      */
      // kept as it was, not compiled: nothing constructs kind 19 (ActionTarget exists nowhere, ItemAction has no applyTo)
      /*
      case 19: {
          ActionTarget actionTarget = (ActionTarget) target;
          ItemAction bdattrs2 = (ItemAction) payload;
          bdattrs2.applyTo(actionTarget);
          break;
      }
      */

      // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 20 to default: Play Billing BillingClient callbacks and timeouts)
      /*
      case 20: {
          BillingClient bg3 = (BillingClient) payload;
          AdEvent result = BillingResults.failureResult;
          bg3.logEvent(BillingLogger.createEntry(24, 9, result));
          zzai zzai2 = zzai.zzk();
          ((ResponseMessage) target).onResponse(result, zzai2);
          break;
      }

      case 21: {
          BillingClient bg2 = (BillingClient) payload;
          AdEvent bn2 = (AdEvent) target;
          if ((UpdatesListener) bg2.broadcastManager.listener != null) {
              ((UpdatesListener) bg2.broadcastManager.listener).onUpdated(bn2, null);
          } else {
              zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
          }
          break;
      }

      default: {
          Future future = (Future) payload;
          if (!future.isDone() && !future.isCancelled()) {
              future.cancel(true);
              zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
              Runnable run = (Runnable) target;
              if (run != null) {
                  run.run();
              }
          }
          break;
      }
      */
      }
    } catch (Throwable throwable4) {
      // rethrows checked exceptions unchanged
      throw rethrow(throwable4);
    }
  }

  @Override
  public String toString() {
	  switch (kind) {
		// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (toString of library kinds 0 and 15 (Guava))
		/*
		case 0: {
			DataHolder holder = new DataHolder(DeferredTask2.class.getSimpleName(), 7);
			ValueNode node = new ValueNode(24, false);
			((ValueNode) holder.last).next = node;
			holder.last = node;
			node.value = (ResultCallback) target;
			return holder.toString();
		}
		case 15: {
			Runnable running = (Runnable) payload;
			String s;
	        if (running != null)
	        {
	            s = "SequentialExecutorWorker{running=" + running + "}";
	        } else
	        {
	        	StringBuilder stringbuilder1 = new StringBuilder("SequentialExecutorWorker{state=");
	            int i = ((SequentialExecutor) (target)).state;
	            String s3;
	            switch (i)
	            {
	            case 1:
	                s3 = "IDLE";
	                break;

	            case 2:
	                s3 = "QUEUING";
	                break;

	            case 3:
	                s3 = "QUEUED";
	                break;

	            case 4:
	                s3 = "RUNNING";
	                break;

	            default:
	                s3 = "null";
	                break;
	            }
	            String s4 = "}";

	            s = stringbuilder1.append(s3).append(s4).toString();
	        }
	        return s;
		}
		*/
		default:
			return super.toString();
	   }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T) throwable;
  }

}
