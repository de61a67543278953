/*
 * Registers a broadcast receiver, using the three-argument registerReceiver with a flag when
 * zan.zaa() holds and the two-argument form otherwise.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import unnamed.ColorCompat;

public final class zao extends ColorCompat {
    @ResultIgnorabilityUnspecified
    @Deprecated
    @Nullable
    public static Intent zaa(Context context, @Nullable BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (zan.zaa()) {
            // zan.zaa() is checked again here, and while it still holds the flag is 2, which is
            // Context.RECEIVER_EXPORTED.
            return context.registerReceiver(broadcastReceiver, intentFilter, true != zan.zaa() ? 0 : 2);
        } else {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }
}
