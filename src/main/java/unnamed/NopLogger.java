/*
 * A logger whose level methods and logAt all do nothing and whose name is NOP. The shared INSTANCE
 * can be passed wherever an AbstractLogger is required but no output is wanted.
 */
package unnamed;

import java.util.Date;

public final class NopLogger extends AbstractLogger {
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final void debug(String message) {
    }

    @Override
    public final void error(String message, Throwable error) {
    }

    @Override
    public final String getName() {
        return "NOP";
    }

    @Override
    public final void info(String message) {
    }

    @Override
    public final void logAt(Date date, String message) {
    }

    @Override
    public final void trace(String message) {
    }

    @Override
    public final void verbose(String message) {
    }

    @Override
    public final void warn(String message) {
    }
}
