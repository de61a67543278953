/*
 * Holds the Binder descriptor for the custom tabs service interface, made by turning each '$' into
 * '.'.
 */
package unnamed;

import android.os.IInterface;

public interface ICustomTabsService extends IInterface
{
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
