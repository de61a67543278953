/*
 * Provides a screen for tuning hue, saturation and luminance per colour channel. It shows a
 * horizontal list of channel samples above three seek bars ranged -100 to 100. Tapping a sample
 * goes through showItem, which marks the sample selected, paints the gradients of the first two
 * bars and sets all three bars from the presenter's toIntValues. Moving a bar goes through
 * onProgressChanged, which scales the progress per channel and writes the triple into the
 * presenter's ChannelAdjust. When a session exists, a clone of the settings is also pushed to the
 * session and to FilterEditFragment2, and the pro icon and hint are refreshed.
 */
package unnamed;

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
import java.util.Objects;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public final class ColorAdjustFragment extends BaseEditFragment2<ExtendedSource, ColorChannelListFragment> implements ExtendedSource, ReshapeCallback2, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Serves as both the screen name and the log tag.
     */
    public static final String TAG = StringCipher.decode("", "");
    /**
     * selectedPosition is set to a sample's channel number in showItem but used as a list position
     * in onProgressChanged, so that lookup finds the tapped sample only when a sample's list
     * position equals its channel.
     */
    public final ListAdapter2 adapter = new ListAdapter2(new ArrayList<>());
    public AppCompatImageView hintView;
    public IndicatorSeekBar primarySeekBar;
    /**
     * Start colour of the saturation bar's gradient; it is loaded from resources in onViewCreated.
     */
    public int primaryColor;
    public RecyclerView recyclerView;
    public IndicatorSeekBar secondarySeekBar;
    public int secondaryColor;
    public IndicatorSeekBar tertiarySeekBar;
    public int tertiaryColor;
    /**
     * Set false in onViewCreated and true in onDestroyView; while true, updateVisibility keeps the
     * pro icon hidden.
     */
    public boolean viewDestroyed;

    @Override
    public final String getScreenName() {
        return TAG;
    }

    @Override
    public final boolean isBannerAllowed() {
        return false;
    }

    @Override
    public final boolean hasPreviewSize() {
        return false;
    }

    @Override
    public final boolean shouldAutoHideMenu() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.d1;
    }

    @Override
    public final boolean usesPreviewLayout() {
        return false;
    }

    @Override
    public final Rect computeLayoutSize(int width, int height) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any of these views may be missing, so every later use checks for null first.
        this.primarySeekBar = (IndicatorSeekBar) view.findViewById(R.id.qr);
        this.secondarySeekBar = (IndicatorSeekBar) view.findViewById(R.id.qt);
        this.tertiarySeekBar = (IndicatorSeekBar) view.findViewById(R.id.qs);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.qq);
        this.viewDestroyed = false;
        this.primaryColor = getAppResources().getColor(R.color.hl);
        this.secondaryColor = getAppResources().getColor(R.color.hk);
        this.tertiaryColor = getAppResources().getColor(R.color.hj);
        IndicatorSeekBar indicatorSeekBar = this.primarySeekBar;
        if (indicatorSeekBar != null) {
            // Progress values that reach onProgressChanged therefore lie between -100 and 100.
            indicatorSeekBar.setRange(-100, 100);
            // The fragment is its own touch listener, so bar movement arrives in
            // onProgressChanged.
            indicatorSeekBar.addTouchListener(this);
        }
        IndicatorSeekBar indicatorSeekBar2 = this.secondarySeekBar;
        if (indicatorSeekBar2 != null) {
            indicatorSeekBar2.setRange(-100, 100);
            indicatorSeekBar2.addTouchListener(this);
        }
        IndicatorSeekBar indicatorSeekBar3 = this.tertiarySeekBar;
        if (indicatorSeekBar3 != null) {
            indicatorSeekBar3.setRange(-100, 100);
            indicatorSeekBar3.addTouchListener(this);
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Orientation 0 is horizontal, with no reversed layout.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.appContext, 0, false));
            recyclerView.setAdapter(this.adapter);
        }
        // a tap on a colour channel shows its values on the three bars
        RecyclerViewHelper.getOrCreate(this.recyclerView).adapterObserver = (parent, holder, position, itemView) -> this.showItem(this.adapter.getItem(position));
        // The hint icon belongs to the activity layout and so outlives this fragment's view, which
        // is why onDestroyView removes its listener and hides it.
        AppCompatImageView ivHint = (AppCompatImageView) this.activity.findViewById(R.id.h_);
        if (ivHint != null) {
            ivHint.setVisibility(View.VISIBLE);
            ivHint.setOnClickListener(new ClickListener2(this, 14));
        } else {
            ivHint = null;
        }
        this.hintView = ivHint;
        this.iconStart = (ImageView) this.activity.findViewById(R.id.fc);
        RecyclerView postTarget = this.recyclerView;
        if (postTarget != null) {
            // Runs ActionRunnable2 kind 5 on a later turn of the main loop, after the list has
            // been attached.
            postTarget.post(new ActionRunnable2(this, 5));
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ColorChannelListFragment();
    }

    /**
     * A null sample changes nothing.
     */
    public final void showItem(ChannelSample channelSampe) {
        if (channelSampe != null) {
            // Stores the channel number as the selected position and redraws the whole list so the
            // highlight moves.
            this.adapter.selectedPosition = channelSampe.channel;
            this.adapter.notifyDataSetChanged();
            IndicatorSeekBar indicatorSeekBar = this.primarySeekBar;
            if (indicatorSeekBar != null) {
                // The hue bar shades from the sample's start colour to its end colour, and the
                // saturation bar from primaryColor to the sample's saturation colour.
                indicatorSeekBar.setGradientColors(new int[]{channelSampe.hueStartColor, channelSampe.hueEndColor});
            }
            IndicatorSeekBar indicatorSeekBar2 = this.secondarySeekBar;
            if (indicatorSeekBar2 != null) {
                indicatorSeekBar2.setGradientColors(new int[]{this.primaryColor, channelSampe.saturationColor});
            }
            // Entries 0, 1 and 2 of the returned array feed the hue, saturation and luminance bars
            // in that order.
            int[] intRepresentation = ((ColorChannelListFragment) this.presenter).toIntValues(channelSampe);
            IndicatorSeekBar indicatorSeekBar3 = this.primarySeekBar;
            if (indicatorSeekBar3 != null) {
                indicatorSeekBar3.setSeekBarCurrent(intRepresentation[0]);
            }
            IndicatorSeekBar indicatorSeekBar4 = this.secondarySeekBar;
            if (indicatorSeekBar4 != null) {
                indicatorSeekBar4.setSeekBarCurrent(intRepresentation[1]);
            }
            IndicatorSeekBar indicatorSeekBar5 = this.tertiarySeekBar;
            if (indicatorSeekBar5 != null) {
                indicatorSeekBar5.setSeekBarCurrent(intRepresentation[2]);
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        // Reacts to a single preference key and ignores all others.
        if (TextUtils.equals(key, StringCipher.decode("", ""))) {
            String message = MessageBuilder.build("", "", key, new StringBuilder());
            Logger2.log(TAG, message);
            // With the feature enabled, the method returns early and the prompt stays as it is.
            if (NetworkUtils.isFeatureEnabled(this.appContext, StringCipher.decode("", ""))) {
                return;
            }
            hidePrompt();
        }
    }

    public final void updateVisibility() {
        ChannelAdjust channelAdjust;
        // Because of short-circuit evaluation, channelAdjust is read only for a non-premium user
        // with a live view. The icon shows only when the adjustment exists and differs from its
        // default.
        boolean showProIcon = !NetworkUtils.isPremium(this.appContext) && !this.viewDestroyed
                && (channelAdjust = ((ColorChannelListFragment) this.presenter).settings.channelAdjust) != null
                && !channelAdjust.isDefault();
        ViewUtils.setVisible(this.iconStart, showProIcon);
        AppCompatImageView appCompatImageView = this.hintView;
        if (appCompatImageView != null) {
            ChannelAdjust current = ((ColorChannelListFragment) this.presenter).settings.channelAdjust;
            // Uses 8 (View.GONE) and 0 (View.VISIBLE): the hint appears whenever the adjustment is
            // non-default, whether or not the user is premium.
            appCompatImageView.setVisibility(current == null || current.isDefault() ? 8 : 0);
        }
        hidePrompt();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AppCompatImageView appCompatImageView = this.hintView;
        if (appCompatImageView != null) {
            // Drops the click listener and hides the hint, because the activity view stays on
            // screen after this fragment's view is gone.
            appCompatImageView.setOnClickListener(null);
            appCompatImageView.setVisibility(View.GONE);
        }
        hidePrompt();
        // Any later updateVisibility call will now keep the pro icon hidden.
        this.viewDestroyed = true;
        HostActivity activity = this.activity;
        if (activity != null) {
            // Sets the filter screen's list visible again once this panel goes away.
            Fragment filterEditFragment = Navigator2.findFragment(activity, FilterEditFragment2.class);
            if (filterEditFragment instanceof FilterEditFragment2) {
                ViewUtils.setVisible(((FilterEditFragment2) filterEditFragment).getRecyclerView(), true);
            }
        }
    }

    /**
     * Without a session this only closes the screen. With one, a clone of settingsBackup is given
     * to the session and the filter fragment, visibility is refreshed, and then the screen closes.
     */
    public final void updateEdittedEffect() {
        ColorChannelListFragment colorChannelListFragment = (ColorChannelListFragment) this.presenter;
        if (colorChannelListFragment.session2 != null) {
            try {
                // clone() does not declare the checked exception caught below
                if (false) {
                    throw (CloneNotSupportedException) null;
                }
                // The session and the filter fragment receive this clone, not the settingsBackup
                // object itself.
                FilterProperty settings = colorChannelListFragment.settingsBackup.clone();
                colorChannelListFragment.session2.editParams.filterProperty = settings;
                FilterEditFragment2 filterEditFragmentClone = (FilterEditFragment2) Navigator2.findFragment(((ColorAdjustFragment) colorChannelListFragment.view).activity, FilterEditFragment2.class);
                if (filterEditFragmentClone != null) {
                    filterEditFragmentClone.onFilterParamsChanged(settings);
                }
            } catch (CloneNotSupportedException e) {
                // A failed clone is only logged, and both the visibility refresh and the close
                // still happen.
                e.printStackTrace();
            }
            ((ColorAdjustFragment) colorChannelListFragment.view).updateVisibility();
        }
        ((BaseEditFragment2) colorChannelListFragment.view).closeFragment(ColorAdjustFragment.class);
    }

    /**
     * The sample is found by selectedPosition. Progress is scaled by a per-channel factor, for
     * example 50 on channel 1's hue bar gives 7.5 and -100 on channel 0's gives -0.3. The sample's
     * full triple is then written into the matching ChannelAdjust array.
     */
    @Override
    public final void onProgressChanged(IndicatorSeekBar indicator, int progress, boolean abs) {
        ListAdapter2 listAdapter2 = this.adapter;
        ChannelSample channelSample = listAdapter2.getItem(listAdapter2.selectedPosition);
        if (channelSample != null) {
            int channel = channelSample.channel;
            float value = 0.0f;
            if (Objects.equals(indicator, this.primarySeekBar)) {
                switch (channel) {
                    case 0:
                        value = progress * 0.003f;
                        break;
                    case 1:
                        value = progress * 0.15f;
                        break;
                    case 2:
                        value = progress * 0.05f;
                        break;
                    case 3:
                    case 5:
                    case 6:
                        value = progress * 0.2f;
                        break;
                    case 4:
                        value = progress * 0.3f;
                        break;
                    // A channel outside 0 to 6 leaves the value at 0.
                    default:
                        break;
                }
                channelSample.hue = value;
            } else if (Objects.equals(indicator, this.secondarySeekBar)) {
                switch (channel) {
                    case 0:
                        value = progress * 0.3f;
                        break;
                    case 1:
                        value = progress * 0.45f;
                        break;
                    case 2:
                    case 4:
                    case 6:
                        value = progress * 1.0f;
                        break;
                    case 3:
                    case 5:
                        value = progress * 0.5f;
                        break;
                    default:
                        break;
                }
                channelSample.saturation = value;
            } else if (Objects.equals(indicator, this.tertiarySeekBar)) {
                // Luminance uses one factor for every channel: 100 gives 30.
                channelSample.luminance = progress * 0.3f;
            }
            ColorChannelListFragment colorChannelListFragment = (ColorChannelListFragment) this.presenter;
            // A new array is built on each call and replaces the channel's previous array, so no
            // array is shared with earlier state.
            float[] values = {channelSample.hue, channelSample.saturation, channelSample.luminance};
            FilterProperty settings = colorChannelListFragment.settings;
            ChannelAdjust channelAdjust = settings.channelAdjust;
            // Channels 0 to 6 map to red, orange, yellow, green, cyan, blue and purple; any other
            // channel updates no array.
            switch (channel) {
                case 0:
                    channelAdjust.red = values;
                    break;
                case 1:
                    channelAdjust.orange = values;
                    break;
                case 2:
                    channelAdjust.yellow = values;
                    break;
                case 3:
                    channelAdjust.green = values;
                    break;
                case 4:
                    channelAdjust.cyan = values;
                    break;
                case 5:
                    channelAdjust.blue = values;
                    break;
                case 6:
                    channelAdjust.purple = values;
                    break;
                default:
                    break;
            }
            // Without a session the settings still change, but nothing is pushed to the filter
            // fragment and visibility is not refreshed.
            if (colorChannelListFragment.session2 != null) {
                try {
                    // clone() does not declare the checked exception caught below
                    if (false) {
                        throw (CloneNotSupportedException) null;
                    }
                    FilterProperty copy = settings.clone();
                    colorChannelListFragment.session2.editParams.filterProperty = copy;
                    FilterEditFragment2 filterEditFragment = (FilterEditFragment2) Navigator2.findFragment(((ColorAdjustFragment) colorChannelListFragment.view).activity, FilterEditFragment2.class);
                    if (filterEditFragment != null) {
                        filterEditFragment.onFilterParamsChanged(copy);
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                ((ColorAdjustFragment) colorChannelListFragment.view).updateVisibility();
            }
        }
    }

    /**
     * Touch start and stop are ignored; only progress changes are acted on.
     */
    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
