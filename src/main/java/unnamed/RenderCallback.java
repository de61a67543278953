/*
 * Load callback that stores the loaded data in a LoaderHolder, builds its Builder and marks the
 * shared EmojiCompatState as loaded. onFailure passes the error on to that state.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class RenderCallback extends LocaleHelper {
   public final LoaderHolder holder;

   public RenderCallback(LoaderHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onEvent(LoadedData data) {
      LoaderHolder holder = this.holder;
      holder.data = data;
      // The empty int-array set comes from IntArraySets on API 34 and later, and from
      // IntArraySetsCompat below that.
      holder.builder = new Builder((LoadedData)holder.data, ((EmojiCompatState)holder.state).factory, ((EmojiCompatState)holder.state).checker, Build.VERSION.SDK_INT >= 34?IntArraySets.emptyIntArraySet():IntArraySetsCompat.emptyIntArraySet());
      EmojiCompatState state = (EmojiCompatState)holder.state;
      state.getClass();
      ArrayList list = new ArrayList<>();
      ((ReadWriteLock)state.lock).writeLock().lock();

      // Setting loadState and draining the callbacks under one write lock hands each queued
      // callback over exactly once; the post happens only after unlocking.
      try {
         state.loadState = 1;
         list.addAll(state.callbacks);
         state.callbacks.clear();
      } finally {
         ((ReadWriteLock)state.lock).writeLock().unlock();
      }

      state.handler.post((Runnable)(new CurveSetupTask(list, state.loadState, (Throwable)null)));
   }

   @Override
   public final void onFailure(Throwable error) {
      ((EmojiCompatState)this.holder.state).onLoadFailed(error);
   }
}
