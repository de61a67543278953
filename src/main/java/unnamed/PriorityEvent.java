/*
 * Value object pairing a required payload with an EventPriority. The constructor rejects a null
 * payload, and equals and hashCode both dereference payload and priority. toString prints code,
 * productData and eventContext, which always appear as null.
 */
package unnamed;

public final class PriorityEvent {
   public final Object payload;
   public final EventPriority priority;

   public PriorityEvent(Object payload, EventPriority priority) {
      // Only payload is checked; a null priority is stored, and equals or hashCode would then
      // throw on it.
      if (payload == null) {
         throw new NullPointerException("Null payload");
      } else {
         this.payload = payload;
         this.priority = priority;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof PriorityEvent) {
            PriorityEvent event = (PriorityEvent)other;
            if (this.payload.equals(event.payload) && this.priority.equals(event.priority)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes both hashes with int multiplication that wraps on overflow, so equal events always
      // produce equal hashes.
      int hash = (1000003 * 1000003 ^ this.payload.hashCode()) * 1000003;
      return (this.priority.hashCode() ^ hash) * -721379959;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Event{code=");
      Object missing = null;
      builder.append(missing);
      builder.append(", payload=");
      builder.append(this.payload);
      builder.append(", priority=");
      builder.append(this.priority);
      builder.append(", productData=");
      builder.append(missing);
      builder.append(", eventContext=");
      builder.append(missing);
      builder.append("}");
      return builder.toString();
   }
}
