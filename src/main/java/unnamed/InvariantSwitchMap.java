/*
 * Holds one int table sized to the number of KVariance constants, filled once by the static
 * initializer.
 */
package unnamed;

import kotlin.reflect.KVariance;

// Ordinal lookup table used by switches over Variance.
public abstract class InvariantSwitchMap {
    public static final int[] $SwitchMap$unnamed$Variance;

    static {
        int[] map = new int[KVariance.values().length];
        // Fills slots 0, 1 and 2 with 1, 2 and 3. Each store has its own NoSuchFieldError catch,
        // so a failing step leaves only that slot at 0 and the others still run.
        try {
            KVariance variance = KVariance.INVARIANT;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            KVariance variance = KVariance.INVARIANT;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            KVariance variance = KVariance.INVARIANT;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$Variance = map;
    }
}
