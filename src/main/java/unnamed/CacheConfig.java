package unnamed;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * The app's shared lambdas that capture nothing, one per {@code kind} (each call site names its kind).
 * Written so far: 17, 19, 20, 21, 22, 23, 27 = the positive button of a ConfirmDialog that only closes it
 * (EffectSelectFragment, FaceEditFragment2, FaceRefineFragment, CurveInterpolator; 23: MessageHandler's removal-error dialog); 2 = CoroutineDispatcher.Key's
 * safe cast of a context element. The other kinds (4, 14, 18 transition configs, 25 joinToString) belong to their
 * callers' areas and are still to be written.
 */
public final class CacheConfig implements Function1 {
    public final int kind;

    public CacheConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 2:
                return obj instanceof kotlinx.coroutines.CoroutineDispatcher ? obj : null;
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 27:
                ((DialogFragment) obj).dismissAllowingStateLoss();
                return Boolean.TRUE;
            default:
                throw new UnsupportedOperationException(String.valueOf(kind));
        }
    }
}
