/*
 * Immutable value holding a split's type, layout direction, animation parameters and divider
 * settings, with equality over all four fields. hashCode multiplies by 31 at each step and reads
 * animationParams.animationBackground rather than animationParams itself. Because it dereferences
 * every field, none of them may be null.
 */
package unnamed;

public final class SplitAttributes2 {

    public final AnimationBackgroundHolder animationParams;

    public final DividerConfig dividerAttributes;

    public final SplitKind splitType;

    public final Direction layoutDirection;

    public SplitAttributes2(SplitKind splitType, Direction layoutDirection, AnimationBackgroundHolder animationParams, DividerConfig dividerAttributes) {
        this.splitType = splitType;
        this.layoutDirection = layoutDirection;
        this.animationParams = animationParams;
        this.dividerAttributes = dividerAttributes;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked before the type check and the field comparison.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplitAttributes2)) {
            return false;
        }
        SplitAttributes2 splitAttributes2 = (SplitAttributes2) obj;
        // Every one of the four fields must match through ObjectChecks.areEqual.
        return ObjectChecks.areEqual(this.splitType, splitAttributes2.splitType) && ObjectChecks.areEqual(this.layoutDirection, splitAttributes2.layoutDirection) && ObjectChecks.areEqual(this.animationParams, splitAttributes2.animationParams) && ObjectChecks.areEqual(this.dividerAttributes, splitAttributes2.dividerAttributes);
    }

    @Override
    public final int hashCode() {
        return this.dividerAttributes.hashCode() + ((this.animationParams.animationBackground.hashCode() + ((this.layoutDirection.hashCode() + (this.splitType.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Output looks like SplitAttributes2:{splitType=..., layoutDir=..., animationParams=...,
        // dividerAttributes=... }.
        sb.append(SplitAttributes2.class.getSimpleName());
        sb.append(":{splitType=");
        sb.append(this.splitType);
        sb.append(", layoutDir=");
        sb.append(this.layoutDirection);
        sb.append(", animationParams=");
        sb.append(this.animationParams);
        sb.append(", dividerAttributes=");
        sb.append(this.dividerAttributes);
        sb.append(" }");
        return sb.toString();
    }

    public static final int UNSET = 0;
}
