/*
 * A container atom holding child leaves and child containers. Its lookups return the first child
 * whose flags field equals the value asked for, or null when none matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class TreeNode extends Atom {
  public final ArrayList<TreeLeaf> leaves;
  public final ArrayList<TreeNode> containers;
  public final long timestamp;

  public TreeNode(int type, long timestamp) {
    super(type, 1);
    this.timestamp = timestamp;
    leaves = new ArrayList<>();
    containers = new ArrayList<>();
  }

  /**
   * Scans in insertion order, so when there are duplicates the earliest added child wins; findLeaf
   * works the same way over leaves.
   */
  public TreeNode findContainer(int containerType) {
    int containerCount = containers.size();
    for (int i = 0; i < containerCount; i++) {
      TreeNode atom = containers.get(i);
      if (atom.flags == containerType) {
        return atom;
      }
    }
    return null;
  }

  public TreeLeaf findLeaf(int leafType) {
    int leafCount = leaves.size();
    for (int i = 0; i < leafCount; i++) {
      TreeLeaf atom = leaves.get(i);
      if (atom.flags == leafType) {
        return atom;
      }
    }
    return null;
  }

  @Override
  public String toString() {
    // Writes flags as a four-character code, followed by each child's own toString output, so
    // nested containers print recursively.
    return intToFourCc(flags)
        + " leaves: " + Arrays.toString(leaves.toArray())
        + " containers: " + Arrays.toString(containers.toArray());
  }
}
