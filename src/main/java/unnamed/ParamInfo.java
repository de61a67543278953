/*
 * Holds one adjustable parameter: an id, a parameter key, a display name, a min, max and step
 * range and a mutable current value. Equality and hashing cover all seven fields, value included,
 * so changing value changes both results. copy builds a new instance that keeps id, key and range
 * but takes a new value.
 */
package unnamed;

public final class ParamInfo {

    public final int id;

    public final String paramName;

    public final String displayName;

    public final float minValue;
    public final float maxValue;
    public final float stepValue;
    /**
     * The only mutable field; the constructor stores it without clamping it to the min and max
     * range.
     */
    public float value;

    public ParamInfo(
            int id,
            String param,
            String name,
            float minimum,
            float maximum,
            float step,
            float defaultValue
    ) {
        Strings.decode("", "");
        Strings.decode("", "");
        paramName = param;
        displayName = name;
        minValue = minimum;
        maxValue = maximum;
        stepValue = step;
        value = defaultValue;
        this.id = id;
    }

    /**
     * Bit 4 of mask picks the name: mask 4 keeps source.displayName and ignores name, while mask 0
     * takes the name argument. The chosen name and the key are then checked for null.
     */
    public static ParamInfo copy(ParamInfo source, String name, float newValue, int mask) {
        String displayName = (mask & 4) != 0 ? source.displayName : name;
        String param = source.paramName;
        NullChecks.checkParam(param, "paramName");
        NullChecks.checkParam(displayName, "displayName");
        return new ParamInfo(
                source.id,
                param,
                displayName,
                source.minValue,
                source.maxValue,
                source.stepValue,
                newValue
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParamInfo)) {
            return false;
        } else {
            ParamInfo that = (ParamInfo) other;
            // Fields are compared cheapest first; floats use Float.compare, so two NaN values
            // count as equal while 0.0 and -0.0 do not.
            if (this.id != that.id) {
                return false;
            } else if (!NullChecks.areEqual(this.paramName, that.paramName)) {
                return false;
            } else if (!NullChecks.areEqual(this.displayName, that.displayName)) {
                return false;
            } else if (Float.compare(this.minValue, that.minValue) != 0) {
                return false;
            } else if (Float.compare(this.maxValue, that.maxValue) != 0) {
                return false;
            } else if (Float.compare(this.stepValue, that.stepValue) != 0) {
                return false;
            } else {
                return Float.compare(this.value, that.value) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Chains id, paramName, displayName, minValue, maxValue and stepValue in that order
        // through the combineHash helpers with 31 as the factor, then adds the hash of value.
        return Float.hashCode(this.value) + ListUtils.combineHash(this.stepValue, ListUtils.combineHash(this.maxValue, ListUtils.combineHash(this.minValue, ExceptionFactory.combineHash(ExceptionFactory.combineHash(Integer.hashCode(id) * 31, 31, this.paramName), 31, this.displayName), 31), 31), 31);
    }

    @Override
    public final String toString() {
        float currentValue = this.value;
        StringBuilder builder = new StringBuilder();
        builder.append(Strings.decode("", ""));
        ColorMath.appendInt(builder, this.id, "", "");
        ColorMath.appendString(this.paramName, "", "", builder);
        ColorMath.appendString(this.displayName, "", "", builder);
        ListUtils.appendFloat(this.minValue, "", "", builder);
        ListUtils.appendFloat(this.maxValue, "", "", builder);
        builder.append(this.stepValue);
        builder.append(Strings.decode("", ""));
        builder.append(currentValue);
        return ColorMath.build(builder, "", "");
    }
}
