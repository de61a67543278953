/*
 * Edits per-channel hue, saturation and luminance through three seek bars and a horizontal list of
 * channel samples. Picking a sample in selectItem marks it in the adapter, colours the bar
 * gradients and moves the bars to positions from the presenter. While a bar is dragged,
 * onProgressChanged writes the scaled value into the selected sample only. Releasing a bar in
 * onStopTrackingTouch copies the sample into the presenter's current tone settings, saves a clone
 * of the filter property and assigns it to the layer. onViewCreated must run first, because it
 * binds the bars, loads the gradient colour and wires the reset button that refreshState shows or
 * hides.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

/**
 * Every cast of presenter in this class assumes the ColorSchemeFragment built by createPresenter,
 * and the fragment registers itself as the touch listener of all three bars.
 */
public final class ColorAdjustFragment2 extends BaseEditFragment2<MvpView, ColorSchemeFragment> implements MvpView, ReshapeCallback2, SharedPreferences.OnSharedPreferenceChangeListener {
   /**
    * Screen name returned by getScreenName and used as the log tag in onSharedPreferenceChanged.
    */
   public static final String tag2 = StringDecoder.decode("", "");
   public IndicatorSeekBar primarySeekBar;
   public IndicatorSeekBar secondarySeekBar;
   public IndicatorSeekBar tertiarySeekBar;
   public RecyclerView itemList;
   /**
    * Cleared in onViewCreated and set at the end of onDestroyView; once set, refreshState always
    * hides the start icon.
    */
   public boolean destroyed;
   public AppCompatImageView resetView;
   /**
    * Loaded in onViewCreated and used as the fixed low end of the saturation bar's gradient, so it
    * holds 0 until the view is created.
    */
   public int startColor;
   public int midColor;
   public int endColor;
   /**
    * selectItem stores a sample's channel number as selectedPosition, so getItem(selectedPosition)
    * returns that same sample only while channel numbers equal list positions.
    */
   public final ListAdapter2 adapter = new ListAdapter2(new ArrayList());

   /**
    * ResetEvent(3) is posted only when the presenter's current state no longer equals its saved
    * state; the page switch happens either way.
    */
   public final void confirmChanges() {
      ColorSchemeFragment schemePresenter = (ColorSchemeFragment)this.presenter;
      if(!schemePresenter.savedState.equals(schemePresenter.currentState)) {
         EventBus2.INSTANCE.channel(ResetEvent.class).post(new ResetEvent(3));
      }

      ((BaseEditFragment2)schemePresenter.view).openPage(ColorAdjustFragment2.class);
   }

   /**
    * A null sample changes nothing. Each bar is null-checked because the fields stay null until
    * onViewCreated binds them.
    */
   public final void selectItem(ChannelSample sample) {
      if(sample != null) {
         this.adapter.selectedPosition = sample.channel;
         this.adapter.notifyDataSetChanged();
         int[] hueColors = new int[]{sample.hueStartColor, sample.hueEndColor};
         IndicatorSeekBar bar = this.primarySeekBar;
         if(bar != null) {
            bar.setGradientColors(hueColors);
         }

         // The saturation gradient runs from the shared start colour to this sample's own colour,
         // while the hue gradient uses the sample's two hue colours.
         int[] saturationColors = new int[]{this.startColor, sample.saturationColor};
         bar = this.secondarySeekBar;
         if(bar != null) {
            bar.setGradientColors(saturationColors);
         }

         // Indices 0, 1 and 2 feed the hue, saturation and luminance bars, the same bar-to-field
         // order that onProgressChanged uses.
         int[] values = ((ColorSchemeFragment)this.presenter).toProgress(sample);
         bar = this.primarySeekBar;
         if(bar != null) {
            bar.setSeekBarCurrent(values[0]);
         }

         bar = this.secondarySeekBar;
         if(bar != null) {
            bar.setSeekBarCurrent(values[1]);
         }

         bar = this.tertiarySeekBar;
         if(bar != null) {
            bar.setSeekBarCurrent(values[2]);
         }
      }

   }

   @Override
   public final String getScreenName() {
      return tag2;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.d1;
   }

   @Override
   public final BasePresenter createPresenter() {
      return new ColorSchemeFragment();
   }

   @Override
   public final void onStopTrackingTouch(IndicatorSeekBar bar) {
      // Values reach the tone settings only when a finger lifts, not on each progress step, so a
      // drag produces one save.
      ChannelSample sample = this.adapter.getItem(this.adapter.selectedPosition);
      if(sample != null) {
         ColorSchemeFragment schemePresenter = (ColorSchemeFragment)this.presenter;
         float[] values = new float[]{sample.hue, sample.saturation, sample.luminance};
         FilterProperty current = schemePresenter.currentState;
         ToneSettings toneSettings = current.toneSettings;
         // A channel outside 0 to 6 matches no case, so nothing is written, yet the save below
         // still runs.
         switch(sample.channel) {
         case 0:
            toneSettings.master = values;
            break;
         case 1:
            toneSettings.red = values;
            break;
         case 2:
            toneSettings.green = values;
            break;
         case 3:
            toneSettings.blue = values;
            break;
         case 4:
            toneSettings.shadows = values;
            break;
         case 5:
            toneSettings.midtones = values;
            break;
         case 6:
            toneSettings.highlights = values;
         }

         // With no layer there is no save and no refreshState call, so the reset button keeps its
         // old visibility.
         if(schemePresenter.layer != null) {
            try {
               // The save task and the layer receive the clone, not currentState, which the next
               // drag keeps changing. If cloning throws, the layer keeps its old property but
               // refreshState still runs.
               FilterProperty copy = current.clone();
               schemePresenter.startSaveTask(copy);
               schemePresenter.layer.editParams.filterProperty = copy;
            } catch (CloneNotSupportedException e) {
               e.printStackTrace();
            }

            ((ColorAdjustFragment2)schemePresenter.view).refreshState();
         }
      }

   }

   /**
    * This screen reports no preview size and hides the compare, undo and apply buttons.
    */
   @Override
   public final boolean hasPreviewSize() {
      return false;
   }

   @Override
   public final boolean showCompareButton() {
      return false;
   }

   @Override
   public final boolean showUndoButtons() {
      return false;
   }

   @Override
   public final boolean showApplyButton() {
      return false;
   }

   public final void refreshState() {
      boolean visible = false;
      ToneSettings toneSettings;
      // The start icon shows only while the view is alive and the tone settings exist and are not
      // the identity.
      if(!this.destroyed && (toneSettings = ((ColorSchemeFragment)this.presenter).currentState.toneSettings) != null && !toneSettings.isIdentity()) {
         visible = true;
      }

      ViewUtils.setVisible(this.iconStart, visible);
      View resetButton = this.resetView;
      if(resetButton != null) {
         ToneSettings current = ((ColorSchemeFragment)this.presenter).currentState.toneSettings;
         // 8 is View.GONE and 0 is View.VISIBLE. This test ignores destroyed, so onDestroyView
         // hides the button itself.
         resetButton.setVisibility(current == null || current.isIdentity() ? 8 : 0);
      }

      this.refreshToolbar();
   }

   @Override
   public final void onStartTrackingTouch(IndicatorSeekBar bar) {
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // The reset button belongs to the activity, not to this view, so its listener is cleared and
      // it is hidden here or it would stay active after this screen leaves.
      View resetButton = this.resetView;
      if(resetButton != null) {
         resetButton.setOnClickListener(null);
         resetButton.setVisibility(View.GONE);
      }

      this.refreshToolbar();
      this.destroyed = true;
      HostActivity activity = this.activity;
      if(activity != null) {
         // The filter list in AdjustFilterFragment is shown again when that fragment is found in
         // the activity.
         Fragment fragment = ActivityLauncher.findFragment(activity, AdjustFilterFragment.class);
         if(fragment instanceof AdjustFilterFragment) {
            ViewUtils.setVisible(((AdjustFilterFragment)fragment).getRecyclerView(), true);
         }
      }

   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      super.onSharedPreferenceChanged(preferences, key);
      // Only one preference key is handled. For it, the change is logged and the toolbar is
      // refreshed when NetworkUtils.checkState returns false.
      if(TextUtils.equals(key, StringDecoder.decode("", ""))) {
         String message = ExceptionFactory.buildMessage("", "", key, new StringBuilder());
         Logger2.debug(tag2, message);
         if(!NetworkUtils.checkState(this.appContext, StringDecoder.decode("", ""))) {
            this.refreshToolbar();
         }
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      this.primarySeekBar = (IndicatorSeekBar)view.findViewById(R.id.qr);
      this.secondarySeekBar = (IndicatorSeekBar)view.findViewById(R.id.qt);
      this.tertiarySeekBar = (IndicatorSeekBar)view.findViewById(R.id.qs);
      this.itemList = (RecyclerView)view.findViewById(R.id.qq);
      // Cleared here so that refreshState can show the icon again after an earlier onDestroyView.
      this.destroyed = false;
      this.startColor = this.appContext.getColor(R.color.hl);
      this.midColor = this.appContext.getColor(R.color.hk);
      this.endColor = this.appContext.getColor(R.color.hj);
      IndicatorSeekBar primary = this.primarySeekBar;
      if(primary != null) {
         // All three bars share the range -100 to 100, which onProgressChanged scales per channel.
         primary.setRange(-100, 100);
         primary.addTouchListener(this);
      }

      IndicatorSeekBar secondary = this.secondarySeekBar;
      if(secondary != null) {
         secondary.setRange(-100, 100);
         secondary.addTouchListener(this);
      }

      IndicatorSeekBar tertiary = this.tertiarySeekBar;
      if(tertiary != null) {
         tertiary.setRange(-100, 100);
         tertiary.addTouchListener(this);
      }

      RecyclerView list = this.itemList;
      if(list != null) {
         // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
         list.setLayoutManager(new LinearLayoutManager(this.appContext, 0, false));
         list.setAdapter(this.adapter);
      }

      RecyclerViewHelper.getOrCreate(this.itemList).adapterObserver = new DispatchingCallback(this, 16);
      // Looked up in the activity rather than in this fragment's view; it is made visible and gets
      // a click listener only when found.
      AppCompatImageView resetButton = (AppCompatImageView)this.activity.findViewById(R.id.h_);
      if(resetButton != null) {
         resetButton.setVisibility(View.VISIBLE);
         resetButton.setOnClickListener(new ClickListener2(this, 18));
      }

      this.resetView = resetButton;
      this.iconStart = (ImageView)this.activity.findViewById(R.id.fc);
      View listView = this.itemList;
      if(listView != null) {
         // The runnable is queued on the list's UI thread and runs after onViewCreated returns,
         // once the list has its adapter.
         listView.post(new ActionRunnable2(this, 18));
      }

   }

   @Override
   public final Rect computeLayoutSize(int width, int height) {
      return null;
   }

   // Scales the seek bar position into the value range of the selected channel.
   @Override
   public final void onProgressChanged(IndicatorSeekBar bar, int progress, boolean fromUser) {
      ChannelSample sample = this.adapter.getItem(this.adapter.selectedPosition);
      if(sample != null) {
         // Bars are told apart by identity against the bound fields; a bar that matches none of
         // them changes nothing.
         boolean isHueBar = Intrinsics.areEqual(bar, this.primarySeekBar);
         int channel = sample.channel;
         float value = 0.0F;
         // Example: progress 100 gives a hue of 0.3 on channel 0, 15 on channel 1, 5 on channel 2
         // and 30 on channel 4. A channel outside 0 to 6 gets 0.
         if(isHueBar) {
            switch(channel) {
            case 0:
               value = (float)progress * 0.003F;
               break;
            case 1:
               value = (float)progress * 0.15F;
               break;
            case 2:
               value = (float)progress * 0.05F;
               break;
            case 3:
            case 5:
            case 6:
               value = (float)progress * 0.2F;
               break;
            case 4:
               value = (float)progress * 0.3F;
            }

            sample.hue = value;
            // The early return keeps one bar from also writing saturation or luminance.
            return;
         }

         if(Intrinsics.areEqual(bar, this.secondarySeekBar)) {
            switch(channel) {
            case 0:
               value = (float)progress * 0.3F;
               break;
            case 1:
               value = (float)progress * 0.45F;
               break;
            case 2:
            case 4:
            case 6:
               // Channels 2, 4 and 6 use the bar position unscaled, so progress -40 stores -40.
               value = (float)progress * 1.0F;
               break;
            case 3:
            case 5:
               value = (float)progress * 0.5F;
            }

            sample.saturation = value;
            return;
         }

         // Luminance uses one factor for every channel: progress 100 stores 30.
         if(Intrinsics.areEqual(bar, this.tertiarySeekBar)) {
            sample.luminance = (float)progress * 0.3F;
         }
      }

   }
}
