/*
 * Lists FilterItem entries, each shown with its icon, label and a check mark. convert resets every
 * recycled row to the width captured in onCreateViewHolder, then collapses an item of type NONE to
 * zero width until deselected becomes true. editMode decides whether rows are fully opaque or
 * faded and whether check marks can show, and the row at selectedPosition gets a distinct colour
 * only in edit mode. The other methods change these flags or the items' checked values and then
 * redraw the affected rows.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import photoeditor.ai.photo.editor.photoeditorpro.R

class ResourceListAdapter(i: Int, list: MutableList<Any?>) : BaseQuickAdapter<Any?, BaseViewHolder>(i, list) {
    @JvmField
    var itemWidth = 0
    @JvmField
    var selectedPosition = 0
    @JvmField
    var editMode = false
    @JvmField
    var deselected = false
    override fun convert(
        holder: BaseViewHolder,
        o: Any?
    ) {
        // Every item is cast to FilterItem, so any other object in the list throws
        // ClassCastException here.
        val tp = o as FilterItem
        val itemViewLP =
            holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Width and visibility are reset first because rows are reused, and a row collapsed
        // earlier for a NONE item would otherwise stay hidden.
        itemViewLP.width = itemWidth
        val position = holder.layoutPosition
        var visible = View.VISIBLE
        holder.itemView.visibility = visible
        if (!deselected) {
            if (tp.type === AdjustType.NONE) {
                itemViewLP.width = 0
                visible = View.GONE
                holder.itemView.visibility = visible
                return
            }
        }
        val iconView = holder.getView<ImageView>(R.id.c7)
        iconView.setImageResource(tp.iconRes)
        val labelView = holder.getView<TextView>(R.id.c8)
        labelView.text = labelView.context.getString(tp.labelRes)
        var titleColor = R.color.e0
        if (selectedPosition == position) {
            if (editMode) {
                titleColor = R.color.dp
            }
        }
        val color = ColorCompat.getColor(
            context,
            titleColor
        )
        labelView.setTextColor(color)
        iconView.setColorFilter(color)
        if (editMode) {
            iconView.alpha = 1f
            labelView.alpha = 1f
        } else {
            iconView.alpha = 0.3f
            labelView.alpha = 0.3f
        }
        val checkView = holder.getView<ImageView>(R.id.m2)
        visible = 4
        // The check mark is visible only when edit mode is on and the item is checked.
        checkView.setVisibility(
            if (editMode && tp.checked) View.VISIBLE else visible
        )
        checkView.setSelected(selectedPosition == position)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): BaseViewHolder {
        val holder = super.onCreateViewHolder(viewGroup, i)
        // Each new holder overwrites itemWidth with its item view's layout width, which convert
        // later reapplies to every row.
        itemWidth = holder.itemView.layoutParams.width
        return holder
    }

    /**
     * A linear scan that compares types by identity and returns the first match, or -1 for a null
     * type, an empty list or no match.
     */
    fun indexOfType(w: AdjustType?): Int {
        if (!data.isEmpty() && w != null) {
            var i = 0
            val size = data.size
            while (i < size) {
                if (w === (data[i] as FilterItem).type) {
                    return i
                }
                i++
            }
        }
        return -1
    }

    fun setEditMode(enable: Boolean) {
        if (editMode != enable) {
            editMode = enable
            // Leaving edit mode sets deselected, which from then on lets the NONE item show;
            // nothing in this class clears it again.
            if (!enable) {
                deselected = true
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Does nothing for a null type or one not in the list; otherwise it updates that item's flag
     * and redraws only its row.
     */
    fun setTypeChecked(
        w: AdjustType?,
        checked: Boolean
    ) {
        if (w != null) {
            val index = indexOfType(w)
            var holderItem = null as FilterItem?
            if (!data.isEmpty() && index >= 0 && index < data.size) {
                holderItem = data[index] as FilterItem
            }
            if (holderItem != null) {
                holderItem.checked = checked
                notifyItemChanged(index)
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        val before = selectedPosition
        if (position == before) {
            return
        }
        // Both the old and new rows are redrawn, so moving from 2 to 5 refreshes rows 2 and 5 and
        // the old highlight clears.
        selectedPosition = position
        notifyItemChanged(before)
        notifyItemChanged(selectedPosition)
    }

    fun updateCheckedStates(ph: SelectiveParam?) {
        if (!data.isEmpty() && ph != null) {
            var i = 0
            val size = data.size
            while (i < size) {
                val tp = data[i] as FilterItem
                // Each listed type takes its flag from the matching SelectiveParam check; NONE and
                // any other type become unchecked. A null param or an empty list leaves every item
                // untouched.
                val bool = when (tp.type) {
                    AdjustType.BRIGHTNESS -> ph.hasBrightness()
                    AdjustType.CONTRAST -> ph.hasContrast()
                    AdjustType.EXPOSURE -> ph.hasExposure()
                    AdjustType.HIGHLIGHTS -> ph.hasHighlights()
                    AdjustType.SHADOWS -> ph.hasShadows()
                    AdjustType.HUE -> ph.hasHue()
                    AdjustType.SATURATION -> ph.hasSaturation()
                    AdjustType.TEMPERATURE -> ph.hasTemperature()
                    AdjustType.VIBRANCE -> ph.hasVibrance()
                    AdjustType.SHARPNESS -> ph.hasSharpness()
                    AdjustType.NOISE -> ph.hasNoise()
                    else -> false
                }
                tp.checked = bool
                i++
            }
            notifyDataSetChanged()
        }
    }
}
