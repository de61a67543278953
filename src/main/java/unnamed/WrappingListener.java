/*
 * Adapter that forwards Atom callbacks to an AtomVisitor, wrapping each DataReader in a new
 * WrappedReader. visitBody is routed to visitTail with the same arguments.
 */
package unnamed;

public final class WrappingListener extends Atom {
    public final AtomVisitor delegate;

    public WrappingListener(AtomVisitor visitor, int i) {
        super(i, 2);
        this.delegate = visitor;
    }

    @Override // unnamed.Atom
    public final void visitHeader(DataReader dataReader) {
        this.delegate.visitHeader(new WrappedReader(dataReader));
    }

    @Override // unnamed.Atom
    public final void visitBody(DataReader dataReader, int i, int i2) {
        visitTail(dataReader, i, i2);
    }

    @Override // unnamed.Atom
    public final void visitEnd(DataReader dataReader) {
        WrappedReader wrapped = new WrappedReader(dataReader);
        AtomVisitor visitor = this.delegate;
        visitor.visitEnd(wrapped);
        // The unwrapped reader is stored only after the delegate's visitEnd returns, so during
        // that call the delegate still sees the earlier lastReader.
        visitor.lastReader = dataReader;
    }

    @Override // unnamed.Atom
    public final void visitTail(DataReader dataReader, int i, int i2) {
        WrappedReader wrapped = new WrappedReader(dataReader);
        this.delegate.visitTail(wrapped, i, i2);
    }
}
