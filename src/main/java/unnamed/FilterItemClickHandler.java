/*
 * Handles item clicks for two lists of EffectSelectFragment, with the constructor's mode picking
 * the branch: 0 for the filter list, any other value for the effect list. A filter click selects
 * that entry and scrolls the effect list to the first item belonging to it, counting the items of
 * earlier entries. An effect click hides the sub-list and applies an effect whose resource is
 * ready. If the resource is still incomplete, it queues a download instead. Clicking the effect
 * that is already selected toggles the sub-list.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public final class FilterItemClickHandler implements OnItemClickListener {
    /**
     * Chooses the branch in onItemClick: 0 handles the filter list, every other value the effect
     * list.
     */
    public final int mode;
    public final EffectSelectFragment owner;

    public FilterItemClickHandler(EffectSelectFragment effectSelectFragment, int mode) {
        this.mode = mode;
        this.owner = effectSelectFragment;
    }

    @Override // unnamed.OnItemClickListener
    public final void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int i, View view) {
        EffectSelectFragment effectSelectFragment = this.owner;
        switch (this.mode) {
            case 0:
                SelectableAdapter selectableAdapter = effectSelectFragment.getFilterAdapter();
                if (selectableAdapter != null) {
                    Context context = effectSelectFragment.appContext;
                    Intrinsics.checkNotNullExpressionValue(context, "mContext");
                    selectableAdapter.select(context, i);
                }
                SelectableAdapter selectableAdapter2 = effectSelectFragment.getFilterAdapter();
                if (selectableAdapter2 != null) {
                    selectableAdapter2.selectedPosition = i;
                    selectableAdapter2.notifyDataSetChanged();
                }
                // The spare counter becomes the effect-list index of the clicked entry's first
                // item: it sums the positive counts of every earlier pack model, skipping indices
                // past the list. Example: counts 3, 0, 5 and a click on index 3 give 3 + 5 = 8.
                effectSelectFragment.setSpareCounter(0);
                for (int i2 = 0; i2 < i; i2++) {
                    ArrayList arrayList = effectSelectFragment.getPackModels();
                    if (i2 < arrayList.size() && ((ItemSection2) arrayList.get(i2)).count > 0) {
                        effectSelectFragment.setSpareCounter(((ItemSection2) arrayList.get(i2)).count + effectSelectFragment.getSpareCounter());
                    }
                }
                int i3 = effectSelectFragment.getSpareCounter();
                LinearLayoutManager linearLayoutManager = effectSelectFragment.getEffectLayoutManager();
                if (linearLayoutManager != null) {
                    // Offset 0 puts that item at the top edge of the effect list.
                    linearLayoutManager.scrollToPositionWithOffset(i3, 0);
                }
                // A negative position makes the loop add nothing, so the effect list goes to 0 and
                // the filter list is not scrolled.
                if (i >= 0) {
                    RecyclerView recyclerView2 = effectSelectFragment.getFilterRecycler();
                    if (recyclerView2 != null) {
                        recyclerView2.smoothScrollToPosition(i);
                        return;
                    }
                    return;
                }
                return;
            default:
                // A position of -1 changes nothing.
                if (i == -1) {
                    String str = EffectSelectFragment.LOG_TAG;
                } else {
                    View view2 = effectSelectFragment.getEffectRecycler();
                    // Clicks are ignored while the effect list view is missing or disabled, and
                    // for positions past the model list.
                    if (view2 != null && view2.isEnabled()) {
                        ArrayList arrayList2 = effectSelectFragment.getEffectModels();
                        if (i < arrayList2.size()) {
                            TemplateAdapter templateAdapter = effectSelectFragment.getEffectAdapter();
                            // A click on a different effect first hides the sub-list. A click on
                            // the effect already selected only toggles the sub-list, and shows it
                            // only when the effect list state has items.
                            if (templateAdapter == null || templateAdapter.getSelectedPosition() != i) {
                                if (ViewUtils.isVisibleState(effectSelectFragment.getSubListRecycler())) {
                                    ViewUtils.setVisible(effectSelectFragment.getSubListRecycler(), false);
                                }
                                ListEntry listEntry = (ListEntry) arrayList2.get(i);
                                String str2 = listEntry.label;
                                ViewUtils2.logEvent(AnalyticsEvent2.EditClick_Effect, str2);
                                // The entry has synced details but its cached file, keyed from its
                                // summary, is incomplete. The code is remembered as the selected
                                // effect and a download is queued instead of applying the effect
                                // now.
                                if (listEntry.getDetailSynced() != null && !ResourceRepository.isCachedFileComplete("" + listEntry.summary + (listEntry.enabled ? Strings.concat("", "") : ""))) {
                                    effectSelectFragment.setSelectedEffectKey(listEntry.code);
                                    ResourceRepository resourceRepository = ResourceRepository.getInstance();
                                    resourceRepository.getClass();
                                    // If the code text, details key or checksum is missing,
                                    // nothing is queued, yet the method still returns without
                                    // selecting.
                                    if (listEntry.getCodeText() != null && listEntry.getDetailSynced() != null && listEntry.getDetailSynced().key != null && listEntry.getDetailSynced().checksum != null) {
                                        ConfigItem detailSynced = listEntry.getDetailSynced();
                                        String str4 = listEntry.code;
                                        String codeText = listEntry.getCodeText();
                                        // A code text that is already registered only logs a
                                        // warning, so this click queues nothing more.
                                        if (ResourceRepository.isKeyRegistered(codeText)) {
                                            Logger2.warn(ResourceRepository.logTag, ColorMath.append(ListUtils.normalize(codeText), "", "", new StringBuilder()));
                                            return;
                                        } else {
                                            String str5 = ResourcePaths.getResourceDir(detailSynced.key);
                                            // The task pairs a string beginning with the checksum
                                            // and code with a file named from the normalized code,
                                            // placed in the details key's resource directory. Its
                                            // last flag is the inverse of enabled.
                                            String str6 = detailSynced.checksum + str4 + Strings.concat("", "");
                                            File file = new File(str5, ColorMath.append(ListUtils.normalize(str4), "", "", new StringBuilder()));
                                            ArrayList arrayList3 = new ArrayList<>();
                                            arrayList3.add(new DownloadTask2(str6, file.getAbsolutePath(), null, !listEntry.enabled));
                                            ResourceRepository.enqueueItems(codeText, arrayList3);
                                        }
                                    }
                                    return;
                                }
                                // Reached only when the entry has no synced details or its cached
                                // file is complete.
                                effectSelectFragment.onEffectSelected(listEntry, i);
                                effectSelectFragment.scrollToSelected(i);
                            } else if (ViewUtils.isVisibleState(effectSelectFragment.getSubListRecycler())) {
                                ViewUtils.setVisible(effectSelectFragment.getSubListRecycler(), false);
                            } else if (!effectSelectFragment.getEffectListState().items.isEmpty()) {
                                ViewUtils.setVisible(effectSelectFragment.getSubListRecycler(), true);
                            }
                        }
                    }
                }
                return;
        }
    }
}
