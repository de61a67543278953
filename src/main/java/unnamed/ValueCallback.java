/*
 * Hands a value to the DeliveryTarget given with it.
 */
package unnamed;

public interface ValueCallback {
  void deliver(Object value, DeliveryTarget target);
}
