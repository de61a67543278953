package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class StateFlowImpl(initialState: Any?) : SeekTarget(), MutableStateSource, FlowSource, FusibleSource {
    @Volatile
    private var `_state$volatile`: Any? = initialState

    @JvmField
    var subscriptCount: Int = 0

    var value: Any?
        get() {
            val v = stateUpdater.get(this)
            return if (v === FlowSymbols.NULL) null else v
        }
        set(value) {
            compareAndSetState(null, value ?: FlowSymbols.NULL)
        }

    fun compareAndSetState(expect: Any?, update: Any?): Boolean {
        var sequence = 0
        var currentSlots: Array<FlowSlot?>? = null
        synchronized(this) {
            val current = stateUpdater.get(this)
            if (expect != null && current != expect) return false
            if (current == update) return true
            stateUpdater.set(this, update)
            val currentSequence = subscriptCount
            if ((currentSequence and 1) != 0) {
                // An update is already being delivered; bump the sequence so it runs another round
                subscriptCount = currentSequence + 2
                return true
            }
            sequence = currentSequence + 1
            subscriptCount = sequence
            currentSlots = slots
        }
        while (true) {
            val ownerSlots = currentSlots as Array<OwnerSlot?>?
            if (ownerSlots != null) {
                for (slot in ownerSlots) {
                    if (slot != null) {
                        val slotState = slot.state
                        // Mark the slot as pending, or resume the collector waiting in it
                        while (true) {
                            val current = slotState.get() ?: break
                            if (current === SlotStates.PENDING) break
                            if (current === SlotStates.NONE) {
                                if (slotState.compareAndSet(current, SlotStates.PENDING)) break
                            } else {
                                if (slotState.compareAndSet(current, SlotStates.NONE)) {
                                    @Suppress("UNCHECKED_CAST")
                                    (current as CancellableWaiter<Unit>).resume(Unit)
                                    break
                                }
                            }
                        }
                    }
                }
            }
            synchronized(this) {
                val currentSequence = subscriptCount
                if (currentSequence == sequence) {
                    subscriptCount = sequence + 1
                    return true
                }
                currentSlots = slots
                sequence = currentSequence
            }
        }
    }

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    override suspend fun collect(collector: FlowSink): Nothing {
        val slot = allocateSlot() as OwnerSlot
        try {
            val job = coroutineContext[ContextJobKey.INSTANCE]
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Here the coroutine could have waited for a while to be dispatched,
                // so we use the most recent state here to ensure the best possible conflation of stale values
                val newState = stateUpdater.get(this)
                // always check for cancellation
                if (job != null && !job.isActive) {
                    throw job.getCancellationException()
                }
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === FlowSymbols.NULL) null else newState)
                    oldState = newState
                }
                // Take a pending update if there is one, otherwise wait for the next one
                if (slot.state.getAndSet(SlotStates.NONE)!! === SlotStates.PENDING) continue
                // Note: if waiting is cancelled, then it bails out of this loop and calls freeSlot
                suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                    val waiter = CancellableWaiter<Unit>(1, uCont.intercepted())
                    waiter.initCancellability()
                    if (!slot.state.compareAndSet(SlotStates.NONE, waiter)) {
                        waiter.resume(Unit)
                    }
                    waiter.getResult()
                }
            }
        } catch (e: Throwable) {
            freeSlot(slot)
            throw e
        }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: OverflowPolicy): FlowSource {
        if ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == OverflowPolicy.DROP_OLDEST) {
            return this
        }
        return ResultKt.fuse(this, context, capacity, onBufferOverflow)
    }

    override fun createSlot(): FlowSlot = OwnerSlot()

    @Suppress("UNCHECKED_CAST")
    override fun createSlotArray(): Array<FlowSlot?> = arrayOfNulls<OwnerSlot>(2) as Array<FlowSlot?>

    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowImpl::class.java,
            Any::class.java,
            "_state\$volatile"
        )
    }
}
