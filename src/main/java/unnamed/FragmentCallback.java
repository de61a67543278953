/*
 * Function1 whose mode, fixed at construction, picks the action and ignores the argument. Mode 0
 * asks the fragment's presenter, as an AiLooksEditController, to checkEditorState and returns
 * TRUE. Any other mode calls refreshEditor and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentCallback
implements Function1 {
    public final int mode;
    public final FaceEditFragment fragment;

    public FragmentCallback(FaceEditFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        FaceEditFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                ((AiLooksEditController) fragment.presenter).checkEditorState();
                return Boolean.TRUE;
            }
            default: {
                fragment.refreshEditor();
                return Unit.INSTANCE;
            }
        }
    }
}
