/*
 * Lifecycle handler in which every callback, createResult included, checks for a non-null
 * connection and then throws IllegalStateException, so it can be used only where none of these
 * methods is reached.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class NopMigrationDelegate extends AbstractLifecycleHandler {
    /**
     * Passes its three constructor arguments unchanged to AbstractLifecycleHandler.
     */
    public NopMigrationDelegate(int i, String str, String str2) {
        super(i, str, str2);
    }

    @Override
    public final void onStart(SqlConnection connection) {
        // A null connection fails first with Kotlin's parameter check, so the
        // IllegalStateException is seen only for non-null arguments.
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onStop(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onResume(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPause(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onAttach(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onDetach(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final ValidationOutcome createResult(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // createResult never returns a ValidationOutcome: like the other six callbacks, it always
        // throws after the null check.
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
