package unnamed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The retouch screen's tool list (RetouchPageFragment): each {@link FormatOptions} tool (key = subtitle, icon = count,
 * name = selected, tool id = title, pro = visible) with a pro badge for users without premium and a dot on the tools
 * the user has changed ({@code editedStates}, by tool id). {@code selectedPosition} is the highlighted tool.
 */
public final class ImageListener extends RecyclerView.Adapter<ImageListener.Holder> {
    public final Context context;
    public List<FormatOptions> items = new ArrayList<>();
    public int selectedPosition = -1;
    public SparseBooleanArray editedStates;

    public ImageListener(Context context) {
        this.context = context;
    }

    /** The highlighted tool, or null. */
    public FormatOptions getSelectedItem() {
        if (selectedPosition < 0 || selectedPosition >= items.size()) {
            return null;
        }
        return items.get(selectedPosition);
    }

    /** Highlights the tool with id {@code toolId}. */
    public void selectItem(int toolId) {
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).title == toolId) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /** Marks the tool {@code toolId} as changed or not; {@code notify} redraws the list. */
    public void markTool(int toolId, boolean edited, boolean notify) {
        if (editedStates == null) {
            editedStates = new SparseBooleanArray();
        }
        editedStates.put(toolId, edited);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.face_retouch_tool, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FormatOptions item = items.get(position);
        holder.icon.setImageResource(item.count);
        holder.label.setText(item.selected);
        holder.itemView.setSelected(position == selectedPosition);
        holder.pro.setVisibility(item.visible && !NetworkUtils.isPremium(context) ? View.VISIBLE : View.GONE);
        boolean edited = editedStates != null && editedStates.get(item.title);
        holder.dot.setVisibility(edited ? View.VISIBLE : View.GONE);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final ImageView pro;
        public final View dot;
        public final TextView label;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.face_tool_icon);
            pro = view.findViewById(R.id.face_tool_pro);
            dot = view.findViewById(R.id.face_tool_dot);
            label = view.findViewById(R.id.face_tool_label);
        }
    }
}
