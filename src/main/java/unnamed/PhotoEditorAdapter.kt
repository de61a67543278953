package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.ArrayList
import photoeditor.ai.photo.editor.photoeditorpro.R

/**
 * Multi-type list adapter whose item types 0 and 2 share layout f7, while type 1 uses f9 and is
 * never bound.
 */
class PhotoEditorAdapter(val ownerContext: Context, list: ArrayList<ListItem>):
    BaseMultiItemQuickAdapter<ListItem, BaseViewHolder>(list) {

    val topMargin:Int

    /**
     * Holds the adapter position drawn as selected; the initial -1 matches no layout position, so
     * no row starts selected.
     */
    var selectedPosition = -1
    init{
        addItemType(0, R.layout.f7)
        addItemType(1, R.layout.f9)
        addItemType(2, R.layout.f7)

        // Computed once from the owner context and applied as the top margin of the a37 view for
        // disabled items.
        topMargin = ViewUtils2.dp2px(ownerContext, 0f)
    }
    override fun convert(holder: BaseViewHolder, item: ListItem) {
        // Type 1 rows are left exactly as their f9 layout inflates them.
        if(item.itemType == 1) return
        // Recycled holders keep the visibility and background from their last item, so the status
        // views are reset before each bind.
        ViewUtils.setVisible(holder.getView<View>(R.id.re), false)
        ViewUtils.setVisible(holder.getView<View>(R.id.rc), false)
        holder.getViewOrNull<View>(R.id.td)?.setBackgroundColor(Color.TRANSPARENT)
        val ivSelect = holder.getView<View>(R.id.a37)
        val iv_ready = holder.getView<View>(R.id.vh)
        ViewUtils.setVisible(iv_ready, false)
        // The a37 marker shows only when the item is selected and the device reports no network
        // connection.
        ViewUtils.setVisible(ivSelect, item.selected && !NetworkUtils.isConnected(ownerContext) )
        val layoutParams = ivSelect.layoutParams as FrameLayout.LayoutParams
        if(item.enabled){
            // Only positions 3 and 1 set a specific a37 image; any other position leaves the a37
            // image unchanged.
            if(item.position == 3)
                holder.setImageResource(R.id.a37,R.drawable.t4)
            else if(item.position == 1)
                holder.setImageResource(R.id.a37,R.drawable.m6)

            val requestOptions:RequestOptions  = RequestOptions()
            requestOptions.centerCrop()

            Glide.with(context).load(item.title)
                .apply(requestOptions)
                .placeholder(R.drawable.i0)
                .into(holder.getView<View>(R.id.tf) as ImageView)
            ViewUtils.setVisible(holder.getView<View>(R.id.td), false)
            //set state
            val repository = ResourceRepository.getInstance()
            val taskId = ResourceRepository.getCachedTaskId(item.iconUrl)
            if (ResourceRepository.isPackComplete(item.action)) {
                //already download
                ViewUtils.setVisible(iv_ready, false)
            } else {
                // With no cached task id and an incomplete pack, all status views stay hidden from
                // the reset above.
                if (taskId != null) {
                    ViewUtils.setVisible(iv_ready, true)
                    // A task id of -1 shows the re view with image nm; any other id shows rc
                    // instead.
                    if (taskId == -1) {
                        ViewUtils.setVisible(holder.getView<View>(R.id.re), true)
                        holder.setImageResource(R.id.re, R.drawable.nm)
                    } else {
                        ViewUtils.setVisible(holder.getView<View>(R.id.rc), true)
                    }
                }
            }
        }else {
            layoutParams.topMargin = topMargin
            // A non-null subtitle is loaded as a circle-cropped image and centres td; otherwise td
            // is pinned to the top.
            if (item.subtitle != null) {
                Glide.with(context).load(item.subtitle)
                    .transform(CenterCrop(), CircleCrop())
                    .into(holder.getView<View>(R.id.tf) as ImageView)
                (holder.getViewOrNull<View>(R.id.td)?.layoutParams as? FrameLayout.LayoutParams)?.gravity =
                    Gravity.CENTER
                holder.getViewOrNull<View>(R.id.td)
                    ?.setBackgroundColor(Color.parseColor(StringCodec.decode("", "")))
            } else {
                (holder.getViewOrNull<View>(R.id.td)?.layoutParams as? FrameLayout.LayoutParams)?.gravity =
                    Gravity.TOP
                Glide.with(context)
                    .clear(holder.getView<View>(R.id.tf) as ImageView)
                // the same drawable request both loads resource 0 and carries the resource options
                val drawableRequest = Glide.with(context)
                    .`as`(Drawable::class.java)
                drawableRequest
                    .load(0)
                    .into(holder.getView<View>(R.id.td) as ImageView)
            }
            ViewUtils.setVisible(holder.getView<View>(R.id.td), true)
        }
        // Compares against layoutPosition, so the row must be rebound after selectedPosition
        // changes for this flag to update.
        holder.itemView.isSelected = selectedPosition == holder.layoutPosition
        // The bound item is stored on the row view so code holding only the view can read it back.
        holder.itemView.tag = item

    }

    /**
     * Every row whose iconUrl equals taskId is redrawn, including duplicates; TextUtils.equals
     * treats two nulls as equal, so a null taskId refreshes rows with a null iconUrl.
     */
    fun refreshItem(taskId: String?) {
        for (i in data.indices) {
            val item = data[i] as ListItem
            if (TextUtils.equals(item.iconUrl, taskId)) {
                notifyItemChanged(i)
            }
        }
    }

    companion object {
        init {
            StringCodec.decode("", "")
        }
    }
}
