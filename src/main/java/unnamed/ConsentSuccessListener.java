/*
 * Handles a successful task result by stamping the static JsonEncoderWriter.lastSuccessTime,
 * reporting consent to the optional callback and clearing the owner's pending flag.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ConsentSuccessListener implements OnSuccessListener {
    public final ResultCallback callback;
    public final JsonEncoderWriter owner;

    public ConsentSuccessListener(JsonEncoderWriter jsonEncoderWriter, ResultCallback resultCallback) {
        this.owner = jsonEncoderWriter;
        this.callback = resultCallback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Boolean bool = (Boolean) obj;
        JsonEncoderWriter.lastSuccessTime = System.currentTimeMillis();
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            // Consent is reported as true whatever Boolean the task delivered; a null callback
            // skips only this step.
            resultCallback.setConsent(true);
        }
        this.owner.pending = false;
    }
}
