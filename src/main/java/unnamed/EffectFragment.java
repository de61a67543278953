/*
 * Shows a before/after compare view of the photo and a horizontal list with one enhance effect per
 * entry of EffectNames.NAME_RES. The effect key passed in the arguments picks which cell is marked
 * at start. A finished effect's image is read from the cache path for its key. While an effect
 * runs, a loading dialog is shown, and closing it stops processing through the item click
 * listener. Alerts pass a kind code to DialogResultHandler when their button is pressed, and the
 * three event-bus observers use kinds 1 to 3. A promo dialog asked for while the page is paused is
 * held until onResume.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.DragCompareView;

/**
 * The AI enhance page: a before/after compare view of the photo and
 * a list of enhance effects. EffectPresenter runs ImageEnhanceTask; MessageHandler (type 3) reports the result;
 * the done button (SelectionEvent) saves the result through EffectPresenter.startProcessing.
 */
public final class EffectFragment extends BaseEditFragment<EffectView, EffectPresenter> implements EffectView, ViewActionListener {
    public static final String TAG = StringDecoder.decode("", "");
    public static final String TAG_LOG = StringDecoder.decode("", "");
    public static final String KEY_BUNDLE = StringDecoder.decode("", "");
    public String effectKey;
    public DragCompareView compareView;
    public View placeholderView;
    public RecyclerView effectList;
    public EnhanceEffectAdapter effectAdapter;
    public EnhanceItemClickListener itemClickListener;
    public LoadingDialogFragment loadingDialog;
    public ConfirmDialog alertDialog;
    public boolean effectApplied;
    public boolean firstApplied;
    public boolean isPaused;
    public int pendingLimitType;
    public boolean hasPendingLimit;
    public long lastClickTime;
    public boolean compareMode;
    public boolean postPending;
    public boolean processFailed;
    public boolean proPageOpened;
    public Job lifecycleSubscription;

    /** The effect key of a list position (MessageHandler maps a finished key back to its position). */
    public static String getEffectTypeName(int position) {
        // Position 0 and any position above 4 share the default key, so only positions 1 to 4 have
        // keys of their own.
        switch (position) {
            case 1:
                return StringDecoder.decode("", "");
            case 2:
                return StringDecoder.decode("", "");
            case 3:
                return StringDecoder.decode("", "");
            case 4:
                return StringDecoder.decode("", "");
            default:
                return StringDecoder.decode("", "");
        }
    }

    /**
     * Returns the first index in 0..NAME_RES.length-1 whose key equals the given one. An unknown
     * key gives 0, the same position that the default key maps to.
     */
    public static int positionOf(String key) {
        for (int i = 0; i < EffectNames.NAME_RES.length; i++) {
            if (getEffectTypeName(i).equals(key)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public final String getScreenName() {
        return TAG;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.enh_effect_fragment;
    }

    @Override
    public final int getTitleResId() {
        return R.string.hj;
    }

    @Override
    public final int getMenuType() {
        // Gives a pixel dimension, not a type code; computeLayoutSize subtracts it as the menu's
        // height.
        return getResources().getDimensionPixelSize(R.dimen.rw);
    }

    @Override
    public final Rect computeLayoutSize(int width, int height) {
        // The preview keeps the full width, and its height loses the menu, the status bar and the
        // navigation bar: a height of 2000 with 300, 60 and 120 gives Rect(0, 0, width, 1520).
        return new Rect(0, 0, width, height - getMenuType() - ViewUtils.getStatusBarHeight(appContext)
                - ViewUtils.getNavigationBarHeight(appContext));
    }

    @Override
    public final Presenter createPresenter() {
        return new EffectPresenter();
    }

    @Override
    public final void initData() {
        ArrayList<EnhanceEffectItem> items = new ArrayList<>();
        for (int i = 0; i < EffectNames.NAME_RES.length; i++) {
            // The preference key is a fixed prefix plus the effect's key. The cell gets this key
            // as its badge only if the preferences contain it, and null otherwise.
            String badge = StringDecoder.decode("", "") + getEffectTypeName(i);
            items.add(new EnhanceEffectItem(R.drawable.enh_effect_icon, EffectNames.NAME_RES[i],
                    Prefs.contains(appContext, badge) ? badge : null));
        }
        // With no key from the arguments no cell is marked (-1); a key that matches no effect
        // marks cell 0.
        effectAdapter = new EnhanceEffectAdapter(items, effectKey == null ? -1 : positionOf(effectKey));
        if (effectList != null) {
            effectList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
            effectList.setAdapter(effectAdapter);
        }
    }

    @Override
    public final void setupListeners() {
        // Hooked onto the adapter built in initData; if there is no adapter, the listener stays
        // unattached.
        itemClickListener = new EnhanceItemClickListener(this);
        if (effectAdapter != null) {
            effectAdapter.clickListener = itemClickListener;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        compareView = view.findViewById(R.id.enh_compare_view);
        placeholderView = view.findViewById(R.id.enh_placeholder);
        effectList = view.findViewById(R.id.enh_effect_list);
        Bundle args = getArguments();
        if (args != null) {
            // The key and the views are read before super.onViewCreated, so they are already set
            // for anything it runs.
            effectKey = args.getString(KEY_BUNDLE);
        }
        super.onViewCreated(view, savedInstanceState);
        // Each observer is bound to the view's lifecycle, so it stops at onDestroyView; the
        // handler kind tells the three events apart.
        AppEventBus.instance.get(SelectionEvent.class).observe(getViewLifecycleOwner(),
                new ObserverWrapper(new DialogResultHandler(this, 1), 5));
        AppEventBus.instance.get(TaskEvent.class).observe(getViewLifecycleOwner(),
                new ObserverWrapper(new DialogResultHandler(this, 2), 5));
        AppEventBus.instance.get(ResetEvent.class).observe(getViewLifecycleOwner(),
                new ObserverWrapper(new DialogResultHandler(this, 3), 5));
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (hasPendingLimit) {
            // Cleared before the promo dialog is shown, so it appears once per pending request,
            // and not at all if one is already up.
            hasPendingLimit = false;
            if (!DialogHelper.isShowing(activity, PromoDialogFragment.class)) {
                PromoDialogFragment.newInstance(pendingLimitType).showSafely(getChildFragmentManager());
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (lifecycleSubscription != null) {
            // Runs before super.onDestroyView so that no job, compare listener or dialog outlives
            // the view.
            lifecycleSubscription.cancel(null);
        }
        if (compareView != null) {
            compareView.setViewActionListener(null);
        }
        dismissLoadingDialog();
        if (alertDialog != null) {
            alertDialog.dismissAllowingStateLoss();
            alertDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void restorePreviewLayout(boolean animate) {
        updateLayout(animate);
    }

    /** The editor's loading view (the one hideLoading hides). */
    public final View loadingLayout() {
        return activity == null ? null : activity.findViewById(R.id.a_7);
    }

    public final boolean isProcessing() {
        // Reads the presenter's atomic processing flag; with no presenter it reports false.
        return presenter != null && presenter.processing.get();
    }

    /** Marks the effect of the key as the applied one. */
    public final void applyEffectByKey(String key) {
        effectKey = key;
        effectApplied = true;
        if (effectAdapter != null) {
            effectAdapter.setSelected(positionOf(key));
        }
    }

    /** Shows the finished effect's result on the right of the compare view. */
    public final void updateEffect(String key) {
        applyEffectByKey(key);
        if (compareView != null) {
            // The compare view loads the result file that the effect wrote under its key.
            compareView.loadImage(CacheDirProvider.getCachePath(key));
        }
    }

    /** Before the result is saved: the compare view draws the whole result, without the divider. */
    public final void prepareForProcessing() {
        if (compareView != null) {
            compareView.setDisableDrawCompare(true);
        }
    }

    /** The progress dialog while an effect runs; closing it stops the task. */
    public final void showPreviewDialog() {
        // The failure flag is reset even when no new dialog opens; only one loading dialog is kept
        // at a time.
        processFailed = false;
        if (!isAdded() || loadingDialog != null) {
            return;
        }
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        dialog.setCancelable(false);
        dialog.setListener(() -> {
            if (itemClickListener != null) {
                itemClickListener.stopProcessing();
            }
        });
        dialog.setMessage(getString(R.string.a7k));
        loadingDialog = dialog;
        dialog.showSafely(getChildFragmentManager());
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
        // Cleared even when already null, so the next showPreviewDialog can open a fresh dialog.
        loadingDialog = null;
    }

    public final void hideProgress() {
        dismissLoadingDialog();
    }

    /** No network (or no photo): the effect can't run; closing the dialog leaves the page. */
    public final void showProcessingDialog() {
        // Kind 0 tells DialogResultHandler this is the no-network alert.
        showAlert(R.string.enh_no_network, 0);
    }

    public final void onProcessFailed() {
        // Set before the dialogs change. showErrorDialog calls hideProgress again, which does
        // nothing once the dialog field is null.
        processFailed = true;
        hideProgress();
        showErrorDialog();
    }

    public final void showErrorDialog() {
        hideProgress();
        showAlert(R.string.a30, 4);
    }

    public final void showAlert(int messageRes, int kind) {
        if (!isAdded()) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.message = getString(messageRes);
        dialog.positiveText = getString(R.string.wy);
        dialog.positiveListener = new DialogResultHandler(this, kind);
        // Not cancelable, so only the positive button closes it and passes kind on to the handler.
        // Only the latest alert is kept for onDestroyView to dismiss.
        dialog.setCancelable(false);
        alertDialog = dialog;
        dialog.show(getChildFragmentManager(), TAG);
    }

    /** Leaves the page. */
    public final void finishEditing() {
        // The loading dialog is closed first so it does not stay on screen after the page is gone.
        dismissLoadingDialog();
        openPage(EffectFragment.class);
    }
}
