package unnamed;

import java.util.function.Consumer;

/**
 * Hides the child pages of a page that are not the one being shown; {@code kind} picks the page. Kind 1: the
 * background page (ToolListFragment.showFragment): of its sub-pages (ratio crop, template list, blur) every one but
 * {@link #shown} is hidden.
 */
public final class FragmentHider implements Consumer<Object> {
    public final Object owner;
    public final Class shown;
    public final int kind;

    public FragmentHider(Object owner, Class shown, int kind) {
        this.owner = owner;
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public void accept(Object fragmentClass) {
        if (kind == 1) {
            ToolListFragment fragment = (ToolListFragment) owner;
            if (fragmentClass != shown && fragment.isAdded()) {
                BitmapUtils2.setFragmentVisible(fragment.getChildFragmentManager(), (Class) fragmentClass, false);
            }
        }
    }
}
