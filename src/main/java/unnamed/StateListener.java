/*
 * Listener told about events from a BufferedLoader and about changes to a State.
 */
package unnamed;

public interface StateListener {
   void onEvent(BufferedLoader loader);

   void onStateChanged(State state);
}
