package unnamed;

/** A piece of work run inside a guarded section (a lock or a database transaction) that returns its result. */
public interface Executable {
    Object execute();
}
