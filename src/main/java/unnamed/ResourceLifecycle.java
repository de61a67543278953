package unnamed;

// The lifecycle role ResourceRepository takes on; none of its members are called in the project, so it names none.
public interface ResourceLifecycle {
}
