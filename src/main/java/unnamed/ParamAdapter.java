package unnamed;

import android.widget.SeekBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The blur screen's parameter list: one row per parameter of the running effect (its name, a 0..100 slider over
 * the parameter's range and the slider value). Moving a slider sets the parameter's value and tells onValueChanged.
 */
public final class ParamAdapter extends BaseAdapter2<ParamInfo> {
    /** Told the parameter (ParamInfo) whose value the user changed. */
    public Function1 onValueChanged;
    /** Told the parameter whose slider the user let go of. */
    public Function1 onStopTracking;
    /** The parameters shown (the adapter's own list). */
    public final List<ParamInfo> items;

    public ParamAdapter() {
        this(new ArrayList<>());
    }

    private ParamAdapter(List<ParamInfo> items) {
        super(R.layout.filters_param_item, items);
        this.items = items;
    }

    public List<ParamInfo> getEntries() {
        return getData();
    }

    public void setItems(List<ParamInfo> params) {
        if (params == items) {
            notifyDataSetChanged();
            return;
        }
        items.clear();
        if (params != null) {
            items.addAll(params);
        }
        notifyDataSetChanged();
    }

    /** The effect screen's name for setItems. */
    public void setParams(List<ParamInfo> params) {
        setItems(params);
    }

    public Function1 getOnParamChanged() {
        return onValueChanged;
    }

    public void setOnParamChanged(Function1 listener) {
        onValueChanged = listener;
    }

    /** The effect screen's name for the slider-released callback. */
    public Function1 getOnParamReset() {
        return onStopTracking;
    }

    public void setOnParamReset(Function1 listener) {
        onStopTracking = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ParamInfo item) {
        float range = item.maxValue - item.minValue;
        int progress = range > 0.0f ? Math.round((item.value - item.minValue) * 100.0f / range) : 0;
        holder.setText(R.id.ab8, item.displayName);
        holder.setText(R.id.afw, String.valueOf(progress));
        SeekBar seekBar = holder.getView(R.id.filters_param_seek);
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setMax(100);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new ProgressListener(range, item, this, holder));
    }
}
