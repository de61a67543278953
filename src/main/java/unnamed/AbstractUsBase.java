package unnamed;

public abstract class AbstractUsBase implements CoroutineScope2 {
}
