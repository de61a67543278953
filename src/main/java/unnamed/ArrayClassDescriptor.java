/*
 * Describes an array-like serial descriptor whose kind is always ALT_CENTER, and whose child
 * descriptors are built only on first access by a ChildrenFactory and then cached. Equality,
 * hashing and toString use the serial name together with the element names or the values that Cw.J
 * returns.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class ArrayClassDescriptor extends DescriptorBase {
    public final CenterFlag kind = CenterFlag.ALT_CENTER;
    public final Lazy lazyChildren;

    public ArrayClassDescriptor(String str, int i) {
        super(str, null, i);

        // syncLazy wraps the ChildrenFactory, so the children array is built on the first h call
        // and every later call reuses it.
        lazyChildren = ViewUtils2.syncLazy(new ChildrenFactory(i, str, this));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Another descriptor is equal only if its kind is also ALT_CENTER, its name matches
        // serialName and Cw.J gives equal results for both.
        if (o instanceof SerialDescriptor) {
            SerialDescriptor other = (SerialDescriptor) o;
            if (other.getKind() == CenterFlag.ALT_CENTER) {
                String otherName = other.a();
                if (serialName.equals(otherName) && Intrinsics.areEqual(Cw.J(this), Cw.J(other))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Cw getKind() {
        return kind;
    }

    @Override
    public SerialDescriptor h(int i) {
        // The index is used directly on the cached array, so an index outside it throws
        // ArrayIndexOutOfBoundsException.
        return ((SerialDescriptor[]) lazyChildren.getValue())[i];
    }

    @Override
    public int hashCode() {
        int hashCode = serialName.hashCode();
        ChildIterator elementIterator = new ChildIterator(this);
        // Element names are folded with the factor 31, starting from 1 and counting a null name as
        // 0. With no elements the result is serialName.hashCode() * 31 + 1.
        int i = 1;
        while (elementIterator.hasNext()) {
            String elemName = (String) elementIterator.next();
            i = (i * 31) + (elemName != null ? elemName.hashCode() : 0);
        }
        return (hashCode * 31) + i;
    }

    @Override
    public String toString() {
        // Joins the formatted elements with ", " between serialName followed by "(" and a closing
        // ")".
        return ListHelper.P0(new ElementFormatter(this, 3), ", ", serialName.concat("("), ")", null, 56);
    }
}
