package unnamed;

/** Marker of a tool screen that a presenter drives (the presenter casts its host to the fragment). */
public interface EditorHost {
}
