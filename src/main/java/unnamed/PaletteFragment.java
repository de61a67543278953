package unnamed;

/** Colour palette page of the editor (picks a colour for the open tool). */
public class PaletteFragment extends EditorToolFragment {
}
