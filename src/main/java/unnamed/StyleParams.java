/*
 * Gives a class with no fields fixed equality, hashing and text. Each method works on the same
 * fifteen float constants in the same order, plus the int 5. Since nothing differs between
 * instances, any two StyleParams are equal and share one hash code and one string.
 */
package unnamed;

public final class StyleParams {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StyleParams)) {
            return false;
        }
        // Each check compares a constant with itself, so none returns false, and any StyleParams
        // instance is equal to this one.
        if (Float.compare(0.5f, 0.5f) != 0) return false;
        if (Float.compare(0.15f, 0.15f) != 0) return false;
        if (Float.compare(0.05f, 0.05f) != 0) return false;
        if (Float.compare(0.1f, 0.1f) != 0) return false;
        if (Float.compare(0.15f, 0.15f) != 0) return false;
        if (Float.compare(0.05f, 0.05f) != 0) return false;
        if (Float.compare(0.05f, 0.05f) != 0) return false;
        if (Float.compare(0.5f, 0.5f) != 0) return false;
        if (Float.compare(6.0f, 6.0f) != 0) return false;
        if (Float.compare(0.42f, 0.42f) != 0) return false;
        if (Float.compare(0.5f, 0.5f) != 0) return false;
        if (Float.compare(1.2f, 1.2f) != 0) return false;
        if (Float.compare(0.8f, 0.8f) != 0) return false;
        if (Float.compare(0.25f, 0.25f) != 0) return false;
        return Float.compare(0.7f, 0.7f) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(0.5f) is the IEEE bit pattern 0x3F000000. Each later constant is folded
        // in through ListUtils.combine with 31 as the last argument, and only the first call gets
        // the seed already multiplied by 31.
        int result = Float.hashCode(0.5f);
        result = ListUtils.combine(0.15f, result * 31, 31);
        result = ListUtils.combine(0.05f, result, 31);
        result = ListUtils.combine(0.1f, result, 31);
        result = ListUtils.combine(0.15f, result, 31);
        result = ListUtils.combine(0.05f, result, 31);
        result = ListUtils.combine(0.05f, result, 31);
        result = ListUtils.combine(0.5f, result, 31);
        result = ListUtils.combine(6.0f, result, 31);
        result = ListUtils.combine(0.42f, result, 31);
        result = ListUtils.combine(0.5f, result, 31);
        result = ListUtils.combine(1.2f, result, 31);
        result = ListUtils.combine(0.8f, result, 31);
        result = ListUtils.combine(0.25f, result, 31);
        result = ListUtils.combine(0.7f, result, 31);
        // Integer.hashCode(5) is just 5, so the sum is the same for every instance, which matches
        // equals.
        return Integer.hashCode(5) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each constant is appended with its label strings, in the same order equals and hashCode
        // use.
        ExceptionFactory.appendFloat(0.5f, "", "", builder);
        ExceptionFactory.appendFloat(0.15f, "", "", builder);
        ExceptionFactory.appendFloat(0.05f, "", "", builder);
        ExceptionFactory.appendFloat(0.1f, "", "", builder);
        ExceptionFactory.appendFloat(0.15f, "", "", builder);
        ExceptionFactory.appendFloat(0.05f, "", "", builder);
        ExceptionFactory.appendFloat(0.05f, "", "", builder);
        ExceptionFactory.appendFloat(0.5f, "", "", builder);
        ExceptionFactory.appendFloat(6.0f, "", "", builder);
        ExceptionFactory.appendFloat(0.42f, "", "", builder);
        ExceptionFactory.appendFloat(0.5f, "", "", builder);
        ExceptionFactory.appendFloat(1.2f, "", "", builder);
        ExceptionFactory.appendFloat(0.8f, "", "", builder);
        ExceptionFactory.appendFloat(0.25f, "", "", builder);
        ExceptionFactory.appendFloat(0.7f, "", "", builder);
        // The int 5 used in hashCode is appended last, before the string is closed.
        ColorMath.appendHashCode("", "", builder, 5);
        return ColorMath.finishString(builder, "", "");
    }
}
