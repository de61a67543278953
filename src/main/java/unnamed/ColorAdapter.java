package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A list of choices with one selected row; a click goes to {@link #clickListener} with the row's position as the
 * view's tag. Kind 2 is the language list of the language guide (LocaleConfig's languages, each in its own language).
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {
    public final int kind;
    public final ArrayList items = new ArrayList();
    public int selectedPosition = -1;
    public View.OnClickListener clickListener;
    public View.OnClickListener onItemClickListener;

    public ColorAdapter(int kind) {
        this.kind = kind;
        if (kind == 2) {
            for (Object tag : LocaleConfig.supported) {
                Locale locale = Locale.forLanguageTag((String) tag);
                items.add(locale.getDisplayName(locale));
            }
        }
    }

    /** Selects the row at position (the rows whose selection changed are drawn again). */
    public final void select(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous >= 0 && previous < getItemCount()) {
            notifyItemChanged(previous);
        }
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    public final void setProducts(List list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int padding = ViewUtils2.dpToPx(parent.getContext(), 14.0f);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(String.valueOf(items.get(position)));
        boolean selected = position == selectedPosition;
        text.setSelected(selected);
        text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        text.setTag(position);
        View.OnClickListener listener = clickListener != null ? clickListener : onItemClickListener;
        text.setOnClickListener(listener);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
