package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The arguments of the Flutter module's Dart entrypoint, and the callback of the engine. */
public final class FlutterLaunchArgs {
    public static final List<String> args = new ArrayList<>();
    public static Object callback;

    private FlutterLaunchArgs() {
    }
}
