package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of FaceBeautyFragment's undo/redo stacks: which face group, parameter and face were edited, the slider
 * value, and a copy of every face's parameters after the step (FaceEditItem is another class: a face-edit pack item).
 */
public final class FaceEditStep {
    public final int groupIndex;
    public final int paramIndex;
    public final int faceIndex;
    public final int progress;
    public final ArrayList<PositionParams> snapshot = new ArrayList<>();

    public FaceEditStep(int groupIndex, int paramIndex, int faceIndex, int progress, List<PositionParams> params) {
        this.groupIndex = groupIndex;
        this.paramIndex = paramIndex;
        this.faceIndex = faceIndex;
        this.progress = progress;
        if (params != null) {
            for (PositionParams p : params) {
                PositionParams copy = new PositionParams();
                copy.copyFrom(p);
                snapshot.add(copy);
            }
        }
    }
}
