/*
 * Creates requests through the base factory and sets a timeout of 1000 on any that is a
 * ConnectionRequest; other requests pass through unchanged.
 */
package unnamed;

public final class TimeoutRequestFactory extends RequestFactory {
	@Override
	public final HttpRequest createRequest(ItemNameProvider orderListener) {
		HttpRequest request = super.createRequest(orderListener);
		if (request instanceof ConnectionRequest) {
			((ConnectionRequest) request).timeout = 1000;
		}
		return request;
	}
}
