/*
 * Routes ad callbacks to one screen, picked by type: 0 is an AdUnlockFragment, 1 a
 * RewardUnlockFragment, 2 a BackActivity, 4 an ImageGalleryActivity, 5 a LoadingFragment and 6 a
 * ModeDialogFragment. Each branch casts obj to its class. On load, types 0, 1, 5 and 6 show the ad
 * through LifecycleDelegate and flag the screen. On failure or close, types 0, 1 and 5 post a
 * message to the screen's handler, and type 6 resets its view. Type 2 finishes the BackActivity,
 * deferring the finish when it resumed under 500 ms ago. Other types ignore every callback.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Job;
import androidx.lifecycle.Lifecycle;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import photoeditor.ai.photo.editor.photoeditorpro.activity.BackActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageGalleryActivity;

public final class LoggerDelegate extends AdCallback {
    /**
     * Picks the switch branch in every callback and so fixes the class obj must have.
     */
    public final int type;
    public final Object obj;

    public LoggerDelegate(Object obj, int type) {
        this.type = type;
        this.obj = obj;
    }

    @Override // unnamed.AdCallback
    public final void onAdLoaded(Context context) {
        Object obj = this.obj;
        switch (this.type) {
            case 0: {
                Logger2.log(Strings.get("", ""), Strings.get("", ""));
                LifecycleDelegate adSlot = LifecycleDelegate.INSTANCE;
                AdUnlockFragment adUnlockFragment = (AdUnlockFragment) obj;
                HostActivity mActivity = adUnlockFragment.listener;
                // Fails with NullPointerException when the fragment's listener is null, before any
                // attempt to show the ad.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mActivity, "mActivity");
                adSlot.show(mActivity);
                // Set only after show has returned. onAdClosed clears it again.
                adUnlockFragment.setAdShown(true);
                return;
            }
            case 1: {
                Logger2.log(Strings.get("", ""), Strings.get("", ""));
                LifecycleDelegate adSlot2 = LifecycleDelegate.INSTANCE;
                RewardUnlockFragment rewardUnlockFragment = (RewardUnlockFragment) obj;
                HostActivity mActivity = rewardUnlockFragment.listener;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mActivity, "mActivity");
                adSlot2.show(mActivity);
                // The reward flow also publishes an AdShownEvent through EventChannelHolder before
                // marking the fragment as awaiting the unlock.
                EventChannelHolder.offerEvent(new AdShownEvent(AdEventType.SHOWN));
                rewardUnlockFragment.setAwaitingUnlock(true);
                return;
            }
            case 2: {
                BackActivity backActivity = (BackActivity) obj;
                Job job = backActivity.loadJob;
                if (job != null) {
                    // Stops the pending load job now that a load result has arrived.
                    job.cancel(null);
                }
                // Logs the load time in seconds, so 2,500 ms since loadStartTime gives 2.5f.
                BackActivity.logLoadTime((System.currentTimeMillis() - backActivity.loadStartTime) / 1000.0f);
                // The ad is shown only on a screen that is not finishing and is at least RESUMED.
                // Otherwise nothing more happens here and the activity stays open.
                if (!backActivity.isFinishing()
                        && backActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    long currentTimeMillis = System.currentTimeMillis() - backActivity.resumeTime;
                    // Measured from resumeTime. Resuming at 10,000 ms and loading at 10,300 gives
                    // 300, which is under 500, so FinishAfterShowTask gets 300 in the lifecycle
                    // scope. Loading at 10,600 instead shows the ad and finishes at once.
                    if (currentTimeMillis < 500) {
                        Strings.launch(LifecycleOwnerKt.getLifecycleScope(backActivity), null, null, new FinishAfterShowTask(currentTimeMillis, backActivity, null), 3);
                    } else {
                        AppLifecycleState.INSTANCE.showAd(backActivity);
                        backActivity.finish();
                    }
                }
                return;
            }
            // a kind that nothing constructs (no caller passes 3; AdHostFragment, the ad host fragment, stands nowhere): kept as it was, not compiled
            /*
            case 3: {
                AdHostFragment adHostFragment = (AdHostFragment) obj;
                if (adHostFragment.isVisible()) {
                    adHostFragment.onAdShown();
                }
                return;
            }
            */
            case 5: {
                Logger2.log(Strings.get("", ""), Strings.get("", ""));
                LoadingFragment loadingFragment = (LoadingFragment) obj;
                // Set before show is called, and cleared again in onAdClosed.
                loadingFragment.adPending = true;
                LifecycleDelegate.INSTANCE.show(loadingFragment.listener);
                return;
            }
            case 6: {
                Logger2.log(Strings.get("", ""), Strings.get("", ""));
                ModeDialogFragment modeDialogFragment = (ModeDialogFragment) obj;
                FragmentActivity activity = modeDialogFragment.getActivity();
                // A detached dialog gets no show call, and adShown keeps its old value.
                if (activity != null) {
                    LifecycleDelegate.INSTANCE.show(activity);
                    modeDialogFragment.adShown = true;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override // unnamed.AdCallback
    public final void onAdFailed(String message) {
        Object obj = this.obj;
        switch (this.type) {
            case 0: {
                // Types 0, 1 and 5 reset LifecycleDelegate's static listener and pending ad before
                // notifying their screen.
                LifecycleDelegate.listener = null;
                LifecycleDelegate.pendingAd = null;
                AdUnlockFragment adUnlockFragment = (AdUnlockFragment) obj;
                Handler handler = adUnlockFragment.getHandler();
                kotlin.jvm.internal.Intrinsics.checkNotNull(handler);
                // Removing any queued message 4 before sending it keeps at most one pending.
                // checkNotNull fails with NullPointerException if the fragment has no handler.
                handler.removeMessages(4);
                Handler handler2 = adUnlockFragment.getHandler();
                kotlin.jvm.internal.Intrinsics.checkNotNull(handler2);
                handler2.sendEmptyMessage(4);
                return;
            }
            case 1: {
                LifecycleDelegate.listener = null;
                LifecycleDelegate.pendingAd = null;
                RewardUnlockFragment rewardUnlockFragment = (RewardUnlockFragment) obj;
                Handler handler3 = rewardUnlockFragment.getHandler();
                kotlin.jvm.internal.Intrinsics.checkNotNull(handler3);
                handler3.removeMessages(4);
                Handler handler4 = rewardUnlockFragment.getHandler();
                kotlin.jvm.internal.Intrinsics.checkNotNull(handler4);
                handler4.sendEmptyMessage(4);
                return;
            }
            case 2: {
                // Type 2 logs the failure under Openads_LoadTime. Unlike a load, it finishes
                // without checking isFinishing or the lifecycle state.
                Analytics2.logEvent(AnalyticsEvent2.Openads_LoadTime, Strings.get("", ""));
                BackActivity backActivity = (BackActivity) obj;
                Job job = backActivity.loadJob;
                if (job != null) {
                    job.cancel(null);
                }
                // Same 500 ms rule as on load, but the deferred path uses FinishAfterFailureTask
                // and no ad is shown here.
                long currentTimeMillis = System.currentTimeMillis() - backActivity.resumeTime;
                if (currentTimeMillis < 500) {
                    Strings.launch(LifecycleOwnerKt.getLifecycleScope(backActivity), null, null, new FinishAfterFailureTask(currentTimeMillis, backActivity, null), 3);
                } else {
                    backActivity.finish();
                }
                return;
            }
            case 5: {
                LifecycleDelegate.listener = null;
                LifecycleDelegate.pendingAd = null;
                LoadingFragment loadingFragment = (LoadingFragment) obj;
                loadingFragment.handler.removeMessages(4);
                loadingFragment.handler.sendEmptyMessage(4);
                return;
            }
            case 6:
                ((ModeDialogFragment) obj).resetView();
                return;
            default:
                return;
        }
    }

    @Override // unnamed.AdCallback
    public final void onAdClosed() {
        Object obj = this.obj;
        switch (this.type) {
            case 0: {
                AdUnlockFragment adUnlockFragment = (AdUnlockFragment) obj;
                // Cleared before the purchase check, so the fragment no longer counts an ad as on
                // screen.
                adUnlockFragment.setAdShown(false);
                // Message 3 is posted only when the item is not purchased, and it is de-duplicated
                // the same way as message 4.
                if (!adUnlockFragment.isPurchased()) {
                    Handler handler = adUnlockFragment.getHandler();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(handler);
                    handler.removeMessages(3);
                    Handler handler2 = adUnlockFragment.getHandler();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(handler2);
                    handler2.sendEmptyMessage(3);
                }
                return;
            }
            case 1: {
                RewardUnlockFragment rewardUnlockFragment = (RewardUnlockFragment) obj;
                rewardUnlockFragment.setAwaitingUnlock(false);
                // No message 3 is sent when the fragment is set to close on resume.
                if (!rewardUnlockFragment.getShouldCloseOnResume()) {
                    Handler handler3 = rewardUnlockFragment.getHandler();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(handler3);
                    handler3.removeMessages(3);
                    Handler handler4 = rewardUnlockFragment.getHandler();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(handler4);
                    handler4.sendEmptyMessage(3);
                }
                return;
            }
            case 5: {
                LoadingFragment loadingFragment = (LoadingFragment) obj;
                loadingFragment.adPending = false;
                // A requested restart suppresses message 3.
                if (!loadingFragment.restartRequested) {
                    loadingFragment.handler.removeMessages(3);
                    loadingFragment.handler.sendEmptyMessage(3);
                }
                return;
            }
            case 6: {
                ModeDialogFragment modeDialogFragment = (ModeDialogFragment) obj;
                modeDialogFragment.adShown = false;
                // With the reward granted the view is left as it is. Otherwise it gets the same
                // reset a failure triggers.
                if (!modeDialogFragment.rewardGranted) {
                    modeDialogFragment.resetView();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override // unnamed.AdCallback
    public final void onAdShown(boolean z) {
        Object obj = this.obj;
        switch (this.type) {
            // Only type 4 reacts to a shown ad, revealing the gallery's ad container when it
            // exists. Every other type just returns.
            case 4:
                View view = ((ImageGalleryActivity) obj).adContainer;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                return;
            default:
                return;
        }
    }
}
