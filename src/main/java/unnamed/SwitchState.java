package unnamed;

/**
 * The body reshape screen's portrait-switch state (BodyShapeEditFragment): the name of the chosen portrait
 * item, its data and an extra value; the screen clears all three when it resets the switch.
 */
public final class SwitchState {
    public String name = "";
    public Object data;
    public Object extra;
}
