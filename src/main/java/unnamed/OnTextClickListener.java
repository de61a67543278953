package unnamed;

/**
 * Listener type of VerticalMarqueeView.setOnItemClickListener (a tap on the scrolling text). The view keeps no
 * listener and nothing registers one.
 */
public interface OnTextClickListener {
}
