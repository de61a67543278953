/*
 * Immutable value that holds a stack frame's program counter, symbol, file, offset and importance,
 * with equals, hashCode and toString built from all five fields.
 */
package unnamed;

public final class StackFrame extends FrameBase {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public StackFrame(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The file may be null on either side and then matches only null; symbol is dereferenced,
        // both here and in hashCode, so it must be non-null.
        if (o instanceof FrameBase) {
            StackFrame frame = (StackFrame) o;
            if (((StackFrame) o).pc == this.pc && this.symbol.equals(frame.symbol)) {
                String s = frame.file;
                String file = this.file;
                if ((file == null) ? (s == null) : file.equals(s)) {
                    if (this.offset == frame.offset && this.importance == ((StackFrame) o).importance) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        long pc = this.pc;
        // Each step XORs in one field and multiplies by 1000003, which is also the value of
        // 0xF4243. Longs fold their high and low halves, so pc 0x100000002 contributes 3.
        int hashCode = (((int)(pc ^ pc >>> 32) ^ 0xF4243) * 1000003 ^ this.symbol.hashCode()) * 1000003;
        String file = this.file;
        // A null file contributes 0, so equal frames with null files hash the same.
        hashCode = (hashCode ^ (file == null ? 0 : file.hashCode())) * 1000003;
        long offset = this.offset;
        return (hashCode ^ (int)(offset >>> 32 ^ offset)) * 1000003 ^ this.importance;
    }

    @Override
    public String toString() {
        return "Frame{pc=" + this.pc + ", symbol=" + this.symbol + ", file=" + this.file + ", offset=" + this.offset + ", importance=" + this.importance + "}";
    }
}
