/*
 * Page transformer whose transform leaves each page view untouched at every scroll position.
 */
package unnamed;

import android.view.View;

public final class NoOpPageTransformer extends PageTransformerBase {
    @Override
    public final void transform(View view, float position) {
    }
}
