package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import photoeditor.ai.photo.editor.photoeditorpro.data.model.filter.CurvePreset;

/**
 * The preset row of the tone-curve screen (ToneCurveFragment): one cell per tone-curve preset, showing the photo's
 * thumbnail (kept in the screen's bitmap cache under presetId + the preset's package id) and the preset's name; the
 * selected cell is marked. A click goes to {@link #onItemClick} with the cell's position as the view's tag.
 */
public final class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.Holder> {
    /** The presets of the list (CurvePreset), shared by every screen instance. */
    public static final ArrayList presets = new ArrayList();

    public final BitmapCache2 bitmapCache;
    public Bitmap originalBitmap;
    /** Key prefix of the thumbnails in the cache (from the photo's path). */
    public String presetId = "";
    /** Name of the preset that stands for "no preset". */
    public String presetName = "";
    public int selectedIndex = -1;
    public View.OnClickListener onItemClick;
    /** Runs the thumbnail work of the list; its jobs end with the screen. */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public PresetAdapter(BitmapCache2 bitmapCache, Bitmap originalBitmap) {
        this.bitmapCache = bitmapCache;
        this.originalBitmap = originalBitmap;
    }

    public List getItems() {
        return presets;
    }

    public void select(int index) {
        int old = selectedIndex;
        selectedIndex = index;
        if (old >= 0) notifyItemChanged(old);
        if (index >= 0) notifyItemChanged(index);
    }

    /** Stops the pending thumbnail work. */
    public void clearState() {
        JobKt.cancelChildren(scope.getCoroutineContext(), null);
    }

    /** The cell's thumbnail: from the cache, else the photo itself (stored in the cache for the next bind). */
    public Bitmap getThumbnail(CurvePreset preset) {
        String key = presetId + preset.getPackageId();
        Bitmap bitmap = bitmapCache != null ? bitmapCache.get(key) : null;
        if (bitmap == null && originalBitmap != null && !originalBitmap.isRecycled()) {
            bitmap = originalBitmap;
            if (bitmapCache != null) bitmapCache.put(bitmap, key);
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        int size = (int) (64 * density);
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView thumbnail = new ImageView(parent.getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(thumbnail, new FrameLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setTextColor(Color.WHITE);
        name.setTextSize(10f);
        name.setGravity(Gravity.CENTER);
        name.setBackgroundColor(0x66000000);
        cell.addView(name, new FrameLayout.LayoutParams(size, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new Holder(cell, thumbnail, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CurvePreset preset = (CurvePreset) presets.get(position);
        holder.thumbnail.setImageBitmap(getThumbnail(preset));
        holder.name.setText(preset.name != null ? preset.name : presetName);
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setAlpha(position == selectedIndex ? 1.0f : 0.8f);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onItemClick);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;

        public Holder(View itemView, ImageView thumbnail, TextView name) {
            super(itemView);
            this.thumbnail = thumbnail;
            this.name = name;
        }
    }
}
