package unnamed;

import androidx.fragment.app.Fragment;

/** The language list: its confirm (ClickActionHandler kind 2) applies the language at {@link #selectedIndex}. */
public final class ChooserFragment extends Fragment {
    public int selectedIndex;
}
