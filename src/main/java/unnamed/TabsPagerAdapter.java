package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The pages of the text editor's style tabs (TabsFragment), with their tab titles. Of the text style pages the tree
 * holds the alignment/spacing page (TextAlignmentFragment); the others stand nowhere.
 */
public final class TabsPagerAdapter extends FragmentStateAdapter {
    public static final int[] TITLES = {R.string.tabs_alignment};

    public TabsPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        return new TextAlignmentFragment();
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }
}
