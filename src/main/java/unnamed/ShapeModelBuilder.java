/*
 * Collects four corner shapes, four edge values and four corner sizes in public fields and copies
 * them into a new ShapeModel on build(). The no-argument constructor fills every slot with a
 * default: a DefaultCorner, a Dp of 0 and an AppHolder of 0. The int constructor leaves them
 * unset, so a model built from it carries nulls in any field the caller did not assign.
 */
package unnamed;

public final class ShapeModelBuilder {
    public ResultUtils topLeftCorner;
    public ResultUtils topRightCorner;
    public ResultUtils bottomRightCorner;
    public ResultUtils bottomLeftCorner;

    public Corner topEdge;
    public Corner rightEdge;
    public Corner bottomEdge;
    public Corner leftEdge;

    public AppHolder topLeftSize;
    public AppHolder topRightSize;
    public AppHolder bottomRightSize;
    public AppHolder bottomLeftSize;

    public ShapeModelBuilder() {
        topLeftCorner = new DefaultCorner();
        topRightCorner = new DefaultCorner();
        bottomRightCorner = new DefaultCorner();
        bottomLeftCorner = new DefaultCorner();

        topEdge = new Dp(0.0F);
        rightEdge = new Dp(0.0F);
        bottomEdge = new Dp(0.0F);
        leftEdge = new Dp(0.0F);

        topLeftSize = new AppHolder(0);
        topRightSize = new AppHolder(0);
        bottomRightSize = new AppHolder(0);
        bottomLeftSize = new AppHolder(0);
    }

    public static void validateCorner(ResultUtils corner) {
        if (corner instanceof DefaultCorner) {
            return;
        }
        if (corner instanceof SecondaryCorner) {
        }
    }

    /**
     * Copies references only, so the model and this builder share the same corner, edge and size
     * objects, and repeated builds hand out the same objects too.
     */
    public final ShapeModel build() {
        ShapeModel model = new ShapeModel(0);
        model.topLeftCorner = this.topLeftCorner;
        model.topRightCorner = this.topRightCorner;
        model.bottomRightCorner = this.bottomRightCorner;
        model.bottomLeftCorner = this.bottomLeftCorner;
        model.topEdge = this.topEdge;
        model.rightEdge = this.rightEdge;
        model.bottomEdge = this.bottomEdge;
        model.leftEdge = this.leftEdge;
        model.topLeftSize = this.topLeftSize;
        model.topRightSize = this.topRightSize;
        model.bottomRightSize = this.bottomRightSize;
        model.bottomLeftSize = this.bottomLeftSize;
        return model;
    }

    // 字段保持为 null
    public ShapeModelBuilder(int kind) {}
}
