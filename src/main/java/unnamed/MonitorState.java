package unnamed;

import android.app.Application;

/** What the app monitor knows: the application it watches. */
public final class MonitorState {
    public Application application;
}
