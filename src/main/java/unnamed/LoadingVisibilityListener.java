/*
 * Contract for placing a view into a container and setting a visibility value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface LoadingVisibilityListener {
    void attachView(ViewGroup vh, View v);

    void setVisibility(int v);
}
