/*
 * Waits 500 ms and then removes the given FreeTrialFragment through its activity's support
 * fragment manager, written as a suspend-lambda state machine. The first pass through
 * invokeSuspend, with label 0, sets label to 1 and starts the delay. When the delay suspends, the
 * coroutine resumes by calling invokeSuspend again with label 1, and that pass falls through to
 * the removal. invoke builds a fresh copy through create and starts it, so each launch has its own
 * label.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class AddToBackStackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FreeTrialFragment fragment;
    public int label;

    public AddToBackStackCoroutine(FreeTrialFragment _fragment, Continuation _completion) {
        super(2, _completion);
        this.fragment = _fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object suspendResult = suspended;
        int labelValue = this.label;
        if (labelValue == 0) {
            ResultUtils.throwOnFailure(result);
            long delayMs = 500L;
            this.label = 1;
            // Label is set before the call so that a resumption lands in the label 1 branch; if
            // delay finishes without suspending, execution goes straight on to the removal in this
            // same pass.
            if (DelayHelper.delay(delayMs, this) == suspendResult) {
                return suspendResult;
            }
        } else if (labelValue == 1) {
            ResultUtils.throwOnFailure(result);
        } else {
            // Any label other than 0 or 1 means invokeSuspend was entered in a state this machine
            // never sets.
            throw new IllegalStateException(Strings.j("", ""));
        }

        // After the delay, commit the transaction for the fragment right away.
        FreeTrialFragment localFreeTrialFragment = this.fragment;

        // A fragment that no longer has an activity is left alone, and nothing is removed.
        FragmentActivity _activity = localFreeTrialFragment.getActivity();
        if (_activity != null) {
            FragmentManager fragmentManager = _activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction newFragmentTransaction = fragmentManager.beginTransaction();
                newFragmentTransaction.remove(localFreeTrialFragment);
                // Runs the removal synchronously before returning, and this variant does not throw
                // when the activity has already saved its state.
                newFragmentTransaction.commitNowAllowingStateLoss();
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddToBackStackCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AddToBackStackCoroutine(fragment, completion);
    }
}
