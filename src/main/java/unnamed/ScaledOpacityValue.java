/*
 * Multiplies the base holder's Float by 2.55, so 100 becomes 255 and 40 becomes 102; a null base
 * value gives null.
 */
package unnamed;

public final class ScaledOpacityValue extends PatternHolder {
    public final PatternHolder base;

    public ScaledOpacityValue(PatternHolder base) {
        super(20);
        this.base = base;
    }

    @Override
    public Object evaluate(ArcPathBuilder layer) {
        Float baseValue = (Float) (Object) base.value;
        if (baseValue == null) {
            return null;
        }

        return ((Float)baseValue).floatValue() * 2.55f;
    }
}
