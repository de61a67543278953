package unnamed;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * BodyShapeEditFragment's one-argument lambdas, one per {@code kind}. 0: the button of the "more than one person"
 * dialog closes the dialog and leaves the tool. Kinds 1, 2 (the RefreshEvent / ReloadEvent observers) and 3 (the
 * portrait switch) are still to be written.
 */
public final class BodyShapeListener implements Function1<Object, Object> {
    public final BodyShapeEditFragment fragment;
    public final int kind;

    public BodyShapeListener(BodyShapeEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ((DialogFragment) obj).dismissAllowingStateLoss();
                fragment.setProgressDialog(null);
                fragment.returnToEditor();
                return Boolean.TRUE;
            default:
                throw new UnsupportedOperationException(String.valueOf(kind));
        }
    }
}
