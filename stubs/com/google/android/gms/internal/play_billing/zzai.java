// Stand-in for Google Play Billing (com.android.billingclient.api, billing library), not served here.
// It answers UNPAID: no purchase ever succeeds and queries return no purchases.
// This is the library's internal immutable list (com.google.android.gms.internal.play_billing.zzai).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzai<E> extends AbstractList<E> {
    private final List<E> items;

    private zzai(List<E> items) {
        this.items = items;
    }

    /** The empty list. */
    public static <E> zzai<E> zzk() {
        return new zzai<>(new ArrayList<>());
    }

    /** A copy of the given elements. */
    public static <E> zzai<E> zzj(Collection<? extends E> elements) {
        return new zzai<>(new ArrayList<>(elements));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
