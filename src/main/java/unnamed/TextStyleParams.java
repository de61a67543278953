/*
 * Immutable value object of twelve floats and one int flags field, with field-by-field equals,
 * hashCode and toString.
 */
package unnamed;

public final class TextStyleParams {
   public final float alpha;
   public final float angle;
   public final float bottom;
   public final float endX;
   public final float endY;
   public final int flags;
   public final float left;
   public final float radius;
   public final float right;
   public final float spacing;
   public final float startX;
   public final float startY;
   public final float top;

   /**
    * Arguments go in the order left, top, right, bottom, flags, startX, startY, endX, endY,
    * radius, spacing, angle, alpha, which differs from the field declaration order, so positional
    * callers must follow this list.
    */
   public TextStyleParams(float left, float top, float right, float bottom, int flags, float startX, float startY, float endX, float endY, float radius, float spacing, float angle, float alpha) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.flags = flags;
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
      this.radius = radius;
      this.spacing = spacing;
      this.angle = angle;
      this.alpha = alpha;
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are compared in constructor order, and the first mismatch returns false; any other
      // type, including null, is unequal.
      if(this == other) {
         return true;
      } else if(!(other instanceof TextStyleParams)) {
         return false;
      } else {
         TextStyleParams params = (TextStyleParams)other;
         // Float.compare is used rather than ==, so two NaN values count as equal, while 0.0f and
         // -0.0f do not, since Float.compare(0.0f, -0.0f) is 1; this matches Float.hashCode, so
         // equal objects keep equal hashes.
         if(Float.compare(this.left, params.left) != 0) {
            return false;
         } else if(Float.compare(this.top, params.top) != 0) {
            return false;
         } else if(Float.compare(this.right, params.right) != 0) {
            return false;
         } else if(Float.compare(this.bottom, params.bottom) != 0) {
            // flags is the only int field, so plain inequality is exact here.
            return false;
         } else if(this.flags != params.flags) {
            return false;
         } else if(Float.compare(this.startX, params.startX) != 0) {
            return false;
         } else if(Float.compare(this.startY, params.startY) != 0) {
            return false;
         } else if(Float.compare(this.endX, params.endX) != 0) {
            return false;
         } else if(Float.compare(this.endY, params.endY) != 0) {
            return false;
         } else if(Float.compare(this.radius, params.radius) != 0) {
            return false;
         } else if(Float.compare(this.spacing, params.spacing) != 0) {
            return false;
         } else if(Float.compare(this.angle, params.angle) != 0) {
            return false;
         } else {
            return Float.compare(this.alpha, params.alpha) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash starts as Float.hashCode(left) times 31, folds each following field in with
      // multiplier 31 through the helper calls, and adds alpha's hash last without multiplying.
      int result = Float.hashCode(this.left) * 31;
      result = DataClassSupport.hashFloat(this.top, result, 31);
      result = DataClassSupport.hashFloat(this.right, result, 31);
      result = DataClassSupport.hashFloat(this.bottom, result, 31);
      // flags goes through IntHashing instead of the float helper because it is an int.
      result = IntHashing.hashInt(this.flags, result, 31);
      result = DataClassSupport.hashFloat(this.startX, result, 31);
      result = DataClassSupport.hashFloat(this.startY, result, 31);
      result = DataClassSupport.hashFloat(this.endX, result, 31);
      result = DataClassSupport.hashFloat(this.endY, result, 31);
      result = DataClassSupport.hashFloat(this.radius, result, 31);
      result = DataClassSupport.hashFloat(this.spacing, result, 31);
      result = DataClassSupport.hashFloat(this.angle, result, 31);
      return Float.hashCode(this.alpha) + result;
   }

   @Override
   public final String toString() {
      // The text is built from a decoded prefix, then each field in constructor order through the
      // helpers, and finally alpha with a decoded suffix.
      StringBuilder builder = new StringBuilder();
      builder.append(Strings.decode("", ""));
      DataClassSupport.appendFloat(this.left, "", "", builder);
      DataClassSupport.appendFloat(this.top, "", "", builder);
      DataClassSupport.appendFloat(this.right, "", "", builder);
      DataClassSupport.appendFloat(this.bottom, "", "", builder);
      StringBuilders.appendInt(builder, this.flags, "", "");
      DataClassSupport.appendFloat(this.startX, "", "", builder);
      DataClassSupport.appendFloat(this.startY, "", "", builder);
      DataClassSupport.appendFloat(this.endX, "", "", builder);
      DataClassSupport.appendFloat(this.endY, "", "", builder);
      DataClassSupport.appendFloat(this.radius, "", "", builder);
      DataClassSupport.appendFloat(this.spacing, "", "", builder);
      DataClassSupport.appendFloat(this.angle, "", "", builder);
      return builder.append(this.alpha).append(Strings.decode("", "")).toString();
   }
}
