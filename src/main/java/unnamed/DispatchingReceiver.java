/*
 * Routes broadcasts to one of several targets, chosen by the `kind` given at construction. Kind 0
 * notifies a `BroadcastListener`, and kind 1 feeds a resolved capability value into a
 * `CapabilitiesTracker`. Kind 2 maps charging, battery or storage actions onto a boolean
 * constraint state. Any other kind hands the work to an executor. The caller must pass a `target`
 * whose type matches `kind`, because each branch casts it without checking.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;

public final class DispatchingReceiver extends BroadcastReceiver {

    /**
     * Receiver of the dispatched event; its expected class depends on `kind`, and a mismatch
     * throws `ClassCastException` in `onReceive`.
     */
    public final Object target;
    public final int kind;

    public DispatchingReceiver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                ((BroadcastListener) this.target).onBroadcastReceived();
                break;
            case 1:
                // The sticky intent delivered at registration is skipped, so the tracker is
                // updated only by broadcasts that arrive later.
                if (!isInitialStickyBroadcast()) {
                    CapabilitiesTracker tracker = (CapabilitiesTracker) this.target;
                    tracker.update(CapabilitiesResolver.resolve(context, intent, tracker.attributes, tracker.device));
                }
                break;
            case 2:
                // Kind 2 requires both arguments; a null context or intent throws before any state
                // change.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                BroadcastConstraintTracker constraintTracker = (BroadcastConstraintTracker) this.target;
                // Tracker type 0 handles charging, 1 handles battery level, and any other value
                // handles storage level.
                switch (constraintTracker.trackerType) {
                    case 0:
                        String action = intent.getAction();
                        if (action != null) {
                            Logger3.get().debug(ChargingStateTracker.TAG, "Received ".concat(action));
                            // Disconnect and discharging set the state to false, while connect and
                            // charging set it to true; any other action only logs.
                            switch (action) {
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    constraintTracker.setState(Boolean.FALSE);
                                    break;
                                case "android.os.action.DISCHARGING":
                                    constraintTracker.setState(Boolean.FALSE);
                                    break;
                                case "android.os.action.CHARGING":
                                    constraintTracker.setState(Boolean.TRUE);
                                    break;
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    constraintTracker.setState(Boolean.TRUE);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case 1:
                        if (intent.getAction() != null) {
                            Logger3.get().debug(BatteryLevelTracker.TAG, "Received " + intent.getAction());
                            String batteryAction = intent.getAction();
                            if (batteryAction != null) {
                                // The hash of the action is compared first and `equals` confirms
                                // the match, so only `BATTERY_LOW` (false) or `BATTERY_OKAY`
                                // (true) changes state.
                                int batteryHash = batteryAction.hashCode();
                                if (batteryHash != -1980154005) {
                                    if (batteryHash == 490310653 && batteryAction.equals("android.intent.action.BATTERY_LOW")) {
                                        constraintTracker.setState(Boolean.FALSE);
                                    }
                                } else if (batteryAction.equals("android.intent.action.BATTERY_OKAY")) {
                                    constraintTracker.setState(Boolean.TRUE);
                                }
                            }
                        }
                        break;
                    default:
                        if (intent.getAction() != null) {
                            Logger3.get().debug(StorageLevelTracker.TAG, "Received " + intent.getAction());
                            String storageAction = intent.getAction();
                            if (storageAction != null) {
                                // Same hash-then-equals check: `DEVICE_STORAGE_OK` sets true,
                                // `DEVICE_STORAGE_LOW` sets false, and other actions leave the
                                // state as it was.
                                int storageHash = storageAction.hashCode();
                                if (storageHash != -1181163412) {
                                    if (storageHash == -730838620 && storageAction.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                        constraintTracker.setState(Boolean.TRUE);
                                    }
                                } else if (storageAction.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                    constraintTracker.setState(Boolean.FALSE);
                                }
                            }
                        }
                        break;
                }
                break;
            default:
                ((Executor) ((ExecutorHolder) this.target).executor).execute(new TaskRunnable2(18, this, context));
                break;
        }
    }

}
