/*
 * Drives a color-adjust screen with seven channels. onCreate copies the current layer's filter
 * property into a working copy and a separate snapshot. applyColorScheme turns the working copy's
 * channel adjustments into seven list rows for the view's adapter, and toProgress maps a row's
 * values back to integer slider positions. startSaveTask hands a property and the current layer to
 * a background SaveImageTask2, tracking only the newest task. The snapshot in savedState is
 * carried across recreation by saveState and restoreState, while currentState is the copy being
 * edited.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ColorSchemeFragment extends ImageEditPresenter {
   public static final String TAG = Strings.decode("", "");
   /**
    * Working copy taken from the layer in onCreate; applyColorScheme reads its channelAdjust.
    */
   public FilterProperty currentState;
   /**
    * Separate clone made in onCreate, so edits to currentState do not reach it; this is the value
    * written to and read from the Bundle.
    */
   public FilterProperty savedState;
   public FilterLayer layer;
   /**
    * Most recent save task; startSaveTask cancels it before starting the next one.
    */
   public SaveImageTask2 currentTask;
   /**
    * Taken from the static ExecutorHolder.EXECUTOR, so tasks from every instance of this class go
    * to the same executor.
    */
   public final Executor taskExecutor = ExecutorHolder.EXECUTOR;

   // Converts a channel's values to slider progress
   public final int[] toProgress(ChannelSample sample) {
      // Each component is the raw value divided by a per-channel step, then truncated toward zero
      // by the int cast; for example channel 3 with hue 0.4 gives 0.4 / 0.2 = 2, and channel 2
      // with saturation 7 stays 7 because it is not divided.
      int channel = sample.channel;
      float hueProgress;
      switch (channel) {
         case 0:
            hueProgress = sample.hue / 0.003F;
            break;
         case 1:
            hueProgress = sample.hue / 0.15F;
            break;
         case 2:
            hueProgress = sample.hue / 0.05F;
            break;
         case 3:
            hueProgress = sample.hue / 0.2F;
            break;
         case 4:
            hueProgress = sample.hue / 0.3F;
            break;
         case 5:
            hueProgress = sample.hue / 0.2F;
            break;
         case 6:
            hueProgress = sample.hue / 0.2F;
            break;
         default:
            // A channel outside 0 to 6 gets hue progress 0.
            hueProgress = 0.0F;
            break;
      }

      // Channels 2, 4 and 6 use saturation unscaled; an unknown channel keeps 0.
      float saturationProgress = 0.0F;
      switch (channel) {
         case 0:
            saturationProgress = sample.saturation / 0.3F;
            break;
         case 1:
            saturationProgress = sample.saturation / 0.45F;
            break;
         case 2:
            saturationProgress = sample.saturation;
            break;
         case 3:
            saturationProgress = sample.saturation / 0.5F;
            break;
         case 4:
            saturationProgress = sample.saturation;
            break;
         case 5:
            saturationProgress = sample.saturation / 0.5F;
            break;
         case 6:
            saturationProgress = sample.saturation;
            break;
         default:
            break;
      }

      // Luminance uses the same 0.3 step for every channel, unknown ones included, and the array
      // order is hue, saturation, luminance.
      return new int[]{(int)hueProgress, (int)saturationProgress, (int)(sample.luminance / 0.3F)};
   }

   public final void startSaveTask(FilterProperty property) {
      Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
      Logger2.log(TAG, Strings.decode("", ""));
      // A task whose future is already cancelled is left alone; otherwise it is cancelled and
      // dropped so only the new task is tracked.
      if (this.currentTask != null && !this.currentTask.future.isCancelled()) {
         Logger2.log(TAG, Strings.decode("", "") + this.currentTask.status + Strings.decode("", ""));
         this.currentTask.cancel();
         this.currentTask = null;
      }

      // The layer is looked up again here rather than taken from the layer field, so the task gets
      // whatever layer is current at save time.
      FilterLayer currentLayer = EditorUtils.getStickerItem();
      SaveImageTask2 task = new SaveImageTask2();
      task.callback = this.view;
      task.property = property;
      task.item = currentLayer;
      // Started on the shared executor with no arguments before being stored as the current task.
      task.executeOnExecutor(this.taskExecutor, new Void[0]);
      this.currentTask = task;
   }

   public final void applyColorScheme(ChannelAdjust params) {
      // Nine colors are read for the rows and neighbouring channels reuse them; for example
      // channel 0 uses ha with hh twice, and channel 6 starts with ha again.
      int colorHg = ColorCompat.getColor(this.context, R.color.hg);
      int colorHe = ColorCompat.getColor(this.context, R.color.he);
      int colorHi = ColorCompat.getColor(this.context, R.color.hi);
      int colorHc = ColorCompat.getColor(this.context, R.color.hc);
      int colorHb = ColorCompat.getColor(this.context, R.color.hb);
      int colorHa = ColorCompat.getColor(this.context, R.color.ha);
      int colorHf = ColorCompat.getColor(this.context, R.color.hf);
      int colorHd = ColorCompat.getColor(this.context, R.color.hd);
      int colorHh = ColorCompat.getColor(this.context, R.color.hh);
      // One row per channel, ids 0 to 6, each holding three colors and that channel's values from
      // params.
      ArrayList list = new ArrayList();
      list.add(new ChannelSample(0, colorHa, colorHh, colorHh, params.red));
      list.add(new ChannelSample(1, colorHd, colorHe, colorHg, params.orange));
      list.add(new ChannelSample(2, colorHg, colorHi, colorHe, params.yellow));
      list.add(new ChannelSample(3, colorHe, colorHc, colorHi, params.green));
      list.add(new ChannelSample(4, colorHi, colorHb, colorHc, params.cyan));
      list.add(new ChannelSample(5, colorHb, colorHf, colorHa, params.blue));
      list.add(new ChannelSample(6, colorHa, colorHd, colorHf, params.purple));

      // The view must be a ColorAdjustFragment2, or this cast throws.
      ListAdapter2 adapter = ((ColorAdjustFragment2)this.view).adapter;
      ArrayList items = adapter.items;
      // An existing list is emptied and refilled in place, so any other holder of that reference
      // sees the new rows; the new list is assigned only when there is none.
      if (items != null) {
         items.clear();
         adapter.items.addAll(list);
      } else {
         adapter.items = list;
      }

      // Runs in both branches, so the list redraws after the rows change.
      adapter.notifyDataSetChanged();
   }

   @Override
   public final String getTag() {
      return TAG;
   }

   @Override
   public final void onCreate(Intent intent, Bundle args, Bundle savedInstanceState) {
      // Without a session or a current layer nothing is set up, and both state fields keep their
      // previous values.
      if (this.hasSession()) {
         FilterLayer currentLayer = EditorUtils.getStickerItem();
         this.layer = currentLayer;
         if (currentLayer != null) {
            EditParams editParams = currentLayer.filterParams;

            try {
               FilterProperty property;
               // A layer without filter params starts from a default property instead of a clone.
               if (editParams == null) {
                  property = new FilterProperty();
               } else {
                  property = editParams.filterProperty.clone();
               }

               this.currentState = property;
               this.savedState = property.clone();
            } catch (CloneNotSupportedException e) {
               e.printStackTrace();
            }

            // Rows and view state are refreshed only after both copies have been made.
            this.applyColorScheme(this.currentState.channelAdjust);
            ((ColorAdjustFragment2)this.view).refreshState();
         }
      }
   }

   @Override
   public final void restoreState(Bundle bundle) {
      // Only savedState comes back from the bundle; currentState is not touched here.
      super.restoreState(bundle);
      if (bundle != null) {
         this.savedState = (FilterProperty)bundle.getSerializable(Strings.decode("", ""));
      }

   }

   @Override
   public final void saveState(Bundle bundle) {
      super.saveState(bundle);
      if (bundle != null) {
         // Stores the snapshot as a serializable entry; a null bundle stores nothing.
         bundle.putSerializable(Strings.decode("", ""), this.savedState);
      }

   }

   @Override
   public final boolean isAvailable() {
      // Posts a ResetEvent built with 13 on the event bus channel for that type, then reports
      // available in every case.
      EventBus2.INSTANCE.channel(ResetEvent.class).post(new ResetEvent(13));
      return true;
   }
}
