package unnamed;

import android.os.Binder;

public abstract class RemoteServiceStub extends Binder implements RemoteService {

    public static final int NO_CODE = 0;

}
