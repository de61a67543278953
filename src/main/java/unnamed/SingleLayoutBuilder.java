package unnamed;

import android.content.Context;

/**
 * The single-photo layout of the editor's page (EditToolClickListener, when a collage is left with one photo): the
 * page it lays out and the context its saved layout mode is read with; the layout itself is applied through
 * LayoutApplier.
 */
public final class SingleLayoutBuilder {
    public static final String TAG = Strings.decode("", "");
    public Context context;
    public MultiLayerEditor session;
}
