package unnamed;

/** Presenter of the cutout background screen (CutoutBgFragment): the image editor's presenter (rotate, flip, save). */
public class CutoutBgPresenter extends ImageEditPresenter {
}
