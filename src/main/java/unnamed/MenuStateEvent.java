package unnamed;

import android.os.Bundle;

/**
 * Posted on the event bus to open a tool of the editor (kind = the tool, see EditImageResultHandler) or to enable or
 * disable an entry of the editor's bottom menu; extra names a sub page, flag asks for the tool's second mode.
 */
public final class MenuStateEvent {
    public final int kind;
    public int index;
    public int type;
    public boolean enabled;
    public String extra;
    public boolean flag;

    public MenuStateEvent(int kind) {
        this.kind = kind;
    }

    /** The event's values as fragment arguments for the tool it opens. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(Strings.decode("", ""), index);
        bundle.putInt(Strings.decode("", ""), type);
        bundle.putBoolean(Strings.decode("", ""), enabled);
        if (extra != null) {
            bundle.putString(Strings.decode("", ""), extra);
        }
        return bundle;
    }
}
