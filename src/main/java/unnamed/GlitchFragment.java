package unnamed;

/** Glitch page of the editor: glitch effects (page 29). */
public class GlitchFragment extends EditorToolFragment {
}
