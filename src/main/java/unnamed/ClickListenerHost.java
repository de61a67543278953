package unnamed;

import android.app.Activity;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.ImpressionEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RefineEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RemovalEditorView;

/**
 * The shrinker's merged click listeners of several screens; {@code kind} picks the one. Kind 4: a row of the
 * language guide's list (VeilLoadingFragment) was chosen: the language is stored and the screen is shown in it.
 * As a RedrawListener it redraws an editor view after each step of a matrix animation (AnimatorFactory.animateMatrix):
 * kinds 9 and 10 the impression view (zoom to the faces; back into bounds after a gesture, target = its TaggedDelegate),
 * kinds 18 and 19 the refine view (likewise), kind 21 the removal view (back into bounds or to its fitted place).
 * As a list's item-click listener (RecyclerViewHelper.adapterObserver), kind 7: the selective-adjust page's tool list:
 * the tapped tool is marked and the slider shows its value.
 * Kind 8 (the stitch view's selection listener) runs nothing: StitchItemView casts it and posts ItemSelectRunnable itself.
 * Kind 13 (the effect grid's list) never runs: nothing opens EffectGridFragment.
 * Kind 25 (ItemListFragment's rows) never runs: settings row 36, which opens it, is listed only in debuggable builds,
 * and a tap on the row goes to its child click.
 */
public final class ClickListenerHost implements View.OnClickListener, RedrawListener, StitchItemListener, OnItemClickListener,
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;

    public ClickListenerHost(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                VeilLoadingFragment fragment = (VeilLoadingFragment) target;
                Object tag = view.getTag();
                if (!(tag instanceof Integer) || !fragment.isAdded()) {
                    return;
                }
                int position = (Integer) tag;
                ColorAdapter adapter = fragment.adapter;
                if (position == adapter.selectedPosition) {
                    return;
                }
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                Activity activity = fragment.requireActivity();
                AppPrefs.setStoredLabel(activity, (String) LocaleConfig.supported.get(position));
                activity.recreate();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void requestRedraw() {
        switch (kind) {
            case 9:
                ((ImpressionEditorView) target).invalidate();
                return;
            case 10:
                ((ImpressionEditorView) ((TaggedDelegate) target).target).invalidate();
                return;
            case 18:
                ((RefineEditorView) target).invalidate();
                return;
            case 19:
                ((RefineEditorView) ((TaggedDelegate) target).target).invalidate();
                return;
            case 21:
                ((RemovalEditorView) target).invalidate();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemClick(androidx.recyclerview.widget.RecyclerView parent, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, View view) {
        if (kind == 7) {
            SelectiveAdjustFragment fragment = (SelectiveAdjustFragment) target;
            ResourceListAdapter adapter = fragment.adapter;
            if (adapter == null || position < 0 || position >= adapter.getData().size()) {
                return;
            }
            FilterItem item = (FilterItem) adapter.getData().get(position);
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            fragment.currentAdjustType = item.getType();
            fragment.updateSeekBar();
        }
    }

    /** Kind 29: the text editor's style tabs (TabsFragment): each tab shows its page's title. */
    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        if (kind == 29 && position >= 0 && position < TabsPagerAdapter.TITLES.length) {
            tab.setText(TabsPagerAdapter.TITLES[position]);
        }
    }
}
