/*
 * Helpers that manage a Disposable held in an AtomicReference slot, with DISPOSED as a terminal
 * marker. Once a slot holds DISPOSED, disposeSlot does nothing, and replaceSlot and setOnce
 * dispose whatever is offered instead of storing it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static void disposeSlot(AtomicReference<Disposable> atomicReference) {
        Disposable andSet;
        Disposable current = atomicReference.get();
        DisposableHelper disposableHelper = DISPOSED;
        // This skips a slot that is already DISPOSED. Otherwise the atomic swap gives the previous
        // value to only one caller, and a null previous value has nothing to dispose.
        if (current == disposableHelper || (andSet = atomicReference.getAndSet(disposableHelper)) == disposableHelper || andSet == null) {
            return;
        }
        andSet.dispose();
    }

    public static boolean replaceSlot(AtomicReference<Disposable> atomicReference, Disposable disposable) {
        Disposable current;
        do {
            current = atomicReference.get();
            if (current == DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return false;
            }
        } while (!atomicReference.compareAndSet(current, disposable));
        return true;
    }

    public static boolean setOnce(AtomicReference<Disposable> atomicReference, Disposable disposable) {
        java.util.Objects.requireNonNull(disposable, "d is null");
        do {
            if (atomicReference.compareAndSet(null, disposable)) {
                return true;
            }
        } while (atomicReference.get() == null);
        disposable.dispose();
        if (atomicReference.get() != DISPOSED) {
            Logger8.reportError(new StateException("Disposable already set!"));
        }
        return false;
    }

    /**
     * The marker itself has nothing to release.
     */
    @Override
    public final void dispose() {
    }
}
