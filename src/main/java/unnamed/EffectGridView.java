package unnamed;

/** The view side of the effect grid page (EffectGridFragment): told when the editor's pager changes page. */
public interface EffectGridView {
    void onPageSelected(int position);

    /** The page's effects are being loaded (true) or are ready (false). */
    void onLoadingChanged(boolean isLoading);
}
