/*
 * Resolves a guideline-style position along one axis of the owner's parent. In
 * addHorizontalConstraints its single start node is tied to the parent's start node with
 * beginOffset as the margin, or to the parent's end node with -endOffset, or, when both are -1, is
 * marked percent-based on the parent's end node. The owner's own start and end nodes on that axis
 * are then made dependents of it. applyConstraints turns a ready node into a value, and
 * addVerticalConstraints copies that value into the owner's x or y.
 */
package unnamed;

public final class ConstraintBehavior extends AxisRun {

    public ConstraintBehavior(fr widget) {
        super(widget);
    }

    /**
     * Links both ways: node waits on startNode, and startNode lists node as a dependent to notify.
     */
    public final void addDependent(SolverNode node) {
        SolverNode startNode = this.startNode;
        startNode.dependents.add(node);
        node.targets.add(startNode);
    }

    @Override
    public final void addHorizontalConstraints() {
        fr widget = this.owner;
        ConstraintParams constraintParams = (ConstraintParams) widget;
        int beginOffset = constraintParams.beginOffset;
        int endOffset = constraintParams.endOffset;
        int orientation = constraintParams.orientation;
        SolverNode node = this.startNode;
        // Orientation 1 links to the parent's horizontal axis, anything else to the vertical one
        if (orientation == 1) {
            // beginOffset takes precedence over endOffset when both are set; -1 marks an offset as
            // unset.
            if (beginOffset != -1) {
                node.targets.add(widget.parent.horizontalAxis.startNode);
                this.owner.parent.horizontalAxis.startNode.dependents.add(node);
                node.margin = beginOffset;
            } else if (endOffset != -1) {
                node.targets.add(widget.parent.horizontalAxis.endNode);
                this.owner.parent.horizontalAxis.endNode.dependents.add(node);
                // Negated so that the margin counts back from the parent's end.
                node.margin = -endOffset;
            } else {
                node.percentBased = true;
                node.targets.add(widget.parent.horizontalAxis.endNode);
                this.owner.parent.horizontalAxis.endNode.dependents.add(node);
            }
            addDependent(this.owner.horizontalAxis.startNode);
            addDependent(this.owner.horizontalAxis.endNode);
            return;
        }
        if (beginOffset != -1) {
            node.targets.add(widget.parent.verticalAxis.startNode);
            this.owner.parent.verticalAxis.startNode.dependents.add(node);
            node.margin = beginOffset;
        } else if (endOffset != -1) {
            node.targets.add(widget.parent.verticalAxis.endNode);
            this.owner.parent.verticalAxis.endNode.dependents.add(node);
            node.margin = -endOffset;
        } else {
            node.percentBased = true;
            node.targets.add(widget.parent.verticalAxis.endNode);
            this.owner.parent.verticalAxis.endNode.dependents.add(node);
        }
        addDependent(this.owner.verticalAxis.startNode);
        addDependent(this.owner.verticalAxis.endNode);
    }

    @Override
    public final void addVerticalConstraints() {
        fr widget = this.owner;
        int orientation = ((ConstraintParams) widget).orientation;
        SolverNode node = this.startNode;
        if (orientation == 1) {
            // Orientation 1 writes x, matching the horizontal axis that addHorizontalConstraints
            // picked for it.
            widget.x = node.value;
        } else {
            widget.y = node.value;
        }
    }

    @Override
    public final void applyConstraints(SolverDependency dependency) {
        SolverNode node = this.startNode;
        // Nothing happens until the node is ready, and a node that is already done is left alone.
        if (node.ready) {
            if (node.done) {
                return;
            }
            SolverNode target = (SolverNode) node.targets.get(0);
            ConstraintParams constraintParams = (ConstraintParams) this.owner;
            // The value is the first target's value times percent, rounded half up for
            // non-negative products: 400 * 0.333 = 133.2, and adding 0.5 then truncating gives
            // 133. targets.get(0) needs addHorizontalConstraints to have run first.
            node.resolve((int) ((target.value * constraintParams.percent) + 0.5f));
        }
    }

    @Override
    public final boolean isResolved() {
        // Reports unresolved in every case.
        return false;
    }

    @Override
    public final void resolveWidget() {
        this.startNode.reset();
    }
}
