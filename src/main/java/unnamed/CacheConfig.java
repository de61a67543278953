package unnamed;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * The app's shared lambdas that capture nothing, one per {@code kind} (each call site names its kind): 17, 19, 20, 21,
 * 22, 23, 27 = the positive button of a ConfirmDialog that only closes it (EffectSelectFragment, FaceEditFragment2,
 * FaceRefineFragment, CurveInterpolator; 23: MessageHandler's removal-error dialog); 2 = CoroutineDispatcher.Key's
 * safe cast of a context element.
 * Kinds 4, 9, 14, 18 (the photo of the createConfig of FilterEditFragment2, FaceBeautyFragment, FilterEditFragment,
 * EffectSelectFragment) are handed with the photo's default bit set, so TransitionConfigs.create never calls them.
 * Kind 25 (DispatchTask4 kind 10's joinToString transform) is never made: its landmark indices are an empty array, so
 * indices[0] throws before the join.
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
