/*
 * Continuation used by SuspendingWorker: on resume it keeps the result in savedValue, sets the
 * sign bit of labelBits and re-enters SuspendingWorker.proceed with itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
	public SuspendingWorker delegate;
	public Object savedValue;
	public int labelBits;
	public final SuspendingWorker parent;
	
	public ContinuationWrapper(SuspendingWorker parent, ContinuationImpl continuation) {
		super(continuation);
		this.parent = parent;
	}
	
	// 获取协程挂起后的结果
	@Override
	public final Object invokeSuspend(Object result) {
		this.savedValue = result;
		this.labelBits |= Integer.MIN_VALUE;
		// 委托给 parent 继续协程调度
		return SuspendingWorker.proceed(this.parent, this);
	}
}
