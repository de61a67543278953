/*
 * Ties one registry key to a lifecycle. On start it registers the callback and delivers any result
 * already waiting for that key. On stop it removes the callback from the registry's callback map.
 * On destroy it unregisters the key.
 */
package unnamed;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback3 callback;
    public final ResultContract factory;

    public RegistryLifecycleObserver(ResultRegistry resultRegistry,
                                     String str,
                                     ResultCallback3 resultCallback3,
                                     ResultContract resultContract) {
        this.registry = resultRegistry;
        this.key = str;
        this.callback = resultCallback3;
        this.factory = resultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner host, Lifecycle.Event event) {
        Lifecycle.Event event2 = Lifecycle.Event.ON_START;
        ResultRegistry resultRegistry = this.registry;
        String str = this.key;
        if (event2 == event) {
            Map map = resultRegistry.callbacks;
            ResultCallback3 resultCallback3 = this.callback;
            ResultContract resultContract = this.factory;

            // The entry is put under the key before any delivery, replacing a previous entry for
            // that key.
            map.put(str, new CallbackEntry(resultContract, resultCallback3));
            LinkedHashMap linkedHashMap = resultRegistry.pendingResults;
            if (linkedHashMap.containsKey(str)) {
                Object obj = linkedHashMap.get(str);
                // The value is removed before the callback runs, so it is not delivered again on a
                // later start.
                linkedHashMap.remove(str);
                resultCallback3.onResult(obj);
            }
            Bundle bundle = resultRegistry.pendingBundle;

            // Both sources can deliver in the same start: first the map value, then the bundle
            // entry, which is parsed by the contract from its input and extra.
            PendingResult pendingResult = (PendingResult) BundleUtils.getParcelableCompat(bundle, str, PendingResult.class);
            if (pendingResult != null) {
                bundle.remove(str);
                resultCallback3.onResult(resultContract.parseResult(pendingResult.input, pendingResult.extra));
                return;
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP == event) {
            resultRegistry.callbacks.remove(str);
            return;
        }
        if (Lifecycle.Event.ON_DESTROY == event) {
            // Destroy goes further than stop by unregistering the key from the registry as a
            // whole.
            resultRegistry.unregister(str);
        }
    }
}
