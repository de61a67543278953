package unnamed;

/** The view side of the effect grid page (EffectGridFragment): told when the editor's pager changes page. */
public interface EffectGridView {
    void onPageSelected(int position);
}
