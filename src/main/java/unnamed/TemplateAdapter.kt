/*
 * Binds template entries to list rows, showing the selection, a title, a thumbnail loaded through
 * Glide and a status badge. Row state lives in selectedPosition, showCheck, hideBadge and the
 * checkedKeys set. The setters change that state and refresh only the rows affected. A refresh
 * either carries a payload, so convert updates just the selection or count-badge views, or carries
 * none and runs a full bindItem. setChecked adds and removes codes exactly as given, while
 * indexOfKey finds the row ignoring case.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.ArrayList
import java.util.LinkedHashSet
import photoeditor.ai.photo.editor.photoeditorpro.R

class TemplateAdapter(context: Context, data: ArrayList<ListEntry>) : BaseAdapter2<ListEntry>(R.layout.fu, data) {

    val transformation = ViewUtils2.lazyValue(TaskSupplier(this,28))

    /**
     * -1 means no row is selected, and selectPosition then skips notifying a previous row.
     */
    var selectedPosition = -1
    var showCheck: Boolean = true
     /**
      * Defaults to true, so the count badge stays hidden until a caller clears this flag.
      */
     var hideBadge: Boolean = true

     /**
      * Codes marked through setChecked or setLoading; a row whose code is in this set shows the
      * badge together with rc.
      */
     val checkedKeys: MutableSet<String> = LinkedHashSet()

    fun bindItem(helper: BaseViewHolder, item: ListEntry) {
        // Full bind of one row. Optional views are reset to hidden first, because recycled rows
        // keep the previous entry's state and the later steps only switch views back on.
        val pos = helper.layoutPosition
        val selected = pos == this.selectedPosition
        helper.itemView.isSelected = selected
        helper.setVisible(R.id.yg, selected)
        helper.setVisible(R.id.c4, selected && showCheck)

        val img = helper.getView<ImageView>(R.id.qu)
        ViewUtils.setVisible(helper.getView<View>(R.id.rc), false)
        ViewUtils.setVisible(helper.getView<View>(R.id.re), false)

        val isNet = ViewUtils2.isNetworkAvailable(context)
        // a37 shows only for an entry flagged selected while the device is offline.
        if (item.selected && !isNet) helper.setVisible(R.id.a37, true)
        else helper.setVisible(R.id.a37, false)

        val badge = helper.getView<View>(R.id.vh)
        ViewUtils.setVisible(badge, false)

        // ---- Title (textView) ----
        val nameStr = item.title
        helper.setText(R.id.ab8, nameStr)
        val titleTv = helper.getView<TextView>(R.id.ab8)
        ViewUtils.setFontWeight(titleTv, selected)

        // Example: a count of 1 with hideBadge false shows afk; a count of 2, or hideBadge true,
        // hides it.
        helper.setVisible(R.id.afk, item.count == 1 && !this.hideBadge)

        val thumbUrl = item.thumbUrl
        if (thumbUrl != null && !StringSearch.isBlank(thumbUrl)) {
            val builder: com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> = com.bumptech.glide.Glide.with(this.context).load(item.thumbUrl).diskCacheStrategy(
                com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC
            ) .placeholder(R.drawable.i2)

            val shiftKey = Strings.decode("", "")

            val currentKey: String? = item.detailSynced?.key
            // Only entries whose detail key equals shiftKey get the extra transformation plus 4 dp
            // rounded corners.
            if (shiftKey == currentKey) {
                val value = transformation.value as com.bumptech.glide.load.Transformation<Bitmap>
                builder.transform(value, RoundedCornersTransformation(ViewUtils2.dpToPx(context, 4f)))
            }

            val fade = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions()
            fade.crossFade()
            builder.transition(fade).into(img)
        } else {
            helper.setImageResource(R.id.qu, R.drawable.i2)
        }

        val code = item.code
        // The badge state is chosen in order, and the first match wins. A code in checkedKeys
        // shows the badge with rc. An existing file for the detail key and code hides it. A cached
        // task id shows re with drawable nm when it is -1, and rc otherwise. With no cached id,
        // the badge stays hidden.
        if (code != null && !StringSearch.isBlank(code) && ListHelper.contains(checkedKeys, item.code)) {
            ViewUtils.setVisible(badge, true)
            ViewUtils.setVisible(helper.getView<View>(R.id.rc), true)
            ViewUtils.setVisible(helper.getView<View>(R.id.re), false)
            return
        }

        if (ResourceRepository.fileExistsIn(item.detailSynced?.key, item.code)) {
            ViewUtils.setVisible(badge, false)
            return
        }

        val repo = ResourceRepository.getInstance()
        val res = ResourceRepository.getCachedTaskId(item.codeText)
        if (res != null) {
            ViewUtils.setVisible(badge, true)
            if (res == -1) {
                ViewUtils.setVisible(helper.getView<View>(R.id.re), true)
                helper.setImageResource(R.id.re, R.drawable.nm)
            } else {
                ViewUtils.setVisible(helper.getView<View>(R.id.rc), true)
            }
        } else {
            ViewUtils.setVisible(helper.getView<View>(R.id.re), false)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ListEntry) {
        bindItem(helper, item)
    }

    override fun convert(holder: BaseViewHolder, item: ListEntry, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is read. One key refreshes just the selection views and another
        // just the count badge; anything else, or an empty payload list, falls through to a full
        // bindItem.
        if (!payloads.isEmpty()) {
            val key = payloads.get(0) as? String ?: null
            if (Strings.decode("", "") == key) {
                val pos = holder.bindingAdapterPosition
                val selected = pos == this.selectedPosition
                holder.itemView.isSelected = selected
                holder.setVisible(R.id.yg, selected)
                holder.setVisible(R.id.c4, selected && showCheck)
                val titleTv = holder.getView<TextView>(R.id.ab8)
                ViewUtils.setFontWeight(titleTv, selected)
                return
            }
            if (Strings.decode("", "") == key) {
                holder.setVisible(R.id.afk, item.count == 1 && !this.hideBadge)
                return
            }
        }
        bindItem(holder, item)
    }

    /**
     * Example: moving from 2 to 5 notifies rows 2 and 5 with the selection payload; moving from -1
     * to 3 notifies only row 3; passing the current position does nothing.
     */
    fun selectPosition(position: Int) {
        if (this.selectedPosition == position) return
        val old = this.selectedPosition
        this.selectedPosition = position
        if (old >= 0) notifyItemChanged(old, Strings.decode("", ""))
        if (this.selectedPosition >= 0) notifyItemChanged(this.selectedPosition, Strings.decode("", ""))
    }

    /* -------------------- Checkbox helpers (by code) -------------------- */

    fun setChecked(code: String?, checked: Boolean) {
        if (code == null || StringSearch.isBlank(code)) return
        // add and remove report whether the set changed, so adding a code already present or
        // removing an absent one triggers no refresh.
        val changed = if (checked) checkedKeys.add(code)
        else checkedKeys.remove(code)
        if (changed) {
            val index = indexOfKey(code)
            // Refreshes without a payload, so the row goes through a full bindItem.
            if (index >= 0) notifyItemChanged(index)
        }
    }

    fun indexOfKey(code: String?): Int {
        if (code == null) return -1
        if (!data.isEmpty()) {
            val n = data.size
            // Linear scan comparing codes while ignoring case; the first match wins, and -1 means
            // no match or a null code.
            for (i in 0..<n) if (code.equals(data.get(i).code, ignoreCase = true)) return i
        }
        return -1
    }
    /* The effect screen's names: setItems = setList, setLoading = the entry's progress badge, hasParams = the
       selected entry's parameter icon (showCheck). */
    fun setItems(items: List<ListEntry>) = setList(items)

    fun setLoading(code: String?, loading: Boolean) = setChecked(code, loading)

    var hasParams: Boolean
        get() = showCheck
        set(value) {
            showCheck = value
        }

    companion object {
        init {
            Strings.decode("", "")
        }
    }
}
