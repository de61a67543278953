package unnamed;

/** The cache of a text item's rendered effects (EditorUtils.createTextItem gives each new text item one). */
public final class EffectCache {
}
