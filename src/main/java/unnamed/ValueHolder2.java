/*
 * Mutable holder for one ApiResponse, which is null until assigned.
 */
package unnamed;

public final class ValueHolder2 {
   public ApiResponse value;
}
