package unnamed;

/** View of the aspect-ratio page (SliderFragment): the presenter refreshes it through BaseEditFragment2. */
public interface RatioEditView extends MvpView {
}
