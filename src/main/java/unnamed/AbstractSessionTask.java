/*
 * Abstract session task: subclasses supply start, request handling, and finish with a Listener5.
 */
package unnamed;

public abstract class AbstractSessionTask
{

	public abstract void start();

	public abstract void finish(Listener5 listener);

	public abstract void handle(RequestMessage request, ResponseMessage response);


}
