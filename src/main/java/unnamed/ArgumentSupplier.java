/*
 * Reads a value from the owning fragment's arguments bundle, picked by kind. Kinds 0 and 1 read a
 * string, and every other kind reads a boolean. Each call rereads the bundle, so arguments set
 * after construction are seen.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

public final class ArgumentSupplier implements ValueProvider {
    public final int kind;
    public final ArgumentsHolder owner;

    public ArgumentSupplier(ArgumentsHolder argumentsHolder, int i) {
        this.kind = i;
        this.owner = argumentsHolder;
    }

    @Override // unnamed.ValueProvider
    public final Object invoke() {
        // The owner is assignable to Fragment, so the bundle comes from the fragment itself.
        Fragment fragment = this.owner;
        switch (this.kind) {
            case 0:
                BaseBundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString(Strings.get("", ""));
                }
                // With no bundle the string kinds yield null, and a bundle without the key also
                // yields null from getString.
                return null;
            case 1:
                BaseBundle arguments2 = fragment.getArguments();
                if (arguments2 != null) {
                    return arguments2.getString(Strings.get("", ""));
                }
                return null;
            default:
                BaseBundle arguments3 = fragment.getArguments();
                if (arguments3 != null) {
                    return Boolean.valueOf(arguments3.getBoolean(Strings.get("", "")));
                }
                // The boolean kind gives FALSE both when the bundle is absent and, through
                // getBoolean's default, when the key is missing.
                return Boolean.FALSE;
        }
    }
}
