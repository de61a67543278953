/*
 * RecyclerView adapter showing skeleton placeholder rows, one per PlaceholderItem in items, which
 * callers fill. onCreateViewHolder inflates a VeilLayout root and wraps it in a binding and a
 * holder with a click listener. onBindViewHolder sizes the layout and, on a holder's first bind,
 * configures its veil from the item.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.androidveil.VeilLayout;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class VeilListAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final int layoutType;
    public final boolean matchWidth;
    public final boolean wrapHeight;

    public VeilListAdapter(int layoutType, boolean matchWidth, boolean wrapHeight) {
        this.layoutType = layoutType;
        this.matchWidth = matchWidth;
        this.wrapHeight = wrapHeight;
        items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        VeilViewHolder holder = (VeilViewHolder) viewholder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Every entry in items must be a PlaceholderItem, or the cast throws.
        PlaceholderItem placeholderitem = (PlaceholderItem) items.get(i);
        VeilLayout veillayout = (VeilLayout) holder.binding.root;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: matchWidth true yields a wrapped width and
        // false a full width, while wrapHeight true yields a wrapped height.
        veillayout.setLayoutParams(new ViewGroup.LayoutParams(matchWidth ? -2 : -1, !wrapHeight ? -1 : -2));
        // A layout of -1 marks a holder not yet configured. Recycled holders already carry the
        // layout, so they skip straight to b() and keep the settings from their first item.
        if (veillayout.getLayout() == -1) {
            veillayout.setLayout(layoutType);
            // The item's own shimmer wins; only when it has none is a shimmer built from the
            // item's colors, alphas and dropoff.
            com.facebook.shimmer.e shimmer = placeholderitem.shimmer;
            boolean shimmerApplied;
            if (shimmer != null) {
                veillayout.setShimmer(shimmer);
                shimmerApplied = true;
            } else {
                shimmerApplied = false;
            }
            // Build a shimmer from the item's settings when it has none of its own
            if (!shimmerApplied) {
                com.facebook.shimmer.d shimmerbuilder = new com.facebook.shimmer.d();
                shimmerbuilder.i(placeholderitem.baseColor);
                shimmerbuilder.d(placeholderitem.baseAlpha);
                shimmerbuilder.a.d = placeholderitem.highlightColor;
                shimmerbuilder.g(placeholderitem.highlightAlpha);
                shimmerbuilder.e(placeholderitem.dropOff);
                veillayout.setShimmer(shimmerbuilder.a());
            }
            veillayout.setRadius(placeholderitem.radius);
            veillayout.setDrawable(placeholderitem.drawable);

            veillayout.setShimmerEnable(placeholderitem.shimmerEnabled);
            veillayout.setDefaultChildVisible(placeholderitem.defaultChildVisible);
        } else {
            veillayout.b();
        }

        if (!veillayout.i) {
            veillayout.i = true;
            veillayout.b();
            veillayout.invalidate();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        Intrinsics.checkNotNullParameter(viewgroup, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.kd, viewgroup, false);
        // A null inflation result throws a NullPointerException naming rootView.
        if (view != null) {
            VeilLayout layout = (VeilLayout) view;
            VeilItemBinding binding = new VeilItemBinding(layout, layout, 1);
            VeilViewHolder holder = new VeilViewHolder(binding);
            layout.setOnClickListener(new ClickListener(11, holder, this));
            return holder;
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
