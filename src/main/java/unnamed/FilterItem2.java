package unnamed;

/** An observer that an ItemAction (a lifecycle) keeps between onAttach and onDetach, to tell it of state changes. */
public interface FilterItem2 {
}
