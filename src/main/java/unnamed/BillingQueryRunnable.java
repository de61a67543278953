package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.play_billing.zzb;
// Play Billing library internals, used only by the commented-out library kind below
/*
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgd;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;
import com.google.android.gms.internal.play_billing.zzgz;
import com.google.android.gms.internal.play_billing.zzhb;
*/

import java.util.ArrayList;

public final class BillingQueryRunnable implements Runnable {
    public final int mode;
    public final ApiResponse owner;

    public BillingQueryRunnable(ApiResponse owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        /* locals of the commented-out library kind below
        zzga failurePayload = null;
        zzge successPayload = null;
        */
        ApiResponse owner = this.owner;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");

                ArrayList list = new ArrayList<>();
                Object client = owner.mBillingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                    throw null;
                }

                // the purchases query of the type "subs" goes to the Play Billing client (the library's client and
                // its query builder, not served here: see stubs/com/android/billingclient), which reports no
                // purchases: the owner hears an empty list
                /*
                Easing params = new Easing(5);
                params.spec = "subs";
                client.b(params.build(), new SkuDetailsListener(owner, list, 0));
                */
                if (owner.owner instanceof Listener6) {
                    ((Listener6) owner.owner).onPurchasesResult(0, list);
                }
                return;
            }

            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (default kind: Play Billing client isFeatureSupported with its logging payloads)
            /*
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");

                Rf client = (Rf) owner.mBillingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                    throw null;
                }

                AdEvent result;
                if (!client.d()) {
                    result = BillingResults.notReady;
                    if (result.responseCode != 0) {
                        client.i(BillingLogger.createFailurePayload(2, 5, result));
                    } else {
                        client.j(BillingLogger.createSuccessPayload(5));
                    }
                } else {
                    AdEvent ok = BillingResults.ok;
                    if (client.i) {
                        result = BillingResults.subsOk;
                    } else {
                        result = BillingResults.subsUnsupported;
                    }

                    if (result.responseCode != 0) {
                        int flag = BillingLogger.flag;
                        try {
                            zzfz builder = zzga.zzy();
                            zzgg resultBuilder = zzgk.zzy();
                            resultBuilder.zzn(result.responseCode);
                            resultBuilder.zzm(result.debugMessage);
                            resultBuilder.zzo(9);
                            builder.zzl(resultBuilder);
                            builder.zzn(5);
                            zzgz typeBuilder = zzhb.zzy();
                            typeBuilder.zzl(2);
                            builder.zzm((zzhb) typeBuilder.zzf());
                            failurePayload = (zzga) builder.zzf();
                        } catch (Exception e) {
                            zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                        }
                        client.i(failurePayload);
                    } else {
                        int flag = BillingLogger.flag;
                        try {
                            zzgd builder = zzge.zzy();
                            builder.zzm(5);
                            zzgz typeBuilder = zzhb.zzy();
                            typeBuilder.zzl(2);
                            builder.zzl((zzhb) typeBuilder.zzf());
                            successPayload = (zzge) builder.zzf();
                        } catch (Exception e) {
                            zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                        }
                        client.j(successPayload);
                    }
                }

                CommonUtils2.logBillingResult(result);
                return;
            }
            */
        }

    }
}
