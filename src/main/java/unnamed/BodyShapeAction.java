package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The shrinker's merged class of BodyShapeEditFragment's small lambdas; {@code kind} picks the one.
 * 3: the lazy initializer of the page's resource check (UpgradeDialogController: are the body model files there,
 * else the download dialogs; when ready the body detection starts). 2: the page's transition config. The portrait
 * switch's callbacks (PortraitSwitchHelper.bind): 4 (isPremium) the page's Pro check; 0 (refresh, after the mode
 * changed) the upgrade prompt follows the switch (isCompareEnabled reads it).
 * 5 (onSuccess) and 1 (onUncheck) are never called: bind runs only on the switch R.id.a_9, in no layout.
 */
public final class BodyShapeAction implements Function0<Object> {
    public final BodyShapeEditFragment fragment;
    public final int kind;

    public BodyShapeAction(BodyShapeEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3: {
                UpgradeDialogController controller = new UpgradeDialogController();
                controller.activity = fragment.requireActivity();
                controller.presenter = fragment;
                controller.fragmentManager = fragment.getChildFragmentManager();
                return controller;
            }
            case 4:
                return NetworkUtils.isPro(fragment.requireContext());
            case 0:
                fragment.updateHintText();
                return Unit.INSTANCE;
            case 2: {
                // the page's transition starts from where its GL view draws the photo
                try {
                    return fragment.getTextureView() != null ? SurfaceUtils.drawMatrixOf(fragment.getTextureView()) : null;
                } catch (Exception e) {
                    return null;
                }
            }
            default:
                throw new UnsupportedOperationException(String.valueOf(kind));
        }
    }
}
