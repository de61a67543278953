package unnamed

import android.util.SparseIntArray
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * BRVAH list adapter whose rows use the layout the building screen registered for their item type
 * (addItemType; MultiItemEntity.itemType, 0 for other items). The list passed in is the adapter's own.
 */
abstract class BaseItemAdapter<T>(data: List<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data as? MutableList<T> ?: data.toMutableList()) {

    private val layouts = SparseIntArray()

    fun addItemType(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int =
        (data[position] as? MultiItemEntity)?.itemType ?: 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, layouts.get(viewType))
}
