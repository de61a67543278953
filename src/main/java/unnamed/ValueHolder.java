/*
 * Plain mutable record of a count, a label and a value string.
 */
package unnamed;

public final class ValueHolder {
    public int count;
    public String label;
    public String value;
}
