/*
 * Adapts one of several lambda types to the ChangeObserver and BufferProvider interfaces. The
 * constructor chosen fixes variant and function together, and getDelegate, notifyChange, equals
 * and hashCode each switch on variant to cast function back to that constructor's type before
 * using it. Variants 0, 7, 8 and 10 all hold an UpdateLambda and behave identically in every
 * method here. The byte, char and int marker parameters only select a variant, and their values
 * are ignored.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionWrapper implements ChangeObserver, BufferProvider {
    // Selects which function type the wrapper holds
    public final int variant;
    /**
     * Assigned once in the same constructor as variant, so each switch's cast matches the type
     * actually stored.
     */
    public final Invokable function;

    /**
     * Builds variant 0; the overloads below that take an extra marker build variants 7, 8 and 10
     * for the same lambda type.
     */
    public FunctionWrapper(UpdateLambda function) {
        variant = 0;
        Strings.verifyParameter("", "");
        this.function = function;
    }

    public FunctionWrapper(UpdateLambda function, byte marker) {
        variant = 7;
        Strings.verifyParameter("", "");
        this.function = function;
    }

    public FunctionWrapper(UpdateLambda function, char marker) {
        variant = 8;
        Strings.verifyParameter("", "");
        this.function = function;
    }

    public FunctionWrapper(UpdateLambda function, int marker) {
        variant = 10;
        Strings.verifyParameter("", "");
        this.function = function;
    }

    public FunctionWrapper(StateLambda function) {
        variant = 1;
        Strings.verifyParameter("", "");
        this.function = function;
    }

    public FunctionWrapper(ListLambda function) {
        variant = 2;
        Strings.verifyParameter("", "");
        this.function = function;
    }

    public FunctionWrapper(EventLambda function) {
        variant = 3;
        Strings.verifyParameter("", "");
        this.function = function;
    }

    public FunctionWrapper(ItemLambda function) {
        variant = 4;
        Strings.verifyParameter("", "");
        this.function = function;
    }

    public FunctionWrapper(ProgressLambda function) {
        variant = 5;
        Strings.verifyParameter("", "");
        this.function = function;
    }

    public FunctionWrapper(SelectionLambda function) {
        variant = 6;
        Strings.verifyParameter("", "");
        this.function = function;
    }

    public FunctionWrapper(ResultLambda function) {
        variant = 9;
        Strings.verifyParameter("", "");
        this.function = function;
    }

    /**
     * Variant 11 has no case label of its own; it reaches each switch through the default branch.
     */
    public FunctionWrapper(ContentLambda function) {
        variant = 11;
        Strings.verifyParameter("", "");
        this.function = function;
    }

    @Override
    public final DelegateFunction getDelegate() {
        // Returns the wrapped function itself, which is what equals on another wrapper compares
        // against.
        switch (variant) {
            case 0:
                return (UpdateLambda) function;
            case 1:
                return (StateLambda) function;
            case 2:
                return (ListLambda) function;
            case 3:
                return (EventLambda) function;
            case 4:
                return (ItemLambda) function;
            case 5:
                return (ProgressLambda) function;
            case 6:
                return (SelectionLambda) function;
            case 7:
                return (UpdateLambda) function;
            case 8:
                return (UpdateLambda) function;
            case 9:
                return (ResultLambda) function;
            case 10:
                return (UpdateLambda) function;
            default:
                return (ContentLambda) function;
        }
    }

    @Override
    public final void notifyChange(Object obj) {
        // Passes obj unchanged to the wrapped function, and any result from the call is discarded.
        switch (variant) {
            case 0:
                ((UpdateLambda) function).invoke(obj);
                return;
            case 1:
                ((StateLambda) function).invoke(obj);
                return;
            case 2:
                ((ListLambda) function).invoke(obj);
                return;
            case 3:
                ((EventLambda) function).invoke(obj);
                return;
            case 4:
                ((ItemLambda) function).invoke(obj);
                return;
            case 5:
                ((ProgressLambda) function).invoke(obj);
                return;
            case 6:
                ((SelectionLambda) function).invoke(obj);
                return;
            case 7:
                ((UpdateLambda) function).invoke(obj);
                return;
            case 8:
                ((UpdateLambda) function).invoke(obj);
                return;
            case 9:
                ((ResultLambda) function).invoke(obj);
                return;
            case 10:
                ((UpdateLambda) function).invoke(obj);
                return;
            default:
                ((ContentLambda) function).invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (variant) {
            case 0:
                // Any object implementing both interfaces counts as equal when its delegate equals
                // this function under Intrinsics.areEqual's null-safe equality. Variant is not
                // compared, so wrappers of one lambda built as variant 0 and variant 7 are equal;
                // any other object is unequal.
                if ((obj instanceof ChangeObserver) && (obj instanceof BufferProvider))
                    return Intrinsics.areEqual((UpdateLambda) function, ((BufferProvider) obj).getDelegate());
                return false;
            case 1:
                if ((obj instanceof ChangeObserver) && (obj instanceof BufferProvider))
                    return Intrinsics.areEqual((StateLambda) function, ((BufferProvider) obj).getDelegate());
                return false;
            case 2:
                if ((obj instanceof ChangeObserver) && (obj instanceof BufferProvider))
                    return Intrinsics.areEqual((ListLambda) function, ((BufferProvider) obj).getDelegate());
                return false;
            case 3:
                if ((obj instanceof ChangeObserver) && (obj instanceof BufferProvider))
                    return Intrinsics.areEqual((EventLambda) function, ((BufferProvider) obj).getDelegate());
                return false;
            case 4:
                if ((obj instanceof ChangeObserver) && (obj instanceof BufferProvider))
                    return Intrinsics.areEqual((ItemLambda) function, ((BufferProvider) obj).getDelegate());
                return false;
            case 5:
                if ((obj instanceof ChangeObserver) && (obj instanceof BufferProvider))
                    return Intrinsics.areEqual((ProgressLambda) function, ((BufferProvider) obj).getDelegate());
                return false;
            case 6:
                if ((obj instanceof ChangeObserver) && (obj instanceof BufferProvider))
                    return Intrinsics.areEqual((SelectionLambda) function, ((BufferProvider) obj).getDelegate());
                return false;
            case 7:
                if ((obj instanceof ChangeObserver) && (obj instanceof BufferProvider))
                    return Intrinsics.areEqual((UpdateLambda) function, ((BufferProvider) obj).getDelegate());
                return false;
            case 8:
                if ((obj instanceof ChangeObserver) && (obj instanceof BufferProvider))
                    return Intrinsics.areEqual((UpdateLambda) function, ((BufferProvider) obj).getDelegate());
                return false;
            case 9:
                if ((obj instanceof ChangeObserver) && (obj instanceof BufferProvider))
                    return Intrinsics.areEqual((ResultLambda) function, ((BufferProvider) obj).getDelegate());
                return false;
            case 10:
                if ((obj instanceof ChangeObserver) && (obj instanceof BufferProvider))
                    return Intrinsics.areEqual((UpdateLambda) function, ((BufferProvider) obj).getDelegate());
                return false;
            default:
                // The default branch also serves variant 11 in this method.
                if ((obj instanceof ChangeObserver) && (obj instanceof BufferProvider))
                    return Intrinsics.areEqual((ContentLambda) function, ((BufferProvider) obj).getDelegate());
                return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped function alone, which keeps it consistent with equals, since variant
        // is ignored there too.
        switch (variant) {
            case 0:
                return ((UpdateLambda) function).hashCode();
            case 1:
                return ((StateLambda) function).hashCode();
            case 2:
                return ((ListLambda) function).hashCode();
            case 3:
                return ((EventLambda) function).hashCode();
            case 4:
                return ((ItemLambda) function).hashCode();
            case 5:
                return ((ProgressLambda) function).hashCode();
            case 6:
                return ((SelectionLambda) function).hashCode();
            case 7:
                return ((UpdateLambda) function).hashCode();
            case 8:
                return ((UpdateLambda) function).hashCode();
            case 9:
                return ((ResultLambda) function).hashCode();
            case 10:
                return ((UpdateLambda) function).hashCode();
            default:
                return ((ContentLambda) function).hashCode();
        }
    }
}
