package unnamed;

/**
 * Listener type of HintFloatFlagView.setOnHintClickListener (a tap on the floating hint). The view keeps no listener
 * and nothing registers one: the hint's own click handler (ClickListener2 kind 25) dismisses it.
 */
public interface OnHintClickListener {
}
