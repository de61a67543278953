/*
 * Screen for adjusting an image at selected points. onViewCreated takes the toggle button, the
 * adjustment panel and the seek bar from the host, and builds a list of eleven adjustment items
 * whose checks come from selectedPoint. It also takes the GL filter view, the empty hint and the
 * point overlay from the background layer's children. setFilterProperty loads a FilterProperty's
 * points into the overlay and chooses selectedPoint, and updateSeekBar turns that point's value
 * for currentAdjustType into a seek bar range and position. onDestroyView reverses the setup: it
 * detaches the listeners, resets the seek bar, hides the panel and the overlay's points, and
 * cancels the animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.filter.FilterGLTextureView;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.adjust.SelectivePointView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CenterLayoutManager;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public final class SelectiveAdjustFragment extends BaseEditFragment2<SelectiveAdjustView, SelectiveAdjustPresenter>
        implements SelectiveAdjustView, SelectivePointListener, View.OnClickListener {
    /**
     * Used both as the log tag and as the value returned by getScreenName.
     */
    public static final String TAG9 = Strings.decode("", "");
    /**
     * Child 0 of the background layer; while it is null, applyFilterParams does nothing and
     * onViewCreated calls openPage instead.
     */
    public FilterGLTextureView filterView;
    public ResourceListAdapter adapter;
    /**
     * Host view that updateSeekBar shows for a supported adjust type and hides otherwise;
     * setFilterProperty also hides it when there are no points.
     */
    public FrameLayout adjustPanel;
    public IndicatorSeekBar seekBar;
    public RecyclerView recyclerView;
    /**
     * Cancelled and cleared in onDestroyView.
     */
    public ValueAnimator valueAnimator;

    /**
     * Background layer holding the filter view, the hint and the overlay; resetSelectivePoints
     * does nothing while it is null.
     */
    public FrameLayout filterContainer;
    /**
     * Child 2 of the background layer, shown only when the property has zero points and the
     * overlay is drawing them.
     */
    public View emptyHint;
    /** The page's own cancel button (hidden with the panel when the points are cleared); null when its layout has none. */
    public View cancelView;
    /**
     * Set false when the view is created and true in onDestroyView; while it is true,
     * applyFilterParams keeps iconStart hidden.
     */
    public boolean viewDestroyed;

    /**
     * Host view R.id.fx; clicks on it turn drawing of the points on and off through onClick.
     */
    public AppCompatImageView toggleButton;
    public FilterProperty filterProperty = new FilterProperty();
    public SelectivePointView selectivePointView;
    /**
     * Recorded from the property only when setFilterProperty runs with initial true;
     * activePointKey stays -1 until then.
     */
    public int pointCount;
    public int activePointKey = -1;
    /**
     * Whether the overlay draws its points; onClick flips it and the toggle's selected state
     * follows the old value.
     */
    public boolean pointsVisible = true;

    /**
     * Point whose values set the list's checks and the seek bar position; setFilterProperty
     * replaces it only when the property's selectedIndex key is present.
     */
    public SelectiveParam selectedPoint = new SelectiveParam();
    /**
     * Starts as BRIGHTNESS, but onViewCreated sets it to HUE before the first seek bar update.
     */
    public AdjustType currentAdjustType = AdjustType.BRIGHTNESS;

    /**
     * One instance is kept so that onDestroyView removes the same listener that onViewCreated
     * added.
     */
    public final SeekBarListener seekBarListener = new SeekBarListener(this, 6);

    @Override
    public final int getLayoutId() {
        return R.layout.bt;
    }

    /**
     * iconStart's visibility depends on the stored filterProperty, not on p: it is visible only
     * when that property is not default and the view is not destroyed. p is then sent to the GL
     * view.
     */
    public final void applyFilterParams(FilterProperty p) {
        if (filterView != null) {
            ViewUtils.setVisible(iconStart, !(filterProperty.isDefault() || viewDestroyed));
            filterView.setFilterParamsChange(p);
        }
    }

    @Override
    public final void onClick(View v) {
        // Acts only while the host is alive, the fragment is added, the overlay exists, ClickGuard
        // allows the click and the clicked view is the toggle R.id.fx.
        if (this.host != null && !this.host.isFinishing() && isAdded() && this.selectivePointView != null
                && ClickGuard.isAllowed(Strings.decode("", "")) && System.currentTimeMillis() >= 200
                && v.getId() == R.id.fx) {
            boolean wasVisible = this.pointsVisible;
            this.pointsVisible = !wasVisible;
            // the selected state marks the points as hidden
            if (this.toggleButton != null) {
                this.toggleButton.setSelected(wasVisible);
            }
            if (this.selectivePointView != null) {
                this.selectivePointView.setDrawPoint(this.pointsVisible);
            }
        }
    }

    @Override
    public final boolean usesPreviewLayout() {
        return false;
    }

    @Override
    public final boolean shouldAutoHideMenu() {
        return false;
    }

    /**
     * Height is the available height minus dimension re, the toolbar height and the bottom
     * padding; for example h 2000, dimen 300, toolbar 150 and padding 50 give a 1500-pixel-high
     * rect starting at the origin.
     */
    @Override
    public final Rect computeLayoutSize(int w, int h) {
        int size = (h - getAppResources().getDimensionPixelSize(R.dimen.re))
                - ViewUtils.getToolbarHeight(appContext)
                - ViewUtils.getBottomPadding(appContext);
        return new Rect(0, 0, w, size);
    }

    @Override
    public final void onActivityCreated(Bundle p0) {
        super.onActivityCreated(p0);
        // Unlike onViewCreated, this does not return after openPage, so the presenter's
        // editedProperty is applied either way.
        if (!this.isActivityReady() && this.host != null) {
            this.openPage(SelectiveAdjustFragment.class);
        }
        if (this.presenter.editedProperty != null) {
            // Passed as initial, so the point count and active point key are recorded and type-1
            // curves are checked.
            setFilterProperty(this.presenter.editedProperty, true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Returns before any lookup, so every view field stays null when the activity isn't ready.
        if (!this.isActivityReady()) {
            if (this.host != null) {
                this.openPage(SelectiveAdjustFragment.class);
            }
            return;
        }

        // The toggle, panel and seek bar come from the host activity, while the list and cancel
        // view come from this fragment's own layout.
        this.toggleButton = (AppCompatImageView) this.host.findViewById(R.id.fx);
        this.adjustPanel = (FrameLayout) this.host.findViewById(R.id.vy);
        this.seekBar = (IndicatorSeekBar) this.host.findViewById(R.id.mt);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.abh);
        this.cancelView = view.findViewById(R.id.tu);

        viewDestroyed = false;
        this.tag = Strings.decode("", "");
        ViewUtils2.logEvent(AnalyticsEvent2.Click_Selective, Strings.decode("", ""));

        if (this.toggleButton != null) {
            this.toggleButton.setOnClickListener(this);
        }

        if (seekBar != null) {
            seekBar.setEnabled(true);
        }

        recyclerView.setLayoutManager(new CenterLayoutManager(appContext, 0, false));
        recyclerView.setClipToPadding(false);
        // Mode 2 is View.OVER_SCROLL_NEVER; removing the item animator stops change animations
        // when checks are refreshed.
        recyclerView.setOverScrollMode(2);
        recyclerView.setItemAnimator(null);
        SelectiveParam point = this.selectedPoint;
        // Each item is checked when the selected point already has that adjustment; a null point
        // gives an empty list.
        ArrayList items = point == null ? new ArrayList() : ListUtils2.arrayListOf(new FilterItem[]{
            new FilterItem(R.string.ao, R.drawable.mm, point.hasHue(), Strings.decode("", ""), AdjustType.HUE),
            new FilterItem(R.string.q5, R.drawable.me, point.hasBrightness(), Strings.decode("", ""), AdjustType.BRIGHTNESS),
            new FilterItem(R.string.f1, R.drawable.mf, point.hasContrast(), Strings.decode("", ""), AdjustType.CONTRAST),
            new FilterItem(R.string.a2y, R.drawable.mn, point.hasVibrance(), Strings.decode("", ""), AdjustType.VIBRANCE),
            new FilterItem(R.string.a_v, R.drawable.ms, point.hasExposure(), Strings.decode("", ""), AdjustType.EXPOSURE),
            new FilterItem(R.string.oz, R.drawable.ml, point.hasShadows(), Strings.decode("", ""), AdjustType.SHADOWS),
            new FilterItem(R.string.on, R.drawable.mk, point.hasTemperature(), Strings.decode("", ""), AdjustType.TEMPERATURE),
            new FilterItem(R.string.a43, R.drawable.mp, point.hasSharpness(), Strings.decode("", ""), AdjustType.SHARPNESS),
            new FilterItem(R.string.a4d, R.drawable.mq, point.hasNoise(), Strings.decode("", ""), AdjustType.NOISE),
            new FilterItem(R.string.jm, R.drawable.mg, point.hasSaturation(), Strings.decode("", ""), AdjustType.SATURATION),
            new FilterItem(R.string.mi, R.drawable.mj, point.hasHighlights(), Strings.decode("", ""), AdjustType.HIGHLIGHTS)});
        Strings.decode("", "");
        ResourceListAdapter listAdapter = new ResourceListAdapter(R.layout.al, items);
        // The adapter starts with no selected item (-1) and in edit mode; setFilterProperty later
        // turns edit mode off when there are no points.
        listAdapter.selectedPosition = -1;
        listAdapter.editMode = true;
        // one selected item at a time: the adapter keeps a single selectedPosition
        this.adapter = listAdapter;
        // Syncs the checks with selectedPoint again after the adapter is created.
        listAdapter.updateCheckedStates(this.selectedPoint);
        recyclerView.setAdapter(adapter);
        RecyclerViewHelper.getOrCreate(recyclerView).adapterObserver = new ClickListenerHost(this, 7);
        seekBar.addTouchListener(seekBarListener);
        // HUE is the first item in the list, so selecting position 0 matches the type set here.
        this.currentAdjustType = AdjustType.HUE;
        adapter.setSelectedPosition(0);
        // indexOfType returns -1 when the type is not in the list, and then no scroll happens.
        int position = adapter.indexOfType(this.currentAdjustType);
        if (position != -1 && recyclerView != null) {
            recyclerView.smoothScrollToPosition(position);
        }

        // Shows the panel and sets the seek bar for HUE before the user picks any other item.
        updateSeekBar();
        iconStart = (ImageView) this.host.findViewById(R.id.fc);
        if (iconStart != null) {
            iconStart.setEnabled(true);
        }

        // Reads the adapter back from the list and repeats the scroll to the current type's
        // position.
        ResourceListAdapter currentAdapter = (ResourceListAdapter) (recyclerView != null ? recyclerView.getAdapter() : null);
        if (currentAdapter != null) {
            position = currentAdapter.indexOfType(this.currentAdjustType);
            if (position != -1 && recyclerView != null) {
                recyclerView.smoothScrollToPosition(position);
            }
        }

        this.filterContainer = getBackgroundLayer();
        if (this.filterContainer != null) {
            ViewUtils.setVisible(this.filterContainer, true);
            // Children are read only when there are more than three: index 0 is the GL view, 2 is
            // the hint and 3 is the overlay, while child 1 is not used. With fewer children, the
            // fields keep their earlier values.
            if (this.filterContainer.getChildCount() > 3) {
                this.filterView = (FilterGLTextureView) this.filterContainer.getChildAt(0);
                this.emptyHint = this.filterContainer.getChildAt(2);
                this.selectivePointView = (SelectivePointView) this.filterContainer.getChildAt(3);
            }

            if (filterView == null) {
                openPage(SelectiveAdjustFragment.class);
            }

            // The overlay draws points, takes touches and reports to this screen, and the surface
            // cannot move; resetSelectivePoints reverses each of these settings.
            if (this.selectivePointView != null) {
                this.selectivePointView.setOnSelectiveViewActionListener(this);
                this.selectivePointView.setDrawPoint(true);
                this.selectivePointView.setEnableTouch(true);
                this.selectivePointView.setSurfaceViewCanMove(false);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        MultiLayerEditor editor = this.editor;
        Log.e(TAG9, Strings.decode("", "") + editor);
        // The cleanup runs only when the seek bar exists and the fragment is not detached;
        // otherwise nothing here is undone.
        if (seekBar != null &&
                !isDetached()) {
            // Ends a hue drag that was still in progress and pushes filterProperty to the GL view.
            // This happens before viewDestroyed is set, so iconStart still follows the property.
            if (this.selectedPoint != null && this.selectedPoint.dragging && AdjustType.HUE == this.currentAdjustType) {
                this.selectedPoint.dragging = false;
                this.applyFilterParams(this.filterProperty);
            }

            this.viewDestroyed = true;
            ViewUtils.setClickListener(this.toggleButton, null);
            ViewUtils.setVisible(this.toggleButton, false);
            if (this.toggleButton != null) {
                this.toggleButton.setSelected(false);
            }

            // Returns the seek bar to indicator style with a 0 to 100 range, the state it had
            // before this screen changed it.
            if (seekBar != null) {
                seekBar.setStyleIndicator();
            }

            if (seekBar != null) {
                seekBar.setRange(0, 100);
            }

            if (seekBar != null) {
                seekBar.removeTouchListener(seekBarListener);
            }

            ViewUtils.setVisible(this.adjustPanel, false);
            // Hides the hint and points, disables touch and detaches this screen from the overlay.
            this.resetSelectivePoints();
            if (this.valueAnimator != null) {
                this.valueAnimator.cancel();
                this.valueAnimator = null;
            }

            // When the filter edit fragment is present, its list is made visible again.
            if (FragmentVisibility.hasFragment(this.host, FilterEditFragment2.class)) {
                Fragment fragment = Navigator2.findFragment(this.host, FilterEditFragment2.class);
                FilterEditFragment2 filterFragment = fragment instanceof FilterEditFragment2 ? (FilterEditFragment2) fragment : null;
                if (filterFragment != null) {
                    ViewUtils.setVisible(filterFragment.getRecyclerView(), true);
                }
            }

        }
    }

    /**
     * Reverses the overlay settings made in onViewCreated, and also hides the empty hint.
     */
    public final void resetSelectivePoints() {
        if (this.filterContainer != null) {
            ViewUtils.setVisible(this.emptyHint, false);
            if (this.selectivePointView != null) {
                this.selectivePointView.setDrawPoint(false);
                this.selectivePointView.setEnableTouch(false);
                this.selectivePointView.setOnSelectiveViewActionListener(null);
                this.selectivePointView.setSurfaceViewCanMove(true);
            }
        }
    }

    /**
     * Does nothing while selectedPoint is null. Types are chosen by ordinal: signed adjustments
     * use fill style and a -50 to 50 range, one-sided ones use indicator style and 0 to 100, and
     * results are rounded without clamping.
     */
    public final void updateSeekBar() {
        if (this.selectedPoint != null) {
            String message = Strings.decode("", "") + this.currentAdjustType;
            Log.e(TAG9, message);
            ViewUtils.setVisible(this.adjustPanel, true);
            AdjustType type = this.currentAdjustType;
            switch (type.ordinal()) {
                // The value is brightness times 50; for example, 0.4 gives 20.
                case 3: {
                    if (seekBar != null) {
                        seekBar.setStyleFill();
                    }

                    if (seekBar != null) {
                        seekBar.setRange(-50, 50);
                    }

                    if (seekBar != null) {
                        seekBar.setSeekBarCurrent(Strings.roundToInt(50.0F * this.selectedPoint.brightness));
                    }
                    break;
                }
                case 4: {
                    if (seekBar != null) {
                        seekBar.setStyleFill();
                    }

                    // Shadows at 1 is the centre; for example, 1.15 gives 50 × 0.15 / 0.3 = 25.
                    int progress = Strings.roundToInt(50.0F * (this.selectedPoint.shadows - 1) / 0.3F);
                    if (seekBar != null) {
                        seekBar.setRange(-50, 50);
                    }

                    if (seekBar != null) {
                        seekBar.setSeekBarCurrent(progress);
                    }
                    break;
                }
                case 5: {
                    if (seekBar != null) {
                        seekBar.setStyleFill();
                    }

                    if (seekBar != null) {
                        seekBar.setRange(-50, 50);
                    }

                    if (seekBar != null) {
                        seekBar.setSeekBarCurrent(Strings.roundToInt(50.0F * this.selectedPoint.hue));
                    }
                    break;
                }
                case 6: {
                    if (seekBar != null) {
                        seekBar.setStyleFill();
                    }

                    // For example, vibrance 2.05 gives an offset of 1.05, which maps to 50, while
                    // vibrance 0.5 maps to -25.
                    float offset = this.selectedPoint.vibrance - 1;
                    // positive values are scaled down to fit the seek bar range
                    float progress = 50.0F * (offset > 0.0F ? offset / 1.05F : offset);
                    if (seekBar != null) {
                        seekBar.setRange(-50, 50);
                    }

                    if (seekBar != null) {
                        seekBar.setSeekBarCurrent(Strings.roundToInt(progress));
                    }
                    break;
                }
                case 7: {
                    if (seekBar != null) {
                        seekBar.setStyleIndicator();
                    }

                    if (seekBar != null) {
                        seekBar.setRange(0, 100);
                    }

                    if (seekBar != null) {
                        seekBar.setSeekBarCurrent(Strings.roundToInt(100.0F * this.selectedPoint.sharpness));
                    }
                    break;
                }
                case 8: {
                    if (seekBar != null) {
                        seekBar.setStyleFill();
                    }

                    // Noise at 1 is the centre; for example, 1.375 gives 50 × 0.375 / 0.75 = 25.
                    float progress = 50.0F * (this.selectedPoint.noise - 1.0F) / 0.75F;
                    if (seekBar != null) {
                        seekBar.setRange(-50, 50);
                    }

                    if (seekBar != null) {
                        seekBar.setSeekBarCurrent(Strings.roundToInt(progress));
                    }
                    break;
                }
                case 9: {
                    if (seekBar != null) {
                        seekBar.setStyleFill();
                    }

                    // Exposure at 1 is the centre; for example, 1.55 gives 50 × 0.55 / 0.55 = 50.
                    float progress = 50.0F * (this.selectedPoint.exposure - 1.0F) / 0.55F;
                    if (seekBar != null) {
                        seekBar.setRange(-50, 50);
                    }

                    if (seekBar != null) {
                        seekBar.setSeekBarCurrent(Strings.roundToInt(progress));
                    }
                    break;
                }
                case 10: {
                    if (seekBar != null) {
                        seekBar.setStyleFill();
                    }

                    // Saturation is multiplied by 5; for example, 10 gives 50.
                    float progress = this.selectedPoint.saturation * 5;
                    if (seekBar != null) {
                        seekBar.setRange(-50, 50);
                    }

                    if (seekBar != null) {
                        seekBar.setSeekBarCurrent(Strings.roundToInt(progress));
                    }
                    break;
                }
                case 12: {
                    if (seekBar != null) {
                        seekBar.setStyleIndicator();
                    }

                    // Contrast from 0 to 1 maps straight to 0 to 100; for example, 0.35 gives 35.
                    float progress = 100.0F * this.selectedPoint.contrast;
                    if (seekBar != null) {
                        seekBar.setRange(0, 100);
                    }

                    if (seekBar != null) {
                        seekBar.setSeekBarCurrent(Strings.roundToInt(progress));
                    }
                    break;
                }
                case 13: {
                    if (seekBar != null) {
                        seekBar.setStyleIndicator();
                    }

                    // For example, temperature 0.02 gives 100 × 0.02 / 0.04 = 50.
                    float progress = 100.0F * this.selectedPoint.temperature / 0.04F;
                    if (seekBar != null) {
                        seekBar.setRange(0, 100);
                    }

                    if (seekBar != null) {
                        seekBar.setSeekBarCurrent(Strings.roundToInt(progress));
                    }
                    break;
                }
                case 14: {
                    if (seekBar != null) {
                        seekBar.setStyleIndicator();
                    }

                    if (seekBar != null) {
                        seekBar.setRange(0, 100);
                    }

                    if (seekBar != null) {
                        // Highlights are multiplied by 200; for example, 0.25 gives 50.
                        seekBar.setSeekBarCurrent(Strings.roundToInt(200.0F * this.selectedPoint.highlights));
                    }
                    break;
                }
                // Ordinals without a case (0, 1, 2, 11 and anything above 14) hide the panel and
                // clear the list selection.
                default: {
                    ViewUtils.setVisible(this.adjustPanel, false);
                    if (adapter != null) {
                        adapter.setSelectedPosition(-1);
                    }
                }
            }
        }
    }

    @Override
    public final void onResult(NotchInfo info) {}

    @Override
    public final Presenter createPresenter() {
        return new SelectiveAdjustPresenter();
    }

    @Override
    public final String getScreenName() {
        return TAG9;
    }

    /**
     * Always stores pr. When initial is true, it decodes the curve bitmap of each type-1 point
     * that has a curve path and logs whether decoding worked, then records the point count and the
     * selected key.
     */
    public final void setFilterProperty(final FilterProperty pr, boolean initial) {
        filterProperty = pr;
        if (initial) {
            SparseArray points = pr.points;
            if (points.size() != 0) {
                int count = points.size();
                for (int index = 0; index < count; ++index) {
                    SelectiveParam point = (SelectiveParam) points.valueAt(index);
                    if (point != null && point.type == 1) {
                        if (!point.curve.isEmpty() && !TextUtils.isEmpty(point.curve.path)) {
                            Bitmap bitmap = point.curve.decodeBitmap();
                            if (bitmap != null) {
                                Log.d(TAG9, Strings.decode("", "") + point.color);
                            } else {
                                Log.w(TAG9, Strings.decode("", "") + point.color);
                            }
                        }
                    }
                }
            }

            pointCount = pr.points.size();
            activePointKey = pr.selectedIndex;
        }

        // Nothing below runs until the overlay has been taken from the background layer.
        if (this.selectivePointView != null) {
            int count = pr.points.size();
            // Hint, panel and edit mode are updated only while points are drawn; for example, zero
            // points show the hint, hide the panel and turn edit mode off.
            if (this.selectivePointView.getDrawPoint()) {
                ViewUtils.setVisible(emptyHint, count == 0);
                ViewUtils.setVisible(adjustPanel, count != 0);
                adapter.setEditMode(count != 0);
            }

            this.selectivePointView.setMPoints(pr.points);
            this.selectivePointView.setMActivePointKey(pr.selectedIndex);
            // points is keyed by point key, and selectedIndex is used as a key; when it is absent,
            // indexOfKey returns -1 and selectedPoint keeps its previous value.
            int index = pr.points.indexOfKey(pr.selectedIndex);
            if (index != -1 && index < count) {
                this.selectedPoint = (SelectiveParam) pr.points.get(pr.selectedIndex);
            }

        }
    }

    @Override
    public final boolean isBannerAllowed() {
        return false;
    }

    @Override
    public final boolean hasPreviewSize() {
        return false;
    }
}
