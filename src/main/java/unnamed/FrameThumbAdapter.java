package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The frame page's thumbnail list (FrameEditorFragment.thumbAdapter): one cell per frame (a ConfigItem: its key, its
 * picture at url or path), the chosen one (selectedIndex) marked; Pro frames carry the lock badge for users who are
 * not Pro.
 */
public final class FrameThumbAdapter extends BaseAdapter2<Object> {
    /** The frames shown (the adapter's data). */
    public ArrayList items;
    public int selectedIndex = -1;
    public final int mode;

    public FrameThumbAdapter(int layoutResId, int mode, ArrayList items) {
        super(layoutResId, items != null ? items : new ArrayList());
        this.items = (ArrayList) getData();
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        ConfigItem frame = (ConfigItem) item;
        ImageView thumbnail = holder.getView(R.id.ug);
        Object picture = !TextUtils.isEmpty(frame.url) ? frame.url : frame.path;
        Glide.with(thumbnail).load(picture).into(thumbnail);
        boolean selected = holder.getBindingAdapterPosition() == selectedIndex;
        holder.getView(R.id.vw).setSelected(selected);
        boolean locked = NetworkUtils.isProItem(getContext(), frame.key) && !NetworkUtils.isPro(getContext());
        holder.getView(R.id.r3).setVisibility(locked ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Marks the frame with this key (none when it is not in the list). */
    public void selectByKey(String key) {
        int found = -1;
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(((ConfigItem) items.get(i)).key, key)) {
                found = i;
                break;
            }
        }
        selectedIndex = found;
        notifyDataSetChanged();
    }

    /** Shows these frames instead. */
    public void setItems(ArrayList list) {
        setNewInstance(list != null ? list : new ArrayList());
        this.items = (ArrayList) getData();
    }
}
