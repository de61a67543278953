/*
 * Base type holding an EditorModel and an ItemProvider; toString gives the runtime class's simple
 * name.
 */
package unnamed;

public abstract class BaseEditorItem {
    public EditorModel model;
    public ItemProvider handler;

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
