package unnamed;

/**
 * The rotation of an item turned with two fingers (ItemView, the cutout views): it sticks to the right angles.
 * Within ATTACH_DEGREES of 0, 90, 180 or 270 degrees the item is held at the right angle ({@link #clamped}); turning
 * on past that lets it go again, because the controller keeps the rotation the fingers asked for.
 */
public final class AttachRotateController {
    public static final float ATTACH_DEGREES = 3.0f;
    /** The last rotation was held at a right angle. */
    public boolean clamped;
    private EditItem item;
    private float fingerRotation;
    private float lastRotation = Float.NaN;

    /** The rotation to give the item when the fingers turned it by delta degrees. */
    public float computeRotation(EditItem editItem, float delta) {
        if (editItem != item || editItem.rotation != lastRotation) {
            // another item, or the item was turned some other way since: start from where it is
            item = editItem;
            fingerRotation = editItem.rotation;
        }
        fingerRotation = (fingerRotation + delta) % 360.0f;
        float rightAngle = Math.round(fingerRotation / 90.0f) * 90.0f;
        clamped = Math.abs(fingerRotation - rightAngle) < ATTACH_DEGREES;
        lastRotation = clamped ? rightAngle % 360.0f : fingerRotation;
        return lastRotation;
    }
}
