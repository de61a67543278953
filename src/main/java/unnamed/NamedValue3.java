/*
 * Immutable holder for one string, set once in the constructor.
 */
package unnamed;

public final class NamedValue3 {

	public final String text;

	public NamedValue3(String title) {
		this.text = title;
	}

}
