/*
 * Binds each list entry's row: the selection highlight, a marker for names in matchedNames, an
 * offline marker, a thumbnail with rounded corners, and a task-status indicator. The indicator
 * depends on whether the entry's code matches keyword, whether a file already exists for it, or
 * what task state ResourceRepository has cached for it. setSelectedPosition, setKeyword and
 * setMatchedNames store the new state, then notify only the rows whose look changes. Selection
 * changes carry SELECTION_PAYLOAD, so the payload-aware convert rebinds only the selection views
 * instead of running the full convert.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import photoeditor.ai.photo.editor.photoeditorpro.R
import java.util.Locale

class ResourceItemAdapter(layoutResId: Int, data: List<ListEntry>) :
    BaseAdapter2<ListEntry>(layoutResId, data) {
    companion object {
        /**
         * Payload that setSelectedPosition passes to notifyItemChanged; the three-argument convert
         * checks for it to choose a partial rebind.
         */
        @JvmField
        val SELECTION_PAYLOAD: String = StringCodec.decode("", "")
    }

    /**
     * Adapter position of the highlighted row. It starts at 0, so the first row shows as selected
     * before any call. Writing the field directly skips the notifications that setSelectedPosition
     * sends.
     */
    @JvmField
    var selectedPosition: Int = 0

    /**
     * Code of the entry shown as matched. It is compared ignoring case, and a null or blank value
     * matches no row.
     */
    @JvmField
    var keyword: String? = null

    /**
     * Codes that get the R.id.afk marker. When set through setMatchedNames, they are lowercase and
     * never empty.
     */
    @JvmField
    var matchedNames: Set<String> = emptySet()

    override fun convert(holder: BaseViewHolder, item: ListEntry) {
        val entry = item as ListEntry
        val isSelected = holder.bindingAdapterPosition == selectedPosition
        val keyword = this.keyword
        val isMatched = keyword != null && !keyword.isBlank() &&
            entry.code.equals(this.keyword, true)
        // Lowercasing with Locale.ROOT matches the form setMatchedNames stores; an entry with a
        // null code gets no marker.
        val isFavorite = this.matchedNames.contains(entry.code?.lowercase(Locale.ROOT))

        holder.itemView.isSelected = isSelected
        holder.setVisible(R.id.yg, isSelected)
        holder.setVisible(R.id.afk, isFavorite)
        // Both indicator views are hidden first, so a recycled holder never keeps one from an
        // earlier row; the branches below turn one back on.
        ViewUtils.setVisible(holder.getView(R.id.rc), false)
        ViewUtils.setVisible(holder.getView(R.id.re), false)
        holder.setText(R.id.ab8, entry.iconUrl)

        val title = holder.getView<TextView>(R.id.ab8)
        title.isSelected = isSelected
        ViewUtils.setBold(title, isSelected)

        val isOffline = !NetworkUtils.isConnected(holder.itemView.context)
        // The offline marker needs both conditions: the entry is flagged selected and the device
        // has no connection.
        if (entry.selected && isOffline) {
            holder.setVisible(R.id.a37, true)
        } else {
            holder.setVisible(R.id.a37, false)
        }

        val options = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions()
        options.crossFade()
        ((Glide.with(holder.itemView.context).load(entry.thumbUrl)
            .placeholder(R.drawable.i2) as com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable>)
            .transform(
                RoundedCornersTransformation(
                    ViewUtils2.dpToPx(context, 4f)
                ),
                // (Glide marks a transformation set with transform(t) as required)
            ) as com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable>)
            .transition(options)
            .into(holder.getView<ImageView>(R.id.qu))

        // Task status indicators for this entry.
        val vh = holder.getView<View>(R.id.vh)
        // A matched entry shows the container with R.id.rc and never the R.id.re view.
        if (isMatched) {
            ViewUtils.setVisible(vh, true)
            ViewUtils.setVisible(holder.getView(R.id.rc), true)
            ViewUtils.setVisible(holder.getView(R.id.re), false)
        } else {
            ViewUtils.setVisible(vh, false)
            // When the file check passes, no indicator shows; otherwise the cached task state
            // decides.
            if (ResourceRepository.fileExistsIn(
                    entry.code,
                    ColorMath.newBuilder(entry.code).append(StringCodec.decode("", "")).toString()
                )
            ) {
                ViewUtils.setVisible(vh, false)
            } else {
                ResourceRepository.getInstance()
                val code = entry.getCodeText()
                val taskState = ResourceRepository.getCachedTaskId(code)
                // A null state leaves the container hidden. A state of -1 shows R.id.re with
                // drawable nm, and any other value shows R.id.rc.
                if (taskState != null) {
                    ViewUtils.setVisible(vh, true)
                    if (taskState == -1) {
                        ViewUtils.setVisible(holder.getView(R.id.re), true)
                        holder.setImageResource(R.id.re, R.drawable.nm)
                    } else {
                        ViewUtils.setVisible(holder.getView(R.id.rc), true)
                    }
                } else {
                    ViewUtils.setVisible(holder.getView(R.id.re), false)
                }
            }
        }
    }

    /**
     * Rebinds only the selection views when SELECTION_PAYLOAD is among the payloads; any other
     * payload list falls through to the base full bind.
     */
    fun convert(holder: BaseViewHolder, i: Int, payloads: List<Any>) {
        if (payloads.contains(SELECTION_PAYLOAD)) {
            val isSelected = i == this.selectedPosition
            holder.itemView.isSelected = isSelected
            val title = holder.getView<TextView>(R.id.ab8)
            title.isSelected = isSelected
            holder.setVisible(R.id.yg, isSelected)
            ViewUtils.setBold(title, isSelected)
        } else {
            super.onBindViewHolder(holder, i, payloads.toMutableList())
        }
    }

    /**
     * Sends every bind, with or without payloads, through the payload check above.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, i: Int, list: MutableList<Any>) {
        convert(holder, i, list)
    }

    /**
     * Returns the index of the first entry whose code equals str ignoring case, or -1 when str is
     * null, the list is empty or nothing matches.
     */
    fun indexOfName(str: String?): Int {
        str?.let {
            if (items.isNotEmpty()) {
                val count = items.size
                for (i in 0 until count) {
                    val element = items[i] as ListEntry
                    if (str.equals(element.code, true)) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    fun setKeyword(keyword: String?) {
        // Nothing happens when the value is unchanged ignoring case, with two nulls counting as
        // equal.
        if (!this.keyword.equals(keyword, true)) {
            val oldKeyword = this.keyword
            this.keyword = keyword

            val oldIndex = indexOfName(oldKeyword)
            val newIndex = indexOfName(keyword)

            if (oldIndex in 0 until itemCount) {
                notifyItemChanged(oldIndex)
            }
            // The second check stops a double refresh when both keywords map to the same row.
            if (newIndex in 0 until itemCount && newIndex != oldIndex) {
                notifyItemChanged(newIndex)
            }
        }
    }

    fun setMatchedNames(set: Set<String>) {
        // Build the new name set, then refresh the rows it touches.
        val normalized = set.asSequence()
        // Names are lowercased and empty ones are dropped, keeping first-seen order; for example
        // {"Sky", "sky", ""} becomes {"sky"}.
        val distinctSeq = normalized.map { it.lowercase(Locale.ROOT) }
        val uniqueSeq = distinctSeq.filter { it.isNotEmpty() }
        val uniqueSet = uniqueSeq.iterator()
        if (!uniqueSet.hasNext()) {
            emptySet<String>()
        } else {
            val first = uniqueSet.next() as String
            if (!uniqueSet.hasNext()) {
                setOf(first)
            } else {
                val result = LinkedHashSet<String>()
                result.add(first)
                while (uniqueSet.hasNext()) {
                    result.add(uniqueSet.next() as String)
                }
                result
            }
        }.let { newMatched ->
            if (newMatched != this.matchedNames) {
                val oldMatched = this.matchedNames
                this.matchedNames = newMatched

                val affected = oldMatched.toMutableSet()
                affected.addAll(newMatched)

                for (name in affected) {
                    val index = indexOfName(name)
                    if (index in 0 until itemCount) {
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    fun setSelectedPosition(i: Int) {
        val oldPosition = this.selectedPosition
        // The new position is stored even when it is outside the list; only in-range rows are
        // notified, and only when the position changed.
        this.selectedPosition = i

        if (oldPosition != i) {
            val payload = SELECTION_PAYLOAD
            if (oldPosition in 0 until itemCount) {
                notifyItemChanged(oldPosition, payload)
            }
            if (i in 0 until itemCount) {
                notifyItemChanged(i, payload)
            }
        }
    }
    /** The entries of the list (BaseQuickAdapter.data); BlurEditFragment reads them as entries. */
    val entries: MutableList<ListEntry>
        get() = data

    /** The entry with this code shows its task indicator (it is being prepared); null clears it. */
    fun setBusyName(name: String?) = setKeyword(name)
}
