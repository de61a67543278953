package unnamed;

/** The view side of the effect screen (EffectSelectFragment), as its presenter drives it. */
public interface EffectEditView extends MvpView {
}
