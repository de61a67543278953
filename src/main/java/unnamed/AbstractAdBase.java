/*
 * Abstract base that adds nothing to AdCore, so subclasses inherit it unchanged.
 */
package unnamed;

public abstract class AbstractAdBase extends AdCore {}
