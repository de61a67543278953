/*
 * Mutable box holding one untyped value that any caller can read or replace.
 */
package unnamed;

public final class Holder {
    public Object value;
}
