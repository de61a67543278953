/*
 * Holds a fixed list of twenty drawable resource ids, built once when the class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public abstract class DrawableResourceList {
   public static final List drawableIds;

   static {
      // These decode results are discarded.
      StringDecoder.decode("", "");
      StringDecoder.decode("", "");
      StringDecoder.decode("", "");
      StringDecoder.decode("", "");
      StringDecoder.decode("", "");
      StringDecoder.decode("", "");
      // Arrays.asList gives a fixed-size list in array order, so adding or removing ids throws
      // UnsupportedOperationException.
      drawableIds = Arrays.asList(new Integer[]{R.drawable.le, R.drawable.l2, R.drawable.ld, R.drawable.lj, R.drawable.lm, R.drawable.l5, R.drawable.l7, R.drawable.l6, R.drawable.lc, R.drawable.ll, R.drawable.l3, R.drawable.l8, R.drawable.l1, R.drawable.la, R.drawable.lf, R.drawable.l4, R.drawable.lb, R.drawable.l_, R.drawable.l9, R.drawable.lk});
   }
}
