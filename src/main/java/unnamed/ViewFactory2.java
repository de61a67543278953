/*
 * Builds pieces of a font list screen for the given fragment, chosen by kind: 0 gives a horizontal
 * layout manager, 1 an adapter over all font groups, and any other kind an adapter over the first
 * group's fonts.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ViewFactory2 implements Function0 {
  public final int kind;
  public final FontListFragment fragment;

  public ViewFactory2(FontListFragment fontListFragment, int kind) {
    this.kind = kind;
    this.fragment = fontListFragment;
  }

  @Override
  public final Object invoke() {
    FontListFragment fontListFragment = fragment;
    switch (kind) {
      case 0:
        ConfigMarker[] confArr = FontListFragment.PROPERTIES;
        return new LinearLayoutManager(fontListFragment.appContext, 0, false);
      case 1:
        ConfigMarker[] confArr2 = FontListFragment.PROPERTIES;
        return new SelectableTextAdapter(fontListFragment.requireContext(), fontListFragment.getFontGroups());
      default:
        ConfigMarker[] confArr3 = FontListFragment.PROPERTIES;
        // Needs at least one font group, since it reads element 0.
        return new FilterAdapter2(fontListFragment.requireContext(), ((FontGroup) fontListFragment.getFontGroups().get(0)).fonts);
    }
  }
}
