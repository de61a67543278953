package unnamed;

/** An entry of a resource list found by its name (ResourceRepository.findByName). */
public interface NamedEntry {
    String getName();
}
