package unnamed;

import java.util.HashMap;

/**
 * The slider values remembered for one look of the AI Looks page (AiLooksEditController): values maps the slider
 * kind (0 strength, 1 level, 2 opacity, 3 effect) to its progress; kind is the slider shown for the look.
 */
public final class ProgressEntry {
    public final HashMap<Integer, Integer> values = new HashMap<>();
    public int kind;
}
