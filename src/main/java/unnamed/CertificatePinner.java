/*
 * Pairs a set of pins with an optional certificate chain cleaner. The static DEFAULT is built from
 * an empty list and a null cleaner. check returns without effect when the pin set has no elements
 * and otherwise throws the exception that ExceptionFactory builds from the pin iterator. equals
 * and hashCode both use the two fields, so instances with equal pins and cleaners are
 * interchangeable as keys.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import okhttp3.internal.tls.CertificateChainCleaner;

public final class
CertificatePinner {
    public static final CertificatePinner DEFAULT;
    public final Set pins;
    public final CertificateChainCleaner certificateChainCleaner;

    static {
        ArrayList<Object> arrayList = new ArrayList<Object>();
        Set set = ListHelper.toSet(arrayList);
        CertificateChainCleaner cleaner = null;
        DEFAULT = new CertificatePinner(set, cleaner);
    }

    public CertificatePinner(Set set, CertificateChainCleaner cleaner) {
        this.pins = set;
        this.certificateChainCleaner = cleaner;
    }

    public final void check(String hostname, Function0 function0) {
        Iterator iterator = this.pins.iterator();
        // An empty pin set ends the check here; the hostname and function0 are not consulted.
        if(!iterator.hasNext())
            return;
        throw ExceptionFactory.create(iterator);
    }

    @Override
    public final boolean equals(Object object) {
        if(object instanceof CertificatePinner) {
            CertificatePinner other = (CertificatePinner)object;
            // Intrinsics.areEqual treats two nulls as equal, so a null cleaner on both sides
            // matches.
            return Intrinsics.areEqual(other.pins, this.pins) && Intrinsics.areEqual(other.certificateChainCleaner, this.certificateChainCleaner);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n = this.pins.hashCode();
        int n2 = n;
        // For pins hashing to 0 and a null cleaner: (0 + 1517) * 41 + 0 = 62197.
        n2 = n2 + 1517;
        n2 *= 41;
        CertificateChainCleaner cleaner = this.certificateChainCleaner;
        return n2 += cleaner != null ? cleaner.hashCode() : 0;
    }
}
