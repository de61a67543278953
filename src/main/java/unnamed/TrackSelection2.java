/*
 * Fixed selection of formats from one FormatGroup. The constructor copies the chosen formats from
 * the group, sorts them with SortComparator(0) and records each sorted format's position in the
 * group, so formats[i] and indices[i] describe the same format. Getters and indexOf read these
 * arrays, and equality uses the group plus the index array. Enable, disable, speed and selection
 * calls change nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class TrackSelection2 implements FormatSelection {

    public final FormatGroup group;


    public final int length;
    public final FormatInfo[] formats;
    public final int index;
    public final int[] indices;
    public int cachedHash;


    public TrackSelection2(int index, FormatGroup group, int[] selected) {


        this.index = index;
        // An empty selection is rejected before any array is built.
        Matrices.checkArgument(selected.length > 0);
        group.getClass();
        this.group = group;
        this.length = selected.length;
        FormatInfo[] formats = new FormatInfo[this.length];
        this.formats = formats;

        for (int i = 0; i < selected.length; ++i) {
            // Each selected index must lie within group.formats or this throws.
            this.formats[i] = group.formats[selected[i]];
        }

        Arrays.sort(this.formats, new SortComparator(0));
        this.indices = new int[this.length];


        // Finds each sorted format's position by reference in the group, -1 when absent; e.g.
        // selected [2, 0] over formats A, B, C, if sorted to A, C, gives indices [0, 2].
        for (int i = 0; i < this.length; ++i) {
            int found = 0;


            int[] target;

            while (true) {
                target = this.indices;
                if (found >= group.formats.length) {
                    found = -1;
                    break;
                }

                FormatInfo format = this.formats[i];


                if (format == group.formats[found]) {
                    break;
                }

                ++found;
            }

            target[i] = found;
        }

        long[] sizes = new long[this.length];
    }

    public static void dispatchBytes(ArrayList<AdHolder> holders, long[] sizes) {

        // Sums all sizes, then sends each non-null holder its own size with that total; sizes
        // needs an entry per holder, e.g. sizes [3, 5] give holder 0 (8, 3) and holder 1 (8, 5).
        long total = 0L;

        int i;
        for (i = 0; i < sizes.length; ++i) {
            total += sizes[i];
        }


        for (i = 0; i < holders.size(); ++i) {
            AdHolderBase holder = holders.get(i);

            if (holder != null) {
                holder.dispatch(new AllocationEvent(total, sizes[i]));

            }
        }
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            TrackSelection2 selection = (TrackSelection2) other;
            return this.group.equals(selection.group) && Arrays.equals(this.indices, selection.indices);
        } else {
            return false;
        }
    }

    @Override
    public final FormatInfo getFormat(int i) {
        return this.formats[i];
    }

    @Override
    public final int getIndexInTrackGroup(int i) {
        return this.indices[i];
    }


    @Override
    public final FormatInfo getSelectedFormat() {
        // The selected format is the first after sorting, with its group index at indices[0].
        return this.formats[0];
    }


    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.indices[0];
    }

    @Override
    public final FormatGroup getTrackGroup() {
        return this.group;
    }

    @Override
    public final int hashCode() {
        // Computed on first call and cached; a result of 0 is recomputed every call, since 0 marks
        // no cached value.
        if (this.cachedHash == 0) {
            int groupHash = System.identityHashCode(this.group);
            this.cachedHash = groupHash * 31 + Arrays.hashCode(this.indices);
        }

        return this.cachedHash;
    }

    @Override
    public final int indexOf(int indexInGroup) {

        // Linear scan giving the position in this selection, or -1 when the group index is not
        // selected.
        for (int i = 0; i < this.length; ++i) {
            if (this.indices[i] == indexInGroup) {
                return i;
            }
        }

        return -1;
    }


    @Override
    public final int length() {
        return this.indices.length;
    }


    @Override
    public void disable() {

        int index = this.index;

    }


    @Override
    public void enable() {

        int index = this.index;

    }

    @Override
    public final void setSelected(boolean selected) {

    }

    @Override
    public void onPlaybackSpeed(float speed) {

        int index = this.index;

    }

    private final void adjustSpeed(float speed) {
    }

    public final void pauseState() {
    }

    public final void clearState() {
    }

    private final void resetState() {
    }

    private final void releaseState() {
    }

    public final void setSpeed(float speed) {

    }
}
