/*
 * Declares one method that receives an int orientation value.
 */
package unnamed;

public interface Rotatable {
    void setOrientation(int i);
}
