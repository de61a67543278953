/*
 * Binds a fixed list of eight home menu items to rows that show a title, an icon and an optional
 * badge. Two lazily computed values are created per adapter from MenuItemLazyProvider with codes 0
 * and 1, and the second decides whether badges may appear at all. Taps on the icon and on the
 * title get separate listeners, told apart by the codes 0 and 1.
 */
package unnamed;
import kotlin.Lazy;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class MenuItemAdapter extends BaseAdapter2 {
    /**
     * Built once in the static block and passed to the superclass as the row data for every
     * instance.
     */
    public static final ArrayList ITEMS;
    public final Lazy firstTick;
    public final Lazy badgeThreshold;
    public FaceDetectLambda host;

    public MenuItemAdapter() {
        super(R.layout.fm, ITEMS);
        this.firstTick = Analytics2.lazyOf(new MenuItemLazyProvider(this, 0));
        this.badgeThreshold = Analytics2.lazyOf(new MenuItemLazyProvider(this, 1));
        Preconditions3.checkNotNullParam(ITEMS, StringDecoder.decode("", ""));
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        HomeItem item = (HomeItem) obj;
        Preconditions3.checkNotNullParam(holder, "holder");
        Preconditions3.checkNotNullParam(item, "item");
        holder.setText(R.id.ads, item.titleRes);
        holder.setImageResource(R.id.td, item.iconRes);
        Integer integer = (Integer) this.badgeThreshold.getValue();
        // A null or positive threshold hides the badge on every row.
        if (integer == null || integer.intValue() > 0) {
            holder.setVisible(R.id.tl, false);
        } else {
            Context context = getContext();
            // The badge shows only when the stored int for the key prefix plus item type is
            // negative; an unset key reads 0 and stays hidden, so with type 8 and a stored -1 the
            // badge appears.
            holder.setVisible(R.id.tl, AppPrefs.getPrefs(context).getInt(StringDecoder.decode("", "") + item.type, 0) < 0);
        }
        holder.getView(R.id.td).setOnClickListener(new MenuItemClickListener(this, item, holder, 0));
        holder.getView(R.id.ads).setOnClickListener(new MenuItemClickListener(this, item, holder, 1));
    }

    static {
        // Item types run 8, 17, 11, 2, 16, 10, 5, 15 in display order, and they also form the
        // suffix of each badge preference key.
        ITEMS = Lists2.toArrayList(new HomeItem[]{new HomeItem(R.string.a8k, R.drawable.n9, 8, StringDecoder.decode("", "")), new HomeItem(R.string.ou, R.drawable.r4, 17, StringDecoder.decode("", "")), new HomeItem(R.string.a8d, R.drawable.tg, 11, StringDecoder.decode("", "")), new HomeItem(R.string.e_, R.drawable.oq, 2, StringDecoder.decode("", "")), new HomeItem(R.string.a7e, R.drawable.r5, 16, StringDecoder.decode("", "")), new HomeItem(R.string.bm, R.drawable.p6, 10, StringDecoder.decode("", "")), new HomeItem(R.string.a6s, R.drawable.mt, 5, StringDecoder.decode("", "")), new HomeItem(R.string.a56, R.drawable.ri, 15, StringDecoder.decode("", ""))});
    }
}
