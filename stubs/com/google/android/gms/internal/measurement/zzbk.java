// Stand-in for an internal of Google Analytics for Firebase (com.google.android.gms.internal.measurement.zzbk,
// the commands of its rule interpreter), not served here. The callers only read a command's name.
package com.google.android.gms.internal.measurement;

public enum zzbk {
}
