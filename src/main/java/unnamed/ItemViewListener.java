package unnamed;

/** Host of a ItemView (the free collage screen); the view casts it to the host it knows. */
public interface ItemViewListener {
}
