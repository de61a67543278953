/*
 * Abstract horizontal scroll view base whose subclasses must also handle AdapterView
 * item-selection callbacks.
 */
package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class ItemSelectScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
   protected ItemSelectScrollView() {
      super(null);
   }
}
