/*
 * Reads one set of optional bounds and a layout id from XML attributes, then tests whether a point
 * (x, y) falls inside them. Every bound starts as NaN, meaning no limit on that side, and only
 * attributes present in the XML replace it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

public final class ConstraintStateBounds {
   public float minX;
   public float minY;
   public float maxX;
   public float maxY;
   public int layoutId;

   public ConstraintStateBounds(Context context, XmlResourceParser parser) {
      this.minX = Float.NaN;
      this.minY = Float.NaN;
      this.maxX = Float.NaN;
      this.maxY = Float.NaN;
      this.layoutId = -1;
      // Attributes are resolved against the CONSTRAINT_STATE_BOUNDS styleable, and getIndex maps
      // each attribute that is present to its position there, which the branches below test.
      TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableIds.CONSTRAINT_STATE_BOUNDS);
      int count = array.getIndexCount();

      for(int i = 0; i < count; ++i) {
         int index = array.getIndex(i);
         if (index == 0) {
            this.layoutId = array.getResourceId(index, this.layoutId);
            String typeName = context.getResources().getResourceTypeName(this.layoutId);
            context.getResources().getResourceName(this.layoutId);
            "layout".equals(typeName);
         } else if (index == 1) {
            this.maxY = array.getDimension(index, this.maxY);
         } else if (index == 2) {
            this.minY = array.getDimension(index, this.minY);
         } else if (index == 3) {
            this.maxX = array.getDimension(index, this.maxX);
         } else if (index == 4) {
            this.minX = array.getDimension(index, this.minX);
         } else {
            Log.v("ConstraintLayoutStates", "Unknown tag");
         }
      }

      // A TypedArray must be recycled after reading; its values are already copied into the
      // fields.
      array.recycle();
   }

   public final boolean matches(float x, float y) {
      // Bounds are inclusive and a NaN bound is skipped; for example, with minX 10 and maxX unset,
      // x 5 fails while x 10 and x 1000 pass.
      if (!Float.isNaN(this.minX) && x < this.minX) {
         return false;
      } else if (!Float.isNaN(this.minY) && y < this.minY) {
         return false;
      } else if (!Float.isNaN(this.maxX) && x > this.maxX) {
         return false;
      } else {
         return !Float.isNaN(this.maxY) && y > this.maxY ? false : true;
      }
   }
}
