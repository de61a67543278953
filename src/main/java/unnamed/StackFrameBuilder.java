/*
 * Mutable builder that turns its fields into a StackFrame. It refuses to build until pc, offset
 * and importance are marked as set in initBits and symbol is non-null, while file may stay null.
 */
package unnamed;

public final class StackFrameBuilder {

    public long pc;
    public String symbol;
    public String file;
    public long offset;
    public int importance;
    /**
     * Writing pc, offset or importance does not touch initBits, so whoever fills those fields must
     * also set the matching bit.
     */
    public byte initBits;

    public final StackFrame build() {
        int i = this.initBits;

        // Bits 1, 2 and 4 mark pc, offset and importance as set.
        boolean isArgumentsSet = i == 7;
        boolean arePropertiesSet = this.symbol != null;

        if (isArgumentsSet && arePropertiesSet) {

            long _pc = this.pc;
            String _symbol = this.symbol;
            String _file = this.file;
            long _offset = this.offset;
            int importance = this.importance;

            return new StackFrame(_pc, _symbol, _file, _offset, importance);
        }

        // Otherwise the message lists each missing field. For example, initBits 5 with a symbol
        // set has the pc and importance bits but not offset, which gives "Missing required
        // properties: offset".
        StringBuilder initBitsBuilder = new StringBuilder();
        if ((i & 0x1) == 0)
            initBitsBuilder.append(" pc");

        if (this.symbol == null)
            initBitsBuilder.append(" symbol");

        if ((i & 0x2) == 0)
            initBitsBuilder.append(" offset");

        if ((i & 0x4) == 0)
            initBitsBuilder.append(" importance");

        StringBuilder _builder = new StringBuilder();
        _builder.append("Missing required properties:");
        _builder.append(initBitsBuilder);
        throw new IllegalStateException(_builder.toString());
    }
}
