package unnamed;

/** Which tool list the editor's bottom menu shows: the default tabbed list, the basic (collapsed) list, or a full tab. */
public enum ToolSets {
    DEFAULT,
    BASIC,
    FULL
}
