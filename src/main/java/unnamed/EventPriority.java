package unnamed;

/** Delivery priority of a transport event; each has its own upload schedule. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
