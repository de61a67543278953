/*
 * Presenter that loads the selected photo's filter property, builds the seven channel samples into
 * the view's adapter and maps stored values back to bar positions. onCreate clones the photo's
 * property twice: settings is the working copy and settingsBackup the untouched one. Only
 * settingsBackup travels through the saved-state Bundle. Back presses are turned into a ResetEvent
 * rather than handled here.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ColorChannelListFragment extends ImageEditPresenter {
   public static final String tag = StringDecoder.decode("", "");
   /**
    * Working copy whose tone settings feed buildColorItems.
    */
   public FilterProperty settings;
   /**
    * Second clone taken at creation, kept apart from settings and stored in the Bundle across
    * recreation.
    */
   public FilterProperty settingsBackup;
   public PhotoMaskView session2;

   // Converts the stored channel values back into seek bar positions.
   public final int[] toIntValues(ChannelSample sample) {
      // Each divisor inverts the factor for the same channel and bar in
      // ColorAdjustFragment2.onProgressChanged, so channel 0 hue 0.3 gives 0.3 / 0.003 = 100.
      // Channels 2, 4 and 6 keep saturation unscaled.
      float hue = 0.0F;
      float saturation = 0.0F;
      switch(sample.channel) {
      case 0:
         hue = sample.hue / 0.003F;
         saturation = sample.saturation / 0.3F;
         break;
      case 1:
         hue = sample.hue / 0.15F;
         saturation = sample.saturation / 0.45F;
         break;
      case 2:
         hue = sample.hue / 0.05F;
         saturation = sample.saturation;
         break;
      case 3:
         hue = sample.hue / 0.2F;
         saturation = sample.saturation / 0.5F;
         break;
      case 4:
         hue = sample.hue / 0.3F;
         saturation = sample.saturation;
         break;
      case 5:
         hue = sample.hue / 0.2F;
         saturation = sample.saturation / 0.5F;
         break;
      case 6:
         hue = sample.hue / 0.2F;
         saturation = sample.saturation;
      }

      // The int casts truncate toward zero, so a quotient a hair below a whole number comes out
      // one step lower. A channel outside 0 to 6 yields 0 for hue and saturation.
      return new int[]{(int)hue, (int)saturation, (int)(sample.luminance / 0.3F)};
   }

   /**
    * Samples are created for channels 0 to 6 in list order, so each channel number equals its list
    * position, which the adapter's selectedPosition relies on.
    */
   public final void buildColorItems(ToneSettings toneSettings) {
      int redColor = ColorCompat.getColor(this.context, R.color.hg);
      int greenColor = ColorCompat.getColor(this.context, R.color.he);
      int blueColor = ColorCompat.getColor(this.context, R.color.hi);
      int shadowsColor = ColorCompat.getColor(this.context, R.color.hc);
      int shadowsEndColor = ColorCompat.getColor(this.context, R.color.hb);
      int midtonesColor = ColorCompat.getColor(this.context, R.color.ha);
      int highlightsColor = ColorCompat.getColor(this.context, R.color.hf);
      int wheelStartColor = ColorCompat.getColor(this.context, R.color.hd);
      int masterColor = ColorCompat.getColor(this.context, R.color.hh);
      ArrayList items = new ArrayList();
      items.add(new ChannelSample(0, midtonesColor, masterColor, masterColor, toneSettings.master));
      items.add(new ChannelSample(1, wheelStartColor, greenColor, redColor, toneSettings.red));
      items.add(new ChannelSample(2, redColor, blueColor, greenColor, toneSettings.green));
      items.add(new ChannelSample(3, greenColor, shadowsColor, blueColor, toneSettings.blue));
      items.add(new ChannelSample(4, blueColor, shadowsEndColor, shadowsColor, toneSettings.shadows));
      items.add(new ChannelSample(5, shadowsEndColor, highlightsColor, midtonesColor, toneSettings.midtones));
      items.add(new ChannelSample(6, midtonesColor, wheelStartColor, highlightsColor, toneSettings.highlights));
      ListAdapter2 adapter = ((ColorAdjustFragment)this.view).adapter;
      // An existing list is cleared and refilled in place so the adapter keeps the same list
      // object; a new list is assigned only when there is none.
      ArrayList existing = adapter.items;
      if(existing != null) {
         existing.clear();
         adapter.items.addAll(items);
      } else {
         adapter.items = items;
      }

      adapter.notifyDataSetChanged();
   }

   @Override
   public final String getTag() {
      return tag;
   }

   /**
    * Nothing happens without a session and a selected photo. A photo without edit params starts
    * from a new FilterProperty.
    */
   @Override
   public final void onCreate(Intent intent, Bundle bundle, Bundle savedState) {
      if(this.hasSession()) {
         PhotoMaskView photo = this.session.getSelectedPhoto();
         this.session2 = photo;
         if(photo != null) {
            EditParams params = photo.editParams;

            try {
               FilterProperty property;
               if(params == null) {
                  property = new FilterProperty();
               } else {
                  property = params.filterProperty.clone();
               }

               this.settings = property;
               this.settingsBackup = property.clone();
            } catch (CloneNotSupportedException e) {
               e.printStackTrace();
            }

            this.buildColorItems(this.settings.toneSettings);
            ((ColorAdjustFragment)this.view).updateVisibility();
         }
      }

   }

   @Override
   public final void onRestoreState(Bundle bundle) {
      super.onRestoreState(bundle);
      if(bundle != null) {
         // Only the backup is restored; settings is rebuilt from the photo in onCreate.
         this.settingsBackup = (FilterProperty)bundle.getSerializable(StringDecoder.decode("", ""));
      }

   }

   @Override
   public final void onSaveState(Bundle bundle) {
      super.onSaveState(bundle);
      if(bundle != null) {
         bundle.putSerializable(StringDecoder.decode("", ""), this.settingsBackup);
      }

   }

   @Override
   public final boolean onBackPressed() {
      // Back is always consumed and only ResetEvent(4) is posted.
      EventBus2.INSTANCE.channel(ResetEvent.class).post(new ResetEvent(4));
      return true;
   }
}
