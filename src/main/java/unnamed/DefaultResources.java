package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** The bundled resource a setting starts with, by setting index (the basic pattern). */
public final class DefaultResources {
    private DefaultResources() {
    }

    public static int forIndex(int index) {
        return R.drawable.pattern_basic_001;
    }
}
