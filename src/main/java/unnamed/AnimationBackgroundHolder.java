/*
 * Immutable wrapper around one AnimationBackground whose equality, hash code and text form all
 * come from the wrapped value. Two holders of equal backgrounds therefore behave as the same key.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationBackgroundHolder {
    public final AnimationBackground animationBackground;

    public AnimationBackgroundHolder(AnimationBackground animationBackground) {
        this.animationBackground = animationBackground;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AnimationBackgroundHolder) {
            return Intrinsics.areEqual(this.animationBackground, ((AnimationBackgroundHolder) obj).animationBackground);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals: holders with equal backgrounds share a hash.
        return this.animationBackground.hashCode();
    }

    @Override
    public final String toString() {
        // Yields text of the form AnimationBackgroundHolder:{animationBackground=<background> }.
        return AnimationBackgroundHolder.class.getSimpleName() + ":{animationBackground=" + this.animationBackground + " }";
    }
}
