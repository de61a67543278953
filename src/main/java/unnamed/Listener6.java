package unnamed;

import java.util.ArrayList;

/**
 * Told the purchases the billing client's query found (ResourceRepository.downloadListener, the purchase list page):
 * the response code (0 = ok) and the purchases.
 */
public interface Listener6 {
    void onPurchasesResult(int responseCode, ArrayList purchases);
}
