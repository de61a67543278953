/*
 * Callback that receives a view's window insets and returns the insets to use.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
