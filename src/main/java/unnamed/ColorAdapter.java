package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's kinded list adapter with one selected row. {@link #kind} picks the list: {@link #KIND_TOOLS} the tools of
 * the background page (ToolListFragment: crop and blur, then one row per template pack, ColorItem rows),
 * {@link #KIND_LANGUAGES} the language list of the language guide (LocaleConfig's languages, each in its own
 * language), {@link #KIND_PRODUCTS} the products of the Pro page (ProductItem rows).
 * A row click goes to {@link #listener} (tool list), {@link #onItemChildClickListener} (products) or
 * {@link #clickListener} (with the row's position as the view's tag).
 */
public final class ColorAdapter extends BaseAdapter2<Object> {
    public static final int KIND_TOOLS = 0;
    public static final int KIND_LANGUAGES = 2;
    public static final int KIND_PRODUCTS = 4;

    public final int kind;
    /** The rows; the same list as the adapter's data. */
    public final ArrayList items;
    public int selectedPosition = -1;
    public View.OnClickListener clickListener;
    public OnItemClickListener listener;
    public com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener;
    /** The Pro page's product rows: a click on a row's view (the row's text) selects the product. */
    public ViewEventListener onItemChildClickListener;

    public ColorAdapter(int kind) {
        this(kind, new ArrayList());
        if (kind == KIND_LANGUAGES) {
            for (Object tag : LocaleConfig.supported) {
                Locale locale = Locale.forLanguageTag((String) tag);
                items.add(locale.getDisplayName(locale));
            }
        }
    }

    /** The tool list of the background page: crop, blur, then the given template pack rows. */
    public ColorAdapter(List configs) {
        this(KIND_TOOLS, new ArrayList());
        items.addAll(toolRows(configs));
        selectedPosition = ToolKind.CROP.code;
    }

    private ColorAdapter(int kind, ArrayList list) {
        super(0, list);
        this.kind = kind;
        this.items = list;
    }

    private static List toolRows(List configs) {
        ArrayList rows = new ArrayList();
        rows.add(new ColorItem(ToolKind.CROP, null));
        rows.add(new ColorItem(ToolKind.BLUR, null));
        if (configs != null) {
            rows.addAll(configs);
        }
        return rows;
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

    public final void setSelectedPosition(int position) {
        select(position);
    }

    /** The Pro page's products; the first one is selected. */
    public final void setProducts(List list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedPosition = items.isEmpty() ? -1 : Math.max(0, Math.min(selectedPosition, items.size() - 1));
        notifyDataSetChanged();
    }

    /** New template pack rows of the tool list; the selected pack stays selected when it is still there. */
    public final void replaceItems(List configs) {
        ItemConfig selected = getSelectedItem();
        int position = selectedPosition;
        items.clear();
        items.addAll(toolRows(configs));
        if (selected != null) {
            position = -1;
            for (int i = 0; i < items.size(); i++) {
                ItemConfig config = configAt(i);
                if (config != null && android.text.TextUtils.equals(config.key, selected.key)) {
                    position = i;
                    break;
                }
            }
        }
        selectedPosition = position < items.size() ? position : -1;
        notifyDataSetChanged();
    }

    /** The template pack of the selected row, or null when the selected row is no pack. */
    public final ItemConfig getSelectedItem() {
        return configAt(selectedPosition);
    }

    /** The pack with this key has finished (or given up) loading: its row is drawn again. */
    public final void clearSelection(String key) {
        for (int i = 0; i < items.size(); i++) {
            ItemConfig config = configAt(i);
            if (config != null && android.text.TextUtils.equals(config.key, key)) {
                notifyItemChanged(i);
            }
        }
    }

    private ItemConfig configAt(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        Object item = items.get(position);
        if (item instanceof ColorItem && ((ColorItem) item).data instanceof ItemConfig) {
            return (ItemConfig) ((ColorItem) item).data;
        }
        return null;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int padding = ViewUtils2.dpToPx(parent.getContext(), 14.0f);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(text);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        TextView text = (TextView) holder.itemView;
        int position = holder.getBindingAdapterPosition();
        text.setText(label(item));
        boolean selected = position == selectedPosition;
        text.setSelected(selected);
        text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        text.setTag(position);
        text.setOnClickListener(clickListener != null ? clickListener : this::onRowClick);
    }

    private void onRowClick(View view) {
        RecyclerView.ViewHolder holder = getRecyclerViewOrNull() != null ? getRecyclerViewOrNull().findContainingViewHolder(view) : null;
        int position = holder != null ? holder.getBindingAdapterPosition() : RecyclerView.NO_POSITION;
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (listener != null) {
            listener.onItemClick(getRecyclerViewOrNull(), holder, position, view);
        }
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onViewEvent(this, view, position);
        } else if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position);
        }
    }

    private static String label(Object item) {
        if (item instanceof ProductItem) {
            ProductItem product = (ProductItem) item;
            return product.period != null ? product.price + " / " + product.period : String.valueOf(product.price);
        }
        if (item instanceof ColorItem) {
            ColorItem row = (ColorItem) item;
            if (row.data instanceof ItemConfig) {
                ItemConfig config = (ItemConfig) row.data;
                return config.title != null ? config.title : String.valueOf(config.key);
            }
            return row.type != null ? row.type.name() : String.valueOf(row.colorValue);
        }
        return String.valueOf(item);
    }
}
