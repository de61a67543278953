/*
 * ColorValue that pairs a name with another ColorValue; toString gives the name, a space, then the
 * value's own text.
 */
package unnamed;

public final class NamedValue2 extends ColorValue {
    public final String name;
    public final ColorValue value;

    public NamedValue2(String name, ColorValue value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final String toString() {
        return name + " " + value;
    }
}
