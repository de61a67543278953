package unnamed;

/** Where the Flutter assets of the app are (c: the assets directory). */
public final class FlutterApplicationInfo {
    public final String c;

    public FlutterApplicationInfo(String flutterAssetsDir) {
        this.c = flutterAssetsDir;
    }
}
