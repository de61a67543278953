/*
 * Sends a session event through a transport from the provided factory, encoded as JSON under the
 * FIREBASE_APPQUALITY_SESSION name at default priority.
 */
package unnamed;

public final class SessionEventPublisher {
   public final ServiceProvider transportFactoryProvider;

   public SessionEventPublisher(ServiceProvider transportFactoryProvider) {
      Preconditions3.checkNotNullParameter(transportFactoryProvider, "transportFactoryProvider");
      this.transportFactoryProvider = transportFactoryProvider;
   }

   /**
    * The factory is fetched from the provider on each send, not stored.
    */
   public final void sendSession(SessionEvent sessionEvent) {
      ((SupportedEncodingFactory)this.transportFactoryProvider.get()).createEncoder("FIREBASE_APPQUALITY_SESSION", new JsonEncoding("json"), new DispatchingCallback(this, 19)).send(new PriorityEvent(sessionEvent, Priority.DEFAULT), new EventQuery(26));
   }
}
