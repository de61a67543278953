package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Reference to a delegated property of a screen (its view binding), as the Kotlin compiler makes it for
 * `by viewBinding(...)`: the delegate gets it with getValue(thisRef, property).
 */
public final class KTypeReference extends PropertyReference1Impl implements ConfigMarker {
    public KTypeReference(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
