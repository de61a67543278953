/*
 * Builds a JobRunner for a name and may fail with ProcessingException.
 */
package unnamed;

public interface ResourceFactory {
   JobRunner create(String name) throws ProcessingException;
}
