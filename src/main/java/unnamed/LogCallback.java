package unnamed;

// A receiver of the effect SDK's native log lines (Effect.setLogCallback); the SDK keeps it, nothing in the app
// calls into it.
public interface LogCallback {
}
