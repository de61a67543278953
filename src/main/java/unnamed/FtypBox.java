/*
 * Box for a payload that always reports the same fixed type code.
 */
package unnamed;

public final class FtypBox implements Box {
    public final BoxPayload boxData;

    public FtypBox(BoxPayload boxData) {
        this.boxData = boxData;
    }

    @Override
    public int getType() {
        return 1718909296;
    }
}
