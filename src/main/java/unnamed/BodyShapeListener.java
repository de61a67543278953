package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView;

/**
 * BodyShapeEditFragment's one-argument lambdas, one per {@code kind}. 0: the button of the "more than one person"
 * dialog closes the dialog and leaves the tool. 1: the RefreshEvent observer (the Pro state may have changed: a
 * rewarded ad ended, the AI cartoon page came back): the lock view, the list's Pro marks and the upgrade prompt follow
 * it, as on the page's Pro setting change. 3: the portrait switch's mode (PortraitSwitchHelper's setMode): 1 keeps the
 * portrait as it is while the body is reshaped (the renderer's protection, as ReshapeCallback sets the face reshape
 * page's), 0 reshapes the whole photo.
 * 2 (the ReloadEvent observer) is never called: nothing posts a ReloadEvent.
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
            case 1: {
                View lockView = fragment.getPermissionView();
                if (lockView != null) {
                    lockView.setVisibility(NetworkUtils.isPro(fragment.getContext()) ? View.GONE : View.VISIBLE);
                }
                fragment.getAdapter().notifyDataSetChanged();
                fragment.updateHintText();
                return Unit.INSTANCE;
            }
            case 3: {
                ReshapeTextureView textureView = fragment.getTextureView();
                if (textureView != null) {
                    textureView.setProtectState((Integer) obj);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new UnsupportedOperationException(String.valueOf(kind));
        }
    }
}
