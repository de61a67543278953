/*
 * Handles taps on an EffectFragment's enhance effect list. A tap is ignored at position -1, while
 * the fragment is processing, on the item that is already selected, or while a loading dialog is
 * showing. Otherwise it logs the effect, clears the item's badge key from Prefs and from the
 * adapter row, and then takes one of two paths. With no readable, non-empty cached result it asks
 * the presenter to reprocess the source bitmap. With a cached result it selects the item, applies
 * the effect and starts a view-lifecycle job that loads the result into the compare view.
 * stopProcessing cancels the presenter's running enhance task and closes the loading state.
 */
package unnamed;
import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.DragCompareView;

public final class EnhanceItemClickListener
implements OnItemClickListener {
    public final EffectFragment owner;

    public EnhanceItemClickListener(EffectFragment enhanceFragment) {
        this.owner = enhanceFragment;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder holder, int n, View view) {
        String string3 = EffectFragment.TAG_LOG;
        if (n == -1 || this.owner.isProcessing()) {
            return;
        }
        EnhanceEffectAdapter adapter = this.owner.effectAdapter;
        Intrinsics.checkNotNull(adapter);
        // Tapping the selected item again does nothing, so the effect is not reapplied.
        if (adapter.selectedPosition == n) {
            return;
        }
        if (this.owner.loadingDialog != null) {
            return;
        }
        // The effect key for position n serves both as the analytics parameter and as the name of
        // the cache file checked further down.
        String string2 = EffectFragment.getEffectTypeName(n);
        ViewUtils2.logEvent(AnalyticsEvent2.EditClick_Enhance, string2);
        adapter = this.owner.effectAdapter;
        if (adapter != null) {
            ArrayList items = adapter.items;
            EnhanceEffectItem item;
            if (items != null) {
                // getOrNull guards against n past the end of the list; a missing item skips only
                // the badge handling, not the rest of the tap.
                item = (EnhanceEffectItem) ListHelper.getOrNull(n, items);
            } else {
                item = null;
            }
            if (item != null) {
                String badgeKey = item.badgeKey;
                if (badgeKey != null) {
                    Context context = this.owner.appContext;
                    // The pref entry is removed only when appContext is set and the key is
                    // present. The in-memory badge below is cleared either way.
                    if (context != null && Prefs.contains(context, badgeKey)) {
                        Prefs.remove(context, badgeKey);
                    }
                    // The adapter and item are read again, and notifyItemChanged(n) is fired only
                    // if that item still has a badge, so the row redraws without it.
                    EnhanceEffectAdapter currentAdapter = this.owner.effectAdapter;
                    if (currentAdapter != null) {
                        ArrayList currentItems = currentAdapter.items;
                        if (currentItems != null) {
                            EnhanceEffectItem currentItem = (EnhanceEffectItem) ListHelper.getOrNull(n, currentItems);
                            if (currentItem != null && currentItem.badgeKey != null) {
                                currentItem.badgeKey = null;
                                currentAdapter.notifyItemChanged(n);
                            }
                        }
                    }
                }
            }
        }
        string2 = EffectFragment.getEffectTypeName(n);
        File file = new File(CacheDirProvider.getCachePath(string2));
        // The cached result must exist, be a regular file, be non-empty and be readable. Otherwise
        // the current item's source bitmap is reprocessed under this key and the tap returns
        // without changing the selection.
        if (!file.exists() || !file.isFile() || file.length() == 0L || !file.canRead()) {
            ((EffectPresenter) this.owner.presenter).reprocessBitmap(EditorUtils.getCurrentItem().sourceBitmap, string2);
            return;
        }
        adapter = this.owner.effectAdapter;
        Intrinsics.checkNotNull(adapter);
        // Selection, the stored effectKey and the applied effect are all updated before the
        // compare view is loaded.
        adapter.setSelected(n);
        this.owner.effectKey = string2;
        this.owner.applyEffectByKey(string2);
        DragCompareView compareView = this.owner.compareView;
        if (compareView != null) {
            Pair resultDecodeLimit = compareView.getResultDecodeLimit();
            // When the compare view gives no decode limit, the effect is still applied but no
            // compare image is loaded.
            if (resultDecodeLimit != null) {
                string3 = CacheDirProvider.getCachePath(string2);
                // lastClickTime works as a tap counter: a value of 4 becomes 5, and the job gets 5
                // as this tap's own number.
                this.owner.lastClickTime = 1L + this.owner.lastClickTime;
                long l6 = this.owner.lastClickTime;
                Job job = this.owner.lifecycleSubscription;
                // Any earlier compare-load job is cancelled first, so only the latest tap's load
                // keeps running.
                if (job != null) {
                    job.cancel(null);
                }
                LifecycleOwner viewLifecycleOwner = this.owner.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                this.owner.lifecycleSubscription = Strings.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new DragCompareBitmapContinuation(this.owner, l6, string3, resultDecodeLimit, null), 3);
            }
        }
    }

    /**
     * Acts only when the presenter exists. It logs the task's type name, marks the task cancelled
     * and sends its session event, dismisses the loading dialog, and finishes editing unless the
     * fragment is in compare mode.
     */
    public void stopProcessing() {
        EffectFragment enhanceFragment;
        String string2 = EffectFragment.TAG_LOG;
        EffectPresenter enhancePresenter = (EffectPresenter)(enhanceFragment=this.owner).presenter;
        if (enhancePresenter != null) {
            ImageEnhanceTask imageEnhanceTask = enhancePresenter.task;
            if (imageEnhanceTask != null) {
                EditLogger.logTrack(ImageEnhanceTask.resolveTypeName(imageEnhanceTask.enhanceType));
                imageEnhanceTask.cancelled = true;
                imageEnhanceTask.sendSessionEvent();
            }
            enhanceFragment.dismissLoadingDialog();
            if (!enhanceFragment.compareMode) {
                enhanceFragment.finishEditing();
            }
        }
    }
}
