package unnamed;

/**
 * The shrinker's merged holder class ({@code kind} picks the original): kind 6 is the blur page's touch listener
 * (GLBlurTouchView.interactionListener), holding the page's BlurEditorController in {@link #controller}; kind 27 is a
 * named marker object (the name is held in {@link #controller} and is its toString); other kinds are holders made
 * with their kind only.
 */
public final class BlurHolder implements OnInteractionListener {
    public final int kind;
    public final Object controller;

    public BlurHolder(int kind) {
        this(null, kind);
    }

    public BlurHolder(Object controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public String toString() {
        return kind == 27 ? String.valueOf(controller) : super.toString();
    }
}
