package unnamed;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.DisplayCutout;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowInsets;

import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ActionRunnable implements Runnable {
   
   public final int kind; //case by case code

   public Object target;
   public Object payload;

   public ActionRunnable() {
      this.kind = 0;
   }
   
   public ActionRunnable(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   public ActionRunnable(Object payload, Object target, boolean flag, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (WorkManager SerialExecutor task runner of kind 16)
   /*
   private void runAndRelease() {
      try {
         ((Runnable) target).run();
      } finally {
         synchronized (((TaskExecutor2) payload).lock) {
            ((TaskExecutor2) payload).release();
         }
      }
   }
   */


   // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (WorkManager constraint-tracking scheduler of kind 17)
   /*
   private void publishCachedRequest() {
      TaskScheduler controller = ((RequestCache)this.target).manager.scheduler;
      String workSpecId = (String) this.payload;
      Object lock = controller.lock;
      WorkSpec workSpec;

      synchronized (lock) {
         WorkEntry job = controller.find(workSpecId);
         if (job != null) {
            workSpec = job.workSpec;
         } else {
            workSpec = null;
         }
      }

      if (workSpec != null && workSpec.hasConstraints()) {
         synchronized (((RequestCache) this.target).lock) {
            ((RequestCache) this.target).workSpecs.put(DescriptorFactory.keyOf(workSpec), workSpec);
            RequestCache cached = (RequestCache) this.target;
            ProxyHandle proxyHandle = HandleFactory.create(cached.context, workSpec, (CoroutineDispatcher) ((AppLifecycleObserver)cached.observer).dispatcher, cached);
            ((RequestCache) this.target).handles.put(DescriptorFactory.keyOf(workSpec), proxyHandle);
         }
      }
   }
   */

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            List<Purchase> purchases = (List<Purchase>) this.target;
            if (purchases == null) {
               return;
            }
            boolean firstOwned = false;
            boolean secondOwned = false;
            boolean thirdOwned = false;
            boolean fourthOwned = false;

            for (Purchase purchase : purchases) {
               if (purchase.getProducts().contains(Strings.get("", ""))) {
                  firstOwned = true;
               }
               if (purchase.getProducts().contains(Strings.get("", ""))) {
                  secondOwned
                          = true;
               }
               if (purchase.getProducts().contains(Strings.get("", ""))) {
                  thirdOwned = true;
               }
               if (purchase.getProducts().contains(Strings.get("", ""))) {
                  fourthOwned = true;
               }
            }
            Context context = (Context) this.payload;
            NetworkUtils.getPrefs(context)
                    .edit()
                    .putBoolean(Strings.get("", ""),
                            firstOwned)
                    .putBoolean(Strings.get("", ""),
                            secondOwned)
                    .putBoolean(Strings.get("", ""),
                            thirdOwned)
                    .putBoolean(Strings.get("", ""),
                            fourthOwned)
                    .putBoolean(Strings.get("", ""),
                            firstOwned
                                    | secondOwned
                                    | thirdOwned
                                    | fourthOwned)
                    .apply();

            Logger2.info(ActionRunnable.class.getSimpleName(),
                    Strings.get("", "")
                            + NetworkUtils.getPrefs(context).getBoolean(Strings.get("", ""), false)
                            + Strings.get("", "")
                            + NetworkUtils.getPrefs(context).getBoolean(Strings.get("", ""), false)
                            + Strings.get("", "")
                            + NetworkUtils.getPrefs(context).getBoolean(Strings.get("", ""), false)
                            + Strings.get("", "")
                            + NetworkUtils.getPrefs(context).getBoolean(Strings.get("", ""), false));
            return;
         }
         // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 1: appcompat ToolbarActionBar/panel menu refresh)
         /*
         case 1: {
            final PanelHolder holder = (PanelHolder) this.target;
            final Menu2 menu2 = holder.menu;
            if (menu2 != null) {
               final MenuCallback callback = menu2.callback;
               if (callback != null) {
                  callback.onMenuChanged(menu2);
               }
            }
            if (((View) holder.anchor) != null && ((View) holder.anchor).getWindowToken() != null) {
               final PanelState state = (PanelState) this.payload;
               if (!state.isExpanded()) {
                  if (state.listener != null) {
                     state.apply(0, 0, false, false);
                     holder.state = state;
                  }
               } else {
                  holder.state = state;
               }
            }
            holder.pending = null;
            return;
         }
         */
         case 2: {
            ((Application) payload).unregisterActivityLifecycleCallbacks
                    ((LifecycleCallbacks) target);
            return;
         }
         // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 3: a library serial executor's task (runs, then releases its slot); nothing constructs kind 3)
         /*
         case 3: {
            ReleaseHolder holder = (ReleaseHolder) this.target;
            try {
               ((Runnable) payload).run();
               return;
            } finally {
               holder.release();
            }
         }
         */
         case 4: {
            final ArrayList list = (ArrayList) this.payload;
            final PurchaseListener purchaseListener = (PurchaseListener) this.target;
            purchaseListener.purchases.clear();
            purchaseListener.purchases.addAll(list);
            ((PhotoListFragment) purchaseListener.view).adapter.setItems(purchaseListener.
                    purchases);
            ((PhotoListFragment) purchaseListener.view).showProgress("", false);
            boolean isEmpty = purchaseListener.purchases.size() <= 0;
            ViewUtils.setVisible(((PhotoListFragment) purchaseListener.view).footerText, isEmpty);
            return;
         }
         // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 5-9: a GL render thread's surface release, WorkManager launch, a library's state tracker, RxJava ExecutorScheduler, Firebase Performance first-draw listener)
         /*
         case 5: {
            final SurfaceController opengl = (SurfaceController) this.target;
            SurfaceController.release(opengl);
            if (SurfaceController.getHandler(opengl) != null) {
               SurfaceController.getHandler(opengl).obtainMessage(110, (SurfaceHolder) this.payload).sendToTarget();
            }
            return;
         }
         case 6: {
            final Logger3 logger = Logger3.get();
            final String tag = WorkLauncher.TAG;
            final WorkSpec workSpec = ((WorkSpec) this.payload);
            logger.debug(tag, "Scheduling work " + workSpec.id);
            ((WorkLauncher) this.target).processor.start(workSpec);
            return;
         }
         case 7: {
            final Job monitor = (Job) this.payload;
            monitor.guard.acquire();
            synchronized (monitor.lock) {
               synchronized (this.target) {
                  final Tracker tracker = ((StateSnapshot) this.target).tracker;
                  Job job = (Job) this.payload;
                  tracker.getClass();
                  final Entry entry = new Entry(job, TransitionUtils.DEFAULT_KEY);
                  if (tracker.entries.contains(entry)) {
                     final StateSnapshot listenerMap = (StateSnapshot) this.target;
                     final Job transform = (Job) this.payload;
                     listenerMap.getClass();
                     try {
                        transform.notifyState(listenerMap.queue, 5);
                     } catch (Throwable cause) {
                        throw new WrappedException(cause);
                     }
                  }
                  ((StateSnapshot) this.target).cleanup();
               }
            }
            return;
         }
         case 8: {
            final DisposableRunnable disposableRunnable2 = (DisposableRunnable) this.payload;
            final Disposable observer = disposableRunnable2.downstreamDisposable;
            final Subscription scheduleDirect = ((ExecutorScheduler) this.target).scheduleDirect(disposableRunnable2);
            observer.getClass();
            DisposableHelper.replaceSlot(observer, scheduleDirect);
            return;
         }
         case 9: {
            final Flags flags = Flags.getInstance();
            flags.getClass();
            ThreadChecks.ensureMainThread();
            flags.resumed.set(true);
            ((DrawListenerHolder) this.target).state.flag = true;
            ((DrawListenerHolder) this.target).view.getViewTreeObserver().removeOnDrawListener((DrawListenerHolder) this.payload);
            ((DrawListenerHolder) this.target).state.listeners.clear();
            return;
         }
         */
         case 10: {
            final GpuImageFilter gpuImageFilter = (GpuImageFilter) this.target;
            System.arraycopy((float[]) this.payload, 0, gpuImageFilter.transformMatrix, 0, ((float[]) this.payload).length);
            final float[] mvpMatrix = new float[16];
            Matrix.multiplyMM(mvpMatrix, 0, gpuImageFilter.viewMatrix, 0, gpuImageFilter.projectionMatrix, 0);
            Matrix.multiplyMM(gpuImageFilter.mvpMatrix, 0, mvpMatrix, 0, gpuImageFilter.transformMatrix, 0);
            gpuImageFilter.applyMatrix(gpuImageFilter.mvpMatrix);
            return;
         }
         // nothing constructs kind 11 (a GPU filter's late texture upload): kept as it was, not compiled
         /*
         case 11: {
            final Bitmap bitmap = (Bitmap) this.payload;
            if (BitmapUtils2.isUsableBitmap(bitmap)) {
               final GpuImageFilter gpuImageFilter2 = (GpuImageFilter) this.target;
               if (gpuImageFilter2.textureId == -1) {
                  GLES20.glActiveTexture(33987);
                  gpuImageFilter2.textureId = BitmapUtils2.loadTexture(bitmap, -1, false);
                  return;
               }
            }
            return;
         }
         */
         // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 12-13: AndroidVideoCache HttpProxyCacheServer socket processing, kotlinx.coroutines LimitedDispatcher worker)
         /*
         case 12: {
            final Socket socket = (Socket) this.payload;
            final HttpProxyCacheServer server = (HttpProxyCacheServer) this.target;
            final PingHandler pingHandler = server.pingHandler;
            final Logger5 logger = HttpProxyCacheServer.logger;
            try {
               final HttpRequest request = HttpRequest.read(socket.getInputStream());
               logger.info("Request to cache proxy:" + request);
               final String url = UrlUtils.decode(request.url);
               pingHandler.getClass();
               if ("ping".equals(url)) {
                  PingHandler.respond(socket);
               } else {
                  server.getCache(url).process(request, socket);
               }
            } catch (SocketException ex) {
               logger.info("Closing socket… Socket is closed by client.");
            } catch (ProxyCacheException cause) {
               HttpProxyCacheServer.logger.error("HttpProxyCacheServer error", new ProxyCacheException("Error processing request", cause));
            } catch (IOException cause) {
               HttpProxyCacheServer.logger.error("HttpProxyCacheServer error", new ProxyCacheException("Error processing request", cause));
            } finally {
               HttpProxyCacheServer.closeSocket(socket);
               logger.info("Opened connections: " + server.getOpenConnections());
            }
            return;
         }
         case 13: {
            final TaskQueue taskQueue = (TaskQueue) this.target;
            try {
               int index = 0;
               Runnable runnable = (Runnable) this.payload;
               while (true) {
                  try {
                     runnable.run();
                  } catch (Throwable t) {
                     CommonUtils2.handleCoroutineException(EmptyContext.INSTANCE, t);
                  }
                  final Runnable poll = taskQueue.poll();
                  if (poll == null) {
                     return;
                  }
                  this.payload = poll;
                  runnable = poll;
                  // after 16 tasks in a row, hand the rest back to the executor if it wants to dispatch
                  if (++index >= 16 && CacheDirProvider.tryAcquire(taskQueue.executor, taskQueue)) {
                     CacheDirProvider.schedule(taskQueue.executor, taskQueue, this);
                     return;
                  }
               }
            } catch (Throwable t) {
               synchronized (taskQueue.lock) {
                  TaskQueue.runningUpdater.decrementAndGet(taskQueue);
               }
               throw t;
            }
         }
         */
         case 14: {
            final WindowInsets rootWindowInsets = ((View) this.payload).getRootWindowInsets();
            final DataHolder dataHolder = (DataHolder) this.target;
            if (rootWindowInsets != null) {
               final DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
               if (displayCutout != null) {
                  dataHolder.deliverResult(displayCutout.getBoundingRects());
                  return;
               }
            }
            dataHolder.deliverResult(null);
            return;
         }
         // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 15-19: a library continuation result, WorkManager executors, kotlinx-coroutines-guava await, Firebase Storage upload)
         /*
         case 15: {
            ((CancellableContinuation)this.target).onResult((Outcome) this.payload);
            return;
         }
         case 16: {
            runAndRelease();
            return;
         }
         case 17: {
            publishCachedRequest();
            return;
         }
         case 18: {
            Future f = (ValueFuture) payload;
            CancellableContinuation c = (CancellableContinuation)target;
            if (f.isCancelled()) {
               c.onCancel(null);
            } else {
               try {
                  Object v = Futures.getDone(f);
                  c.onSuccess(v);
               } catch (ExecutionException e) {
                  Throwable cause = e.getCause();
                  if (cause == null) {
                     Intrinsics.throwNpe();
                  }
                  c.onSuccess(ActivityHelper.wrap(cause));
               }
            }

            return;
         }
         case 19: {
            UploadTask self = (UploadTask) this.target;

            self.getClass();

            CurveInterpolator.checkAuthToken();
            String path = CurveInterpolator.parseStorageUrl(self.location);
            Session session = self.storage.app.session;
            session.prepare();
            ((Uploader) payload).upload(session.token, path);

            return;
         }
         */
         // nothing constructs kind 20 (an item action's detach): kept as it was, not compiled
         /*
         case 20: {
            ItemHolder holder = (ItemHolder) target;
            ((ItemAction) payload).onDetach(holder);
            return;
         }
         */
         // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 21 and default: Play Billing BillingClient timeouts)
         /*
         case 21: {
            BillingClient self = (BillingClient) payload;
            self.getClass();

            AdEvent result = BillingResults.DEFAULT_RESULT;
            self.reportEvent(BillingLogger.create(24, 7, result));

            ArrayList products = new ArrayList();

            ProductCallback listener = (ProductCallback) target;
            listener.onResult(result, products);

            return;
         }
         default: {
            BillingClient self = (BillingClient) payload;

            self.getClass();

            AdEvent result = BillingResults.DEFAULT_RESULT;
            self.reportEvent(BillingLogger.create(24, 3, result));

            ErrorCallback listener = (ErrorCallback) target;
            listener.onResult(result);

            return;
         }
         */
      }
   }
}
