/*
 * Abstract subclass of BasePhotoTask that adds no members of its own.
 */
package unnamed;

public abstract class AbstractPhotoTask extends BasePhotoTask {}
