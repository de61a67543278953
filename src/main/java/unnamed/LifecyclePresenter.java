package unnamed;

import android.content.Intent;
import android.os.Bundle;

/** The life-cycle calls a screen hands on to its presenter. */
public interface LifecyclePresenter {
    void onCreate(Intent intent, Bundle arguments, Bundle savedInstanceState);

    void onResume();

    void onSaveInstanceState(Bundle outState);
}
