/*
 * Writes each line to a target chosen by kind: 0 means a PrintStream and any other value means a
 * PrintWriter. The target must match its kind, or the cast in writeLine fails.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class PrintSink extends Matrices {
    public final int kind;
    public final Object target;

    public PrintSink(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void writeLine(String line) {
        switch (this.kind) {
            case 0:
                ((PrintStream) this.target).println((Object) line);
                return;
            default:
                ((PrintWriter) this.target).println((Object) line);
                return;
        }

    }
}
