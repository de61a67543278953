package unnamed;

public final class FloatZeroKey {

    @Override
    public final boolean equals(Object someObj){
        if(this == someObj) return true;
        if (someObj == null || someObj.getClass() != getClass()) {
            return false;
        }
        return Float.compare(0.0F, 0.0F) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0F) + 16337;
    }
}
