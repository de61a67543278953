package unnamed;

import java.util.ArrayList;

/** Told by ResourceRepository when the server's offers/resources are loaded (the result and the loaded entries). */
public interface AdListener2 {
    void onResultReady(com.android.billingclient.api.BillingResult event, ArrayList items);
}
