package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The billing client's lifecycle (the store's products and purchases): work for the client waits in
 * {@code taskQueue} until the client is connected (its state listener runs the queue when the setup finishes);
 * the store's products, once queried, are kept by product id. Nothing is bought through it here: the billing
 * client is a stand-in that never connects, so no product is known and every Pro check stays locked.
 */
public final class ApiResponse {
    public final Context context;
    /** Hears the purchases the client reports (a screen's presenter). */
    public Object listener;
    /** The presenter this lifecycle works for (the purchase list screen sets it). */
    public Object owner;
    /** The store's billing client; null while there is none (the stand-in never makes one). */
    public Object mBillingClient;
    public final LinkedList<Runnable> taskQueue = new LinkedList<>();
    public boolean connected;
    /** The purchases the store reported last. */
    public final java.util.ArrayList purchases = new java.util.ArrayList();
    /** The store's products by product id, as the client's product query reports them. */
    public final HashMap<String, PageInfo> products = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiResponse(Context context, Object listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Runs the task now when the client is connected, else when its setup finishes. */
    public void submit(Runnable task) {
        if (connected && mBillingClient != null) {
            task.run();
            return;
        }
        synchronized (taskQueue) {
            taskQueue.add(task);
        }
    }

    public void post(Runnable task) {
        mainHandler.post(task);
    }

    /** The store product of that id; null when the store did not report it. */
    public PageInfo findPage(String productId) {
        synchronized (products) {
            return products.get(productId);
        }
    }

    public PageInfo findProduct(String productId) {
        return findPage(productId);
    }

    public PageInfo getPageInfo(String productId) {
        return findPage(productId);
    }

    /** Keeps the purchases the store reported (a purchase flow ended or the purchases were queried). */
    public void handlePurchases(java.util.List list) {
        synchronized (purchases) {
            purchases.clear();
            if (list != null) {
                purchases.addAll(list);
            }
        }
    }

    /** Keeps the products the client's query reported. */
    public void putPages(Iterable<PageInfo> pages) {
        synchronized (products) {
            for (PageInfo page : pages) {
                products.put(page.productId, page);
            }
        }
    }

    /**
     * Opens the store's purchase sheet for the product's offer. The stand-in client has no sheet: nothing is
     * bought and nothing unlocked.
     */
    public void show(Activity activity, PageInfo page, String offerToken) {
        Logger2.log(Strings.decode("", ""), Strings.decode("", "") + (page != null ? page.productId : null));
    }
}
