package unnamed

import a.bd.jniutils.FaceDeformationUtils
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (InMobi SDK imports of the kind-8 constructor and branch)
/*
import com.inmobi.media.M1
import com.inmobi.media.ec
*/
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class DispatchTask : Runnable {
    // Selects which deferred action run() performs.
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val data: Any?

    @JvmField
    val position: Int

    constructor(target: Any?, position: Int, kind: Int, data: Any?) : super() {
        this.kind = kind
        this.target = target
        this.position = position
        this.data = data
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 8 constructor: InMobi SDK)
    /*
    constructor(target: M1, data: ec, position: Int) {
        this.kind = 8
        this.target = target
        this.data = data
        this.position = position
    }
    */

    override fun run() {
        when (this.kind) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 0-1: androidx.activity ActivityResultRegistry dispatch of a launch result)
            /*
            0 -> {
                val holder = data as TypedHolder2
                val result = holder.target as Serializable
                val callback = target as ComponentResultRegistry
                val key = callback.requestCodeToKey[this.position] as String?
                key?.let {
                    val request = callback.keyToCallback[it] as CallbackEntry?
                    if (request?.callback == null) {
                        callback.parsedPendingResults.remove(it)
                        callback.pendingResults[it] = result
                    } else {
                        val registeredCallback = request.callback
                        if (callback.launchedKeys.remove(it)) {
                            registeredCallback.onResult(result)
                        }
                    }
                }
            }

            1 -> {
                val exception = data as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                val callback = target as ComponentResultRegistry
                callback.dispatchResult(this.position, 0, intent)
            }
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 2: androidx.browser EngagementSignalsCallback)
            /*
            2 -> {
                val scrollCallback: ScrollEventListener = target as ScrollEventListener
                val position = this.position
                scrollCallback.onGreatestScrollPercentageIncreased(position, data as Bundle)
            }
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 3: a library's result dispatch (ListenerHolder/ResultListener of the tree are other types); nothing constructs kind 3)
            /*
            3 -> {
                val placeholderDispatcher = target as ListenerHolder
                val fragment = placeholderDispatcher.listener as ResultListener
                fragment.dispatch(position, data as Serializable)
            }
            */

            4 -> {
                val tag = FaceEditFragment.TAG
                val fragment = target as FaceEditFragment
                if (fragment.isAdded) {
                    fragment.lookAdapter?.selectPosition(position)
                    val bVar = fragment.presenter as AiLooksEditController
                    bVar.onItemSelected(position)
                    fragment.binding?.let {
                        (it.recyclerView as RecyclerView).smoothScrollToPosition(position)
                    }
                    val intArray = (data as Bundle).getIntArray(StringCodec.decode("", ""))
                    if (intArray != null && intArray.size == 4 && bVar.currentPage == 0) {
                        val pageStates = bVar.pageStates
                        if (pageStates.size > bVar.currentPage) {
                            val pageState = pageStates[bVar.currentPage] as PageState
                            val sparseArray = pageState.progressMemoryArray
                            val aiBaseNodeAdapter = bVar.adapter
                            val progress =
                                sparseArray[aiBaseNodeAdapter?.selectedPosition ?: -1] as ProgressEntry?
                            if (progress != null) {
                                progress.values.put(0, intArray[0])
                                progress.values.put(1, intArray[1])
                                progress.values.put(2, intArray[2])
                                progress.values.put(3, intArray[3])
                            }
                        }
                    }
                    val tabIndex = (data as Bundle).getInt(StringCodec.decode("", ""), -1)
                    if (tabIndex >= 0) {
                        if (tabIndex < (fragment.binding!!.tabLayout as TabLayout).tabCount) {
                            fragment.binding?.let {
                                (it.tabLayout as TabLayout).getTabAt(tabIndex)?.select()
                            }
                        }
                    }
                    val seekBarProgress = (data as Bundle).getInt(StringCodec.decode("", ""), -1)
                    if (seekBarProgress >= 0) {
                        fragment.getSeekBar()?.setSeekBarCurrent(seekBarProgress)
                        (fragment.presenter as AiLooksEditController).applyProgress(seekBarProgress)
                    }
                    val savedState = fragment.detectResult
                    if (savedState != null) {
                        fragment.applyDetectResult(savedState)
                    }
                }
            }

            5 -> {
                val filterRenderer = target as FilterRenderer
                val manager = filterRenderer.filterManager
                if (manager is FaceEffect) {
                    val rotationVector = data as FloatArray?
                    if (rotationVector != null) {
                        val mFacedRotation = FaceDeformationUtils.a.a(
                            manager.context,
                            MiscUtils.getAllJson(
                                TransitionUtils.getAppContext().assets,
                                StringCodec.decode("", "")
                            ),
                            rotationVector,
                            position,
                            AnimatorFactory.sourceBitmap.width,
                            AnimatorFactory.sourceBitmap.height
                        )
                        BaseRenderer.nativeHandle = mFacedRotation
                    }
                }
            }

            6 -> {
                val fragment = target as GalleryFragment
                if (fragment.thumbnailAdapter != null) {
                    val list = data as ArrayList<GalleryItem>
                    if (position != list.size) {
                        fragment.galleryView!!.setSelectedUris(list)
                        if (fragment.thumbnailAdapter?.items != null) {
                            fragment.thumbnailAdapter?.items?.clear()
                        }
                        (fragment.presenter as GalleryPresenter).updateSelection(fragment.thumbnailAdapter, list, -1, true)
                    }
                    fragment.thumbnailAdapter?.notifyDataSetChanged()
                }
            }

            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 7: ExoPlayer ListenerSet event dispatch)
            /*
            7 -> {
                val set = target as CopyOnWriteArraySet<KeyedHolder?>
                val position = this.position
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    val deferredKey = iterator.next()
                    if (!deferredKey!!.released) {
                        if (position != -1) {
                            deferredKey.pending.add(position)
                        }
                        deferredKey.pinned = true
                        (data as Consumer3).invoke(deferredKey.key)
                    }
                }
            }
            */

            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 8 (else): InMobi SDK lambda)
            /*
            else -> {
                val enVar = data as ec
                M1.a(
                    target as M1,
                    enVar,
                    position,
                )
            }
            */
        }
    }

}
