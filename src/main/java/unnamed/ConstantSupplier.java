/*
 * Zero-argument function whose result depends on the variant number given at construction.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    public final int variant;

    public ConstantSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1, 4 and 5 call DefaultInstances.createDefault, 2 and 3 call createInstance,
        // and any other number, negatives included, yields Boolean.TRUE.
        switch (this.variant) {
            case 0:
                return DefaultInstances.createDefault();
            case 1:
                return DefaultInstances.createDefault();
            case 2:
                return DefaultInstances.createInstance();
            case 3:
                return DefaultInstances.createInstance();
            case 4:
                return DefaultInstances.createDefault();
            case 5:
                return DefaultInstances.createDefault();
            default:
                return Boolean.TRUE;
        }
    }
}
