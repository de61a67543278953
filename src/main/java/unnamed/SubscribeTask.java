/*
 * kind picks the behaviour. Kind 0 stores the disposable in itself and hands itself to the KK0
 * held in scheduler. Its b saves the value and schedules this task through u10.c, and run later
 * passes the saved value to that KK0. Kind 1 acts as a source: run subscribes with UK.INSTANCE,
 * then emits source.b, which b forwards to the KK0. dispose clears this reference and, for kind 1,
 * the gI0 as well.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeTask extends AtomicReference implements KK0, UB, Runnable {
	public final int kind;
	public final AtomicReference scheduler;
	public final Object upstream;
	public Object value;
	
	public SubscribeTask(KK0 uk0, u10 u10Var) {
		this.kind = 0;
		this.scheduler = (AtomicReference) uk0;
		this.upstream = u10Var;
	}
	
	public SubscribeTask(KK0 observer, Qo0 value) {
		this.kind = 1;
		this.scheduler = (AtomicReference) observer;
		this.value = value;
		this.upstream = new gI0();
	}
	
	@Override
	public final void a(UB disposable) {
		switch(this.kind) {
			case 0:
				// The KK0 is handed this task only when XB.c returns true.
				if (XB.c(this, disposable)) {
					((KK0) this.scheduler).a(this);
					break;
				} else {
					break;
				}
			default:
				XB.c(this, disposable);
				break;
		}
	}
	
	@Override
	public final void b(Boolean bool) {
		switch(this.kind) {
			case 0:
				this.value = bool;
				u10 u10Var = (u10) this.upstream;
				u10Var.getClass();
				TimeUnit unit = TimeUnit.NANOSECONDS;
				// The handle returned by u10.c is stored through XB.b into this reference, the
				// same slot that dispose clears.
				XB.b(this, u10Var.c(this));
				break;
			default:
				((KK0) this.scheduler).b(bool);
				break;
		}
	}
	
	@Override
	public final void run() {
		switch(this.kind) {
			case 0:
				((KK0) this.scheduler).b((Boolean) this.value);
				break;
			default:
				Qo0 source = (Qo0) this.value;
				source.getClass();
				// A NullPointerException is rethrown as is; any other throwable that
				// ResultUtils.throwIfFatal lets through is wrapped in a NullPointerException with
				// it as the cause.
				try {
					a(UK.INSTANCE);
					b((Boolean) source.b);
					break;
				} catch (NullPointerException e) {
					throw e;
				} catch (Throwable th) {
					ResultUtils.throwIfFatal(th);
					NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
					nullPointerException.initCause(th);
					throw nullPointerException;
				}
		}
	}
	
	@Override
	public final void dispose() {
		switch(this.kind) {
			case 0:
				XB.a(this);
				break;
			default:
				XB.a(this);
				gI0 disposable = (gI0) this.upstream;
				disposable.getClass();
				XB.a(disposable);
				break;
		}
	}
}
