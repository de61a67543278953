package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the colour list of the free-collage border page: tapping a colour selects it in the list, clears the two
 * option buttons (canvas colour picker, no border) and the picker, gives the border its width back and applies
 * the colour to every photo.
 */
public final class ColorListBinder implements View.OnClickListener {
    public final ImageFreeAdjustFragment fragment;
    public final RecyclerView list;
    public final View pickerOption;
    public final View noneOption;

    public ColorListBinder(ImageFreeAdjustFragment fragment, RecyclerView list, View pickerOption, View noneOption) {
        this.fragment = fragment;
        this.list = list;
        this.pickerOption = pickerOption;
        this.noneOption = noneOption;
        fragment.filterAdapter.onItemClickListener = this;
    }

    @Override
    public void onClick(View view) {
        RatioAdapter adapter = fragment.filterAdapter;
        int position = view.getTag() instanceof Integer ? (Integer) view.getTag() : list.getChildAdapterPosition(view);
        Integer color = adapter.getItem(position);
        if (color == null) {
            return;
        }
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        pickerOption.setSelected(false);
        noneOption.setSelected(false);
        EditorHolder.getInstance().firstOptionSelected = false;
        OptionClickListener.stopColorPick(fragment);
        fragment.resetProgress();
        ((ImageFreeAdjustPresenter) fragment.presenter).applyColor(color, false);
        EditorManager.getInstance().modified = true;
    }
}
