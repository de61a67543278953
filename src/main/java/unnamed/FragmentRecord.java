package unnamed;

import androidx.fragment.app.Fragment;

public final class  FragmentRecord {


    public int index;

    /** The underlying Fragment instance. */
    public Fragment fragment;

    public boolean hidden;

    public int minWidth;

    public int minHeight;

    public int maxWidth;

    public int maxHeight;


    /** Set to RESUMED on construction. */
    public Nd0 maxState;

    /** Set to RESUMED on construction. */
    public Nd0 currentState;

    /** Create a record for a fragment at a given index, not hidden. */
    public FragmentRecord(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
        this.hidden = false;
        this.currentState =this.maxState= Nd0.RESUMED;
    }

    /** Create a record for a fragment with hidden flag. */
    public FragmentRecord(Fragment fragment, int index, int mode) {
        this.index = index;
        this.fragment = fragment;
        this.hidden = true;
        this.currentState =this.maxState= Nd0.RESUMED;
    }

    public FragmentRecord() {
        // Default constructor
    }
}
