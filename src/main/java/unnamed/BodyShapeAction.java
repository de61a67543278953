package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The shrinker's merged class of BodyShapeEditFragment's small lambdas; {@code kind} picks the one.
 * 3: the lazy initializer of the page's resource check (UpgradeDialogController: are the body model files there,
 * else the download dialogs; when ready the body detection starts). Kinds 0, 1, 4, 5 (the portrait switch's
 * callbacks) and 2 (the page's transition config) are still to be written with their helpers.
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
