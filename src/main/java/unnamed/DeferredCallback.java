/*
 * Runnable that defers one of three static V8 calls on the stored target: action 0 runs z, action
 * 1 runs y, and any other value runs A.
 */
package unnamed;

public final class DeferredCallback implements Runnable {
	public final com.inmobi.media.V8 target;

	public DeferredCallback(com.inmobi.media.V8 target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.action) {
			case 0:
				com.inmobi.media.V8.z(this.target);
				return;
			case 1:
				com.inmobi.media.V8.y(target);
				return;
			default:
				com.inmobi.media.V8.A(target);
				return;
		}
	}
	public final int action;
}
