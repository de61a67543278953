/*
 * Receives the result of an HttpCall: a Response on success, or the Throwable on failure.
 */
package unnamed;

public interface ResponseCallback {
   void onFailure(HttpCall call, Throwable t);

   void onResponse(HttpCall call, Response response);
}
