package unnamed;

public abstract class EditorFilterKeys {
	public static final PatternHolder keys = PatternHolder.of(
		"nm",
		"c",
		"o",
		"fillEnabled",
		"r",
		"hd"
	);
}
