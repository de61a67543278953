package unnamed;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * Kind 18: the settings page's "restore purchases" (SettingClickListener2): told what the billing client's purchase
 * query found (ResourceRepository.downloadListener); the page's waiting dialog closes and the user learns whether
 * something was restored. The purchases themselves are handled by the billing repository.
 */
public final class EventQuery implements Listener6 {
    public final int kind;

    public EventQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesResult(int responseCode, ArrayList purchases) {
        ResourceRepository repository = ResourceRepository.getInstance();
        if (repository.downloadListener == this) {
            repository.downloadListener = null;
        }
        new CountCallback(3).run();
        boolean restored = responseCode == 0 && purchases != null && !purchases.isEmpty();
        android.content.Context context = AppContext.get();
        FeedbackUtils.showMessageOnUiThread(0, context.getString(restored ? R.string.m4_restore_done : R.string.m4_restore_none));
    }
}
