/*
 * Serial descriptor for JsonObject that reports itself as a non-nullable, non-inline descriptor of
 * kind GravityMode.CENTER_ALL with two elements named "0" and "1". Element index and element
 * descriptor lookups go to the descriptor of a map serializer built over ValueSerializer.
 * Annotation and optional queries still pass the index to that map descriptor, but then return an
 * empty list or false.
 */
package unnamed;

import java.util.List;

public final class JsonObjectDescriptor implements SerialDescriptorArg {
   public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
   public static final String SERIAL_NAME;
   public final HashMapDescriptor delegate;

   static {
      SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
   }

   public JsonObjectDescriptor() {
      KeySerializer keySerializer = KeySerializer.INSTANCE;
      this.delegate = ContainsUtils.mapSerializer(ValueSerializer.INSTANCE).descriptor;
   }

   @Override
   public String getSerialName() {
      return SERIAL_NAME;
   }

   @Override
   public boolean isInline() {
      return false;
   }

   @Override
   public boolean isNullable() {
      return false;
   }

   @Override
   public MathUtils getKind() {
      return GravityMode.CENTER_ALL;
   }

   @Override
   public int getElementsCount() {
      return 2;
   }

   @Override
   public String getElementName(int index) {
      return String.valueOf(index);
   }

   @Override
   public int getElementIndex(String name) {
      return this.delegate.getElementIndex(name);
   }

   @Override
   public List<Object> getElementAnnotations(int index) {
      // The delegate receives the index first; its result is discarded and the list is always
      // empty.
      this.delegate.getElementAnnotations(index);
      return EmptyLists.EMPTY;
   }

   @Override
   public List<Object> getAnnotations() {
      return EmptyLists.EMPTY;
   }

   @Override
   public SerialDescriptorArg getElementDescriptor(int index) {
      return this.delegate.getElementDescriptor(index);
   }

   @Override
   public boolean isElementOptional(int index) {
      // Called only for its effect on the index; every element is reported as required.
      this.delegate.isElementOptional(index);
      return false;
   }
}
