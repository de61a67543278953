package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/** The recorded steps (saved states) of an item at one moment of the editor's history, kept apart from the item. */
public final class HistoryActionList {
    public final ArrayList<Bundle> steps;

    public HistoryActionList(ArrayList<Bundle> history) {
        this.steps = history == null ? new ArrayList<>() : new ArrayList<>(history);
    }
}
