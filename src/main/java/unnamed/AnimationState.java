/*
 * Plain mutable holder for an animation's start and end values, a flag, a value and a type.
 */
package unnamed;

public final class AnimationState {
    public float endValue;
    public boolean flag;
    public float startValue;
    public Object value;
    public int type;
}
