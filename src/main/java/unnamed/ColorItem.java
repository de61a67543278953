package unnamed;

/**
 * An entry of a small item list: one colour of a fixed palette (the AI Looks tint colours a look picks by index), or
 * a tool of the background page's list (ToolListFragment, DispatchingCallback): its kind and the item it stands for
 * (an ItemConfig of a template pack).
 */
public final class ColorItem {
    public final int colorValue;
    public final ToolKind type;
    public final Object data;

    public ColorItem(int colorValue) {
        this.colorValue = colorValue;
        this.type = null;
        this.data = null;
    }

    public ColorItem(ToolKind type, Object data) {
        this.colorValue = 0;
        this.type = type;
        this.data = data;
    }
}
