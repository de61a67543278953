package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

/**
 * The answer to ResourceRepository.requestWithParams (the store's offers for the listed products): handed on the
 * main thread to every callback the repository holds (AdListener2.onResultReady), as the editor waits for it.
 */
public final class OfferQueryCallback {
    public final ResourceRepository repository;
    /** What was asked for (requestWithParams' key). */
    public final String key;

    public OfferQueryCallback(ResourceRepository repository, String key) {
        this.repository = repository;
        this.key = key;
    }

    /** The store answered: its result and the products it found. */
    public void deliver(BillingResult result, ArrayList items) {
        ArrayList found = items != null ? items : new ArrayList();
        Runnable notify = () -> {
            for (Object callback : repository.callbacks) {
                ((AdListener2) callback).onResultReady(result, found);
            }
        };
        ApiResponse manager = repository.adManager;
        if (manager != null) {
            manager.post(notify);
        } else {
            notify.run();
        }
    }
}
