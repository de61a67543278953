/*
 * Builds the shared provider once, during class initialization: normally a proxy implementing
 * WebViewProviderFactoryBoundaryInterface over a factory handler, or AppHolder(8) when a class it
 * needs cannot be found.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {
    public static final ProviderHolder provider;

    static {
        ProviderHolder holder;
        try {
            holder = new ProxyHolder((WebViewProviderFactoryBoundaryInterface) LocaleHelper.newProxy(WebViewProviderFactoryBoundaryInterface.class, DatabaseFactory.createFactoryHandler()));
        } catch (ClassNotFoundException e) {
            holder = new AppHolder(8);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException(e2);
        } catch (NoSuchMethodException e3) {
            throw new RuntimeException(e3);
        } catch (InvocationTargetException e4) {
            throw new RuntimeException(e4);
        }
        provider = holder;
    }
}
