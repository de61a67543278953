/*
 * Abstract `Binder` base that also acts as an `IInterface`; `NO_CODE` is 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteServiceStub extends Binder implements IInterface {

    public static final int NO_CODE = 0;

}
