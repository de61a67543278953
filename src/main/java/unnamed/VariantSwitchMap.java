/*
 * Builds, once at class load, the ordinal-indexed table that switch statements over Variant read,
 * giving BETA through XI the consecutive case numbers 1 to 13. Because lookup goes by the ordinal
 * at run time, those switches keep working if constants are reordered, and any constant without an
 * entry reads 0, which selects the default branch.
 */
package unnamed;

// Maps Variant ordinals to the case labels used in switch statements.
public abstract class VariantSwitchMap {
    public static final int[] $SwitchMap$unnamed$Variant;

    static {
        int[] is = new int[Variant.values().length];
        // Each entry has its own guard: a constant missing from the Variant loaded at run time
        // throws NoSuchFieldError, which leaves only that entry at 0 and lets the rest fill in.
        try {
            is[Variant.BETA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variant.GAMMA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variant.DELTA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variant.EPSILON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variant.ZETA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variant.ETA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variant.THETA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variant.IOTA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variant.KAPPA.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variant.LAMBDA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variant.MU.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variant.NU.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variant.XI.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Variant = is;
    }
}
