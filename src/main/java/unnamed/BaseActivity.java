package unnamed;

import android.app.Activity;
import android.view.View;

public abstract class BaseActivity extends Activity implements ae0 {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        // The generated id is discarded; the call only advances the view id counter.
        View.generateViewId();
    }
}
