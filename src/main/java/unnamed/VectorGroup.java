/*
 * Group of vector drawing data: a path, child and clip lists, path nodes and a pivot. clone
 * returns a copy with its own Path and cloned PathNode entries, and applyScale pushes one scale
 * into every node. Both need the children list to be empty, and clone also needs clipGroups to be
 * empty.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;

public final class VectorGroup implements Cloneable {
    public ArrayList children;
    public ArrayList clipGroups;
    public Path path;
    public ArrayList pathNodes;
    public float pivotX;
    public float pivotY;

    @Override
    public final VectorGroup clone() {
        try {
            // The field-by-field copy comes first, so pivotX and pivotY carry over; the lists and
            // path are then replaced so the clone shares none of them.
            VectorGroup vectorGroup = (VectorGroup) super.clone();
            vectorGroup.path = new Path(this.path);
            ArrayList childrenCopy = new ArrayList();
            Iterator childIterator = this.children.iterator();
            // elements of this list cannot be copied: any element ends the clone with an exception
            if (childIterator.hasNext()) {
                if (childIterator.next() != null) {
                    throw new ClassCastException();
                }
                throw null;
            }
            vectorGroup.children = childrenCopy;
            ArrayList pathNodesCopy = new ArrayList();
            Iterator nodeIterator = this.pathNodes.iterator();
            while (nodeIterator.hasNext()) {
                // Each node is cloned, so later scaling of the clone's nodes leaves the original's
                // nodes untouched.
                pathNodesCopy.add(((PathNode) nodeIterator.next()).clone());
            }
            vectorGroup.pathNodes = pathNodesCopy;
            ArrayList clipGroupsCopy = new ArrayList();
            Iterator clipIterator = this.clipGroups.iterator();
            // elements of this list cannot be copied: any element ends the clone with an exception
            if (clipIterator.hasNext()) {
                if (clipIterator.next() != null) {
                    throw new ClassCastException();
                }
                throw null;
            }
            vectorGroup.clipGroups = clipGroupsCopy;
            return vectorGroup;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here.
            throw new AssertionError();
        }
    }

    public final void applyScale(float scale) {
        Iterator childIterator = this.children.iterator();
        // A non-empty children list ends the call with the error from Outlines.iterationError
        // before any node is changed.
        if (childIterator.hasNext()) {
            throw Outlines.iterationError(childIterator);
        }
        Iterator nodeIterator = this.pathNodes.iterator();
        while (nodeIterator.hasNext()) {
            PathNode pathNode = (PathNode) nodeIterator.next();
            // The new scale is set on each node before update, so update works with it.
            pathNode.scale = scale;
            pathNode.update();
        }
    }
}
