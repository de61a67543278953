/*
 * Checks the fragment's state and the tapped position, writes the new selection into the
 * fragment's fields, then has the fragment refresh.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** Click on an entry of the blur screen's effect list (BlurEditFragment, kind 25): the entry is selected and loaded. */
class ItemSelectCallback(val fragment: BlurEditFragment, val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = this.fragment
        if (!fragment.isAdded || !fragment.controlsEnabled) return
        val entry = fragment.filterAdapter.entries.getOrNull(position) ?: return
        // A tap on the entry already selected is ignored unless an effect is still pending, in
        // which case that entry is picked again.
        if (position == fragment.selectedIndex && fragment.pendingEffect == null) return
        fragment.selectedIndex = position
        fragment.filterAdapter.setSelectedPosition(position)
        fragment.selectedEffectName = entry.code
        fragment.pendingEffect = entry
        fragment.awaitingBitmap = true
        fragment.refreshAll()
    }
}
