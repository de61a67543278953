/*
 * Final session type that passes its service, component name and context straight to
 * ComponentSessionBase and adds nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class ComponentSessionImpl extends ComponentSessionBase {
    public ComponentSessionImpl(TabsService service, ComponentName componentName, Context context) {
        super(service, componentName, context);
    }
}
