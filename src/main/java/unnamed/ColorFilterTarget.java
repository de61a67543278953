package unnamed;

import android.graphics.ColorFilter;

import java.util.ArrayList;

public interface ColorFilterTarget {
   void setColorFilter(ColorFilter colorFilter, PathInterpolator2 callback);

   void resolveKeyPath(PropertyPath path, int depth, ArrayList matches, PropertyPath currentPath);
}
