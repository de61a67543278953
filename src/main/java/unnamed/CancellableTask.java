/*
 * Wraps a Runnable so it can be run through call() and cancelled through the Future it was
 * submitted under, using the atomic reference itself as the state. The reference starts null, then
 * holds the Future given to setFuture, and ends at one of two sentinel FutureTasks that mark done
 * or disposed. setFuture and dispose race through compareAndSet, while call() writes the done
 * sentinel when the task returns or throws.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 可取消的任务包装器。
 * 封装 Runnable 任务，支持通过 Future 取消执行。
 * 使用状态机模式管理任务生命周期：准备中 -> 执行中 -> 完成/取消。
 */
public final class CancellableTask extends AtomicReference implements Callable, UB {
	// 完成哨兵
	public static final FutureTask DONE_SENTINEL;
	
	// 已取消哨兵
	public static final FutureTask DISPOSED_SENTINEL;
	
	// 执行任务的线程
	public Thread runner;
	
	// 实际任务
	public final Runnable task;
	
	static {
		zK defaultPool;
		DONE_SENTINEL = new FutureTask<>(defaultPool = ZW.a, null);
		DISPOSED_SENTINEL = new FutureTask<>(defaultPool, null);
	}
	
	public CancellableTask(Runnable task) {
		this.task = task;
	}
	
	/**
	 * 设置 Future 引用。
	 * 如果任务已取消，立即取消该 Future；如果任务已完成，则忽略。
	 */
	public final void setFuture(Future future) {
		Future current;
		do {
			current = (Future) get();
			if (current == DONE_SENTINEL) {
				return;
			}
			if (current == DISPOSED_SENTINEL) {
				// Disposed before the Future arrived, so the late Future is cancelled at once; it
				// is interrupted only when the caller is not the thread running the task.
				future.cancel(runner != Thread.currentThread());
				return;
			}
		} while (!compareAndSet(current, future));
	}
	
	/**
	 * 执行任务。
	 * 任务执行完成后设置为 DONE_SENTINEL。
	 */
	@Override
	public final Object call() {
		FutureTask doneSentinel = DONE_SENTINEL;
		runner = Thread.currentThread();
		try {
			task.run();
			return null;
		} finally {
			// Written without a CAS, so the done sentinel replaces a stored Future or the disposed
			// marker, and any later dispose or setFuture returns without acting.
			lazySet(doneSentinel);
			runner = null;
		}
	}
	
	/**
	 * 取消任务。
	 * 尝试取消关联的 Future，设置为 DISPOSED_SENTINEL。
	 */
	@Override
	public final void dispose() {
		Future current = (Future) get();
		if (current != DONE_SENTINEL) {
			FutureTask disposedSentinel = DISPOSED_SENTINEL;
			// A null current means no Future was set yet; only the disposed marker is recorded,
			// and setFuture cancels the Future when it arrives.
			if (current != disposedSentinel && compareAndSet(current, disposedSentinel) && current != null) {
				current.cancel(runner != Thread.currentThread());
			}
		}
	}
}
