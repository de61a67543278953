package unnamed;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The button of the AI tools' message dialogs that only inform (kinds 5 and 6 of the AI cartoon page, 24 and 26 of
 * the retake page, 15 and 16 of the impression page): it closes the dialog it is given, nothing else.
 */
public final class DialogListener implements Function1 {
    public final int kind;

    public DialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
