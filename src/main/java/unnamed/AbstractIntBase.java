/*
 * Abstract base that hands its int constructor argument straight to its superclass.
 */
package unnamed;

public abstract class AbstractIntBase extends Cw {
	public AbstractIntBase(int value) {
		super(value);
	}
}
