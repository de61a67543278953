package unnamed;

/** The Flutter loader: d = the app's Flutter application info. */
public final class HS {
    public final FlutterApplicationInfo d = new FlutterApplicationInfo("flutter_assets");
}
