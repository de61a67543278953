package unnamed;

/**
 * An edit page shown on its own over the editor: it has no preview of the photo, no bottom tool menu and no banner
 * (BaseEditFragment2.isEditable, usesPreviewLayout, shouldShowBottomMenu, hasPreviewSize and isBannerAllowed tell it
 * apart by this type).
 */
public abstract class StandaloneEditFragment<V, P extends ImageEditPresenter> extends BaseEditFragment2<V, P> {
}
