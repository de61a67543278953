/*
 * Holds a config provider, a MultiLayerEditor and a context, plus a static KEY built once at class
 * load.
 */
package unnamed;

import android.content.Context;

public final class ServiceConfig
{
    public static final String KEY;
    public ConfigProvider config;
    public MultiLayerEditor serviceLocator;
    public Context context;
    
    static {
        KEY = Strings.combine("", "");
    }
}
