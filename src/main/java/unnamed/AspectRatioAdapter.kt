/*
 * Builds a RecyclerView list of aspect-ratio choices, highlights one of them and reports taps to a
 * callback. Each of the three constructors sets the flags that decide which leading entries (a
 * first entry, a custom entry, an original entry) come before nine fixed ratios. It then fills
 * items and derives selectedIndex, either directly, by matching a width-to-height value, or by
 * matching a key. onBindViewHolder paints the entry at selectedIndex in the selected colour and
 * font weight, and the click handler moves selectedIndex and asks both the old and new rows to
 * rebind.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import photoeditor.ai.photo.editor.photoeditorpro.R
import unnamed.ViewUtils2.dpToPx

/**
 * Handles display of list of Aspect Ratios.
 */
class AspectRatioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the tapped item from the click handler; when null, taps only move the highlight.
     */
    var selectionCallback: SliderFragment? = null
    var listener: ToolbarHost2? = null
    @JvmField val context: Context
    private val inflater: LayoutInflater
    @JvmField val items: ArrayList<AspectRatioItem>
    /**
     * Position in items drawn as selected; a value outside 0 until items.size leaves no row
     * highlighted.
     */
    @JvmField var selectedIndex = 1
    @JvmField var selectedKey: String? = null
    /**
     * Copy of the includeOriginal argument of the Boolean constructor; false for the other
     * constructors.
     */
    @JvmField var useDefaults = false
    /**
     * createDefaultItems reads these three flags, so they must be set before it is called; each
     * one adds a leading entry when true.
     */
    private var includeOriginal = false
    private var includeFirst = false
    private var includeCustom = false

    /**
     * In both branches the original entry ends up selected. With true, items is the original entry
     * then the nine ratios, and selectedIndex is 0. With false, items is the first entry, the
     * original entry, then the nine ratios, and selectedIndex keeps its default 1.
     */
    internal constructor(context: Context, includeOriginal: Boolean) {
        this.context = context
        this.includeOriginal = true
        useDefaults = includeOriginal
        if (includeOriginal) {
            selectedIndex = 0
        } else {
            includeFirst = true
        }
        inflater = LayoutInflater.from(context)
        // createDefaultItems runs only on the true branch, where includeFirst is still false and
        // includeOriginal is true, so it yields ten entries.
        items = if (includeOriginal) createDefaultItems() else ArrayList()
        if (includeOriginal) {
            return
        }
        // From here the false branch builds the list by hand; includeCustom is still false in this
        // constructor, so its block adds nothing and the list ends with eleven entries.
        if (includeFirst) {
            items.add(
                AspectRatioItem(
                    R.drawable.oz,
                    0, 0,
                    context.getString(R.string.t8),
                    Strings.decode("", "")
                )
            )
        }
        if (includeCustom) {
            items.add(
                AspectRatioItem(
                    R.drawable.ow,
                    0, 1,
                    context.getString(R.string.t8),
                    Strings.decode("", "")
                )
            )
        }
        items.add(
            AspectRatioItem(
                R.drawable.ow,
                0, 0,
                context.getString(R.string.f_),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a1w,
                1, 1,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a21,
                4, 5,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a23,
                9, 16,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a24,
                235, 100,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a1z,
                3, 4,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a20,
                4, 3,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a1x,
                2, 3,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a1y,
                3, 2,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a22,
                5, 4,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
    }

    /**
     * Selects the entry whose width divided by height equals selectedValue exactly, with the
     * custom entry at index 0 (0 / 1 gives 0f). For example, 0.8f matches 4:5 at index 2 and 0.75f
     * matches 3:4 at index 5. A value that matches nothing leaves selectedIndex at items.size, so
     * no row is highlighted and selectedKey takes the fallback from getSelectedKey.
     */
    internal constructor(context: Context, selectedValue: Float) {
        this.context = context
        includeCustom = true
        inflater = LayoutInflater.from(context)
        items = createDefaultItems()
        var index = 0
        for (item in items) {
            if (item.width.toFloat() / item.height == selectedValue) {
                break
            }
            index++
        }
        selectedIndex = index
        selectedKey = getSelectedKey()
    }

    /**
     * Order is the first entry, the custom entry and the original entry (each only if its flag is
     * set), then 1:1, 4:5, 9:16, 235:100, 3:4, 4:3, 2:3, 3:2 and 5:4. The index of each fixed
     * ratio shifts by one for every enabled flag.
     */
    fun createDefaultItems(): ArrayList<AspectRatioItem> {
        val items = ArrayList<AspectRatioItem>()
        if (includeFirst) {
            items.add(
                AspectRatioItem(
                    R.drawable.oz,
                    0, 0,
                    context.getString(R.string.t8),
                    Strings.decode("", "")
                )
            )
        }
        if (includeCustom) {
            items.add(
                AspectRatioItem(
                    R.drawable.ow,
                    0, 1,
                    context.getString(R.string.t8),
                    Strings.decode("", "")
                )
            )
        }
        if (includeOriginal) {
            items.add(
                AspectRatioItem(
                    R.drawable.ow,
                    0, 0,
                    context.getString(R.string.f_),
                    Strings.decode("", "")
                )
            )
        }
        items.add(
            AspectRatioItem(
                R.drawable.a1w,
                1, 1,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a21,
                4, 5,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a23,
                9, 16,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a24,
                235, 100,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a1z,
                3, 4,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a20,
                4, 3,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a1x,
                2, 3,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a1y,
                3, 2,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        items.add(
            AspectRatioItem(
                R.drawable.a22,
                5, 4,
                Strings.decode("", ""),
                Strings.decode("", "")
            )
        )
        return items
    }

    /**
     * Linear scan returning the index of the first item whose key equals key under
     * TextUtils.equals, so two nulls count as equal; when nothing matches, the result is
     * items.size.
     */
    fun indexOfKey(key: String?): Int {
        var index = 0
        for (item: AspectRatioItem? in items) {
            if (TextUtils.equals(key, item!!.key)) {
                break
            }
            index++
        }
        return index
    }

    /**
     * Returns the key at selectedIndex, or the decoded fallback when the index is out of range,
     * such as the items.size left by a failed lookup.
     */
    fun getSelectedKey(): String =
        if (selectedIndex < items.size && selectedIndex >= 0) items[selectedIndex].key else Strings.decode(
            "",
            ""
        )

    /**
     * Restores a selection by key; here only the custom entry can come before the nine ratios. The
     * flags are assigned before createDefaultItems runs, and selectedIndex is looked up only once
     * items exists.
     */
    internal constructor(context: Context, selectedKey: String?, includeCustom: Boolean) {
        this.context = context
        includeOriginal = false
        includeFirst = false
        this.selectedKey = selectedKey
        this.includeCustom = includeCustom
        inflater = LayoutInflater.from(context)
        items = createDefaultItems()
        selectedIndex = indexOfKey(this.selectedKey)
    }

    /**
     * onCreateViewHolder creates one instance per row view; it reads the row's holder from the
     * view tag that onBindViewHolder stores.
     */
    private inner class ClickHandler : View.OnClickListener {
        override fun onClick(view: View?) {
            val holder = view!!.tag as AspectRatioViewHolder
            val position = holder.adapterPosition
            // Asks the tapped row to rebind; RecyclerView rebinds later, after selectedIndex has
            // been reassigned below, so the row shows the new highlight.
            notifyItemChanged(position)
            if (selectionCallback != null) {
                selectionCallback!!.onAspectRatioSelected(items[position])
            }
            // The old row is notified before selectedIndex is overwritten, because afterwards its
            // position would be lost and it would keep the highlight.
            notifyItemChanged(selectedIndex)
            selectedIndex = position
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Selected rows use colour dp for both the icon tint and the label. Other rows use cp for the
     * icon and g0 for the label; setFontWeight also receives the selected flag.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val vh = holder as AspectRatioViewHolder
        val selected = selectedIndex == position
        // Icon.
        vh.iconView.setImageResource(item.iconRes)
        vh.iconView.setColorFilter(ColorCompat.getColor(
            context,
            if (selected) R.color.dp else R.color.cp
        )
        )

        // Label.
        vh.labelView.text = item.title
        vh.labelView.setTextColor(
            context.resources.getColor(
                if (selected) R.color.dp else R.color.g0
            )
        )

        ViewUtils.setFontWeight(vh.labelView, selected)
        // Lets ClickHandler get from the clicked view back to this holder and its adapter
        // position.
        holder.itemView.tag = holder

        // Extra top margin for the icon when the original-ratio item is included.
        val params = vh.iconView.layoutParams as ViewGroup.MarginLayoutParams
        // includeOriginal is fixed for the adapter's lifetime, so either every bound row gets the
        // 9 dp top margin or none is changed.
        if (includeOriginal) {
            params.topMargin = dpToPx(context, 9f)
            vh.iconView.layoutParams = params
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = inflater.inflate(R.layout.fz, parent, false)
        v.setOnClickListener(ClickHandler())
        return AspectRatioViewHolder(v)
    }
}
