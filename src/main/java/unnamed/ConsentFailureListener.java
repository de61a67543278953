/*
 * Logs a failed consent update with the form error's message, or null when no error object came.
 * It then marks consent as unknown again through ConsentHelper.reset.
 */
package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** Called when the consent information could not be updated. */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public Context context;

    public ConsentFailureListener() {
    }

    public ConsentFailureListener(Context context) {
        this.context = context;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Logger2.log(ConsentHelper.TAG, "consent update failed: " + (error == null ? null : error.getMessage()));
        // Clearing consentKnown lets a later successful update set it again; ads are not started
        // from here.
        ConsentHelper.reset();
    }
}
