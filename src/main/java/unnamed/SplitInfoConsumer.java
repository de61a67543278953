/*
 * Receives split-info lists and pushes each one into the controller's rules. After the update it
 * checks the host component's colors collection: an empty collection ends the call; otherwise an
 * exception built from the iterator is thrown.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.window.reflection.Consumer2;

import java.util.Iterator;
import java.util.List;

public final class SplitInfoConsumer implements Consumer2 {

    public final WindowHost windowHost;

    public final SplitEmbeddingController controller;

    public SplitInfoConsumer(WindowHost windowHost, SplitEmbeddingController splitEmbeddingController) {
        this.windowHost = windowHost;
        this.controller = splitEmbeddingController;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        WindowHost windowHost = this.windowHost;
        SplitEmbeddingController splitEmbeddingController = this.controller;
        List splitInfoList = (List) obj;
        // A null list fails this check before any rules change.
        Intrinsics.checkNotNullParameter(splitInfoList, "splitInfoList");
        splitEmbeddingController.rules.update(splitInfoList);
        Iterator it = ((ColorSpec) windowHost.component).colors.iterator();
        if (!it.hasNext()) {
            return;
        }
        throw ExceptionFactory.createException(it);
    }
}
