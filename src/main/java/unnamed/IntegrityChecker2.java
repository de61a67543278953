/*
 * Wraps the Play Integrity client: it prepares and caches a token provider, requests integrity
 * tokens for a nonce, and offers a remediation dialog after a failure. requestIntegrityToken first
 * runs prepareIntegrityManager and then asks the provider for a token. Failures are logged as
 * analytics events, and the last IntegrityException is kept in integrityError for
 * showIntegrityDialog to read. The provider is cached in integrityManager under LOCK and cleared
 * when a token request fails, so the next call prepares again. checkIntegrity only warms the cache
 * when the feature flag allows it.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class IntegrityChecker2 {
    public static final IntegrityChecker2 INSTANCE;
    /**
     * Cached provider; volatile so the unlocked fast-path read in prepareIntegrityManager sees
     * writes made under LOCK.
     */
    public static volatile IntegrityTokenProvider integrityManager;
    public static final Object LOCK;
    /**
     * Last IntegrityException from preparing or requesting a token; it is cleared after a
     * successful prepare and read by showIntegrityDialog.
     */
    public static IntegrityException integrityError;
    public static final Lazy integrityManagerLazy;
    public static final String TAG;
    /**
     * Set back to false by showIntegrityDialog when no error is recorded.
     */
    public static final AtomicBoolean isRequesting;

    /**
     * With no recorded error it only resets isRequesting. Otherwise it shows the dialog at most
     * once per error: the dialogShown flag is checked and then set under the error's own lock, and
     * later calls get an already-completed task with result 0.
     */
    public static final void showIntegrityDialog(IntegrityChecker2 checker, Activity activity) {
        IntegrityException lastClientError = integrityError;
        if (lastClientError != null) {
            IntegrityServiceClient client = ((StandardSession) integrityManagerLazy.getValue()).manager;

            boolean canDisplayDialog;
            synchronized (lastClientError.lock) {
                canDisplayDialog = !lastClientError.dialogShown && lastClientError.dialogAvailable;
            }

            Task<Integer> task;
            if (!canDisplayDialog) {
                task = Tasks.forResult(0);
            } else {
                synchronized (lastClientError.lock) {
                    lastClientError.dialogShown = true;
                }

                Object[] args = new Object[1];
                Bundle requestExtras = new Bundle();
                // The request bundle for the dialog service carries dialog type 5, the package
                // name, the client library version and the error code to remediate.
                requestExtras.putInt("dialog.intent.type", 5);
                requestExtras.putString("package.name", client.packageName);
                requestExtras.putInt("playcore.integrity.version.major", 1);
                requestExtras.putInt("playcore.integrity.version.minor", 6);
                requestExtras.putInt("playcore.integrity.version.patch", 0);
                int errorCode = lastClientError.getErrorCode();
                requestExtras.putInt("error.to.remediate", errorCode);
                int dialogIntentType = requestExtras.getInt("dialog.intent.type");

                args[0] = dialogIntentType;
                client.logger.log("requestAndShowDialog(%s)", args);
                TaskCompletionSource<Integer> taskCompletionSource = new TaskCompletionSource<>();
                ShowDialogRequest dialogRequest = new ShowDialogRequest(client, taskCompletionSource, requestExtras, activity, taskCompletionSource, dialogIntentType);
                IntegrityServiceConnection dialogHelper = client.dialogHelper;

                ServiceRequestRunnable requestRunnable = new ServiceRequestRunnable(dialogHelper, taskCompletionSource, taskCompletionSource, dialogRequest);
                // The request is posted to the dialog helper's handler, and the returned task
                // completes through the shared TaskCompletionSource.
                dialogHelper.getHandler().post(requestRunnable);
                task = taskCompletionSource.getTask();
            }

            Intrinsics.checkNotNullExpressionValue(task, "showDialog(...)");
            // Success and failure listeners are attached to both the immediate task and the
            // service-backed one.
            task.addOnSuccessListener(new TaskSuccessListener(new IndexedFunction(4), 1))
                    .addOnFailureListener(new TaskFailureListener(1));
        } else {
            isRequesting.set(false);
        }
    }

    /**
     * Returns true outright unless the integer resource equals 1; in that case a stored preference
     * decides, defaulting to false when absent.
     */
    public static boolean isIntegrityEnabled() {
        Context context = TransitionUtils.getAppContext();

        int integrityResId = context.getResources().getInteger(R.integer.e);
        if (integrityResId != 1) {
            return true;
        }

        SharedPreferences preferences = AppPrefs.getPreferences(context);
        return preferences.getBoolean(Strings.get("", ""), false);
    }

    /**
     * Suspends while the provider is prepared. Label 0 is a fresh call, and label 1 resumes after
     * awaitTask with the task's result in cont.result. A set sign bit on the label marks a resumed
     * call, so the same continuation is reused once the bit is removed; otherwise a new one wraps
     * the caller's.
     */
    public final Object prepareIntegrityManager(boolean logErrors, Continuation continuation) {
        PrepareIntegrityManagerContinuation cont;
        if (continuation instanceof PrepareIntegrityManagerContinuation) {
            cont = (PrepareIntegrityManagerContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
                cont.label -= Integer.MIN_VALUE;
            } else {
                cont = new PrepareIntegrityManagerContinuation(this, continuation);
            }
        } else {
            cont = new PrepareIntegrityManagerContinuation(this, continuation);
        }
        Object obj = cont.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        int label = cont.label;
        if (label == 0) {
            ResultUtils.throwOnFailure(obj);
        } else if (label == 1) {
            logErrors = cont.logErrors;
        } else {
            throw new IllegalStateException(Strings.get("", ""));
        }

        try {
            if (label == 0) {
                // Double-checked read: the volatile fast path first, then again under LOCK in case
                // another caller stored a provider in the meantime.
                IntegrityTokenProvider cached = integrityManager;
                if (cached != null) {
                    return cached;
                }
                synchronized (LOCK) {
                    IntegrityTokenProvider local = integrityManager;
                    if (local != null) {
                        return local;
                    }
                }

                // Required-property check of the prepare request; both flags are always set
                byte setFlags = (byte) ((byte) 2 | (byte) 1);
                if (setFlags != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((setFlags & 1) == 0) {
                        sb.append(" cloudProjectNumber");
                    }
                    if ((2 & setFlags) == 0) {
                        sb.append(" webViewRequestMode");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }
                PrepareTokenRequest prepareRequest = new PrepareTokenRequest();
                Task prepareTask = ((StandardSession) IntegrityChecker2.integrityManagerLazy.getValue()).prepareIntegrityToken(prepareRequest);
                Intrinsics.checkNotNullExpressionValue(prepareTask, "prepareIntegrityToken(...)");
                // logErrors is saved in the continuation because locals do not survive the
                // suspension.
                cont.logErrors = logErrors;
                cont.label = 1;
                obj = CacheDirProvider.awaitTask(prepareTask, cont);
                // COROUTINE_SUSPENDED means the task is still running; the method is re-entered
                // with label 1 when it finishes.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                ResultUtils.throwOnFailure(obj);
            }

            IntegrityTokenProvider provider = (IntegrityTokenProvider) obj;
            // The provider is stored under LOCK so the double-checked read sees a complete
            // assignment; the analytics event is logged only for a non-null provider.
            synchronized (IntegrityChecker2.LOCK) {
                if (provider != null) {
                    ViewUtils2.logEvent(AnalyticsEvent2.IntegrityCheck, Strings.get("", ""));
                }
                IntegrityChecker2.integrityManager = provider;
            }
            Intrinsics.checkNotNull(provider);
            return provider;
        } catch (Exception ex) {
            // An IntegrityException contributes its numeric error code to the event text, while
            // other exceptions use a fixed string; the exception is rethrown either way.
            String str = ex instanceof IntegrityException ? String.valueOf(((IntegrityException) ex).getErrorCode()) : Strings.get("", "");
            if (logErrors) {
                ViewUtils2.logEvent(AnalyticsEvent2.IntegrityCheck, Strings.get("", "") + str);
            }
            throw ex;
        }
    }

    /**
     * Returns the token string, or null on any failure. Label 0 starts and prepares the provider,
     * label 1 resumes after preparing, and label 2 resumes after the token task.
     */
    public final Object requestIntegrityToken(String nonce, Continuation continuation) {
        RequestIntegrityTokenContinuation cont;

        if (continuation instanceof RequestIntegrityTokenContinuation) {
            cont = (RequestIntegrityTokenContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
                cont.label -= Integer.MIN_VALUE;
            } else {
                cont = new RequestIntegrityTokenContinuation(this, continuation);
            }
        } else {
            cont = new RequestIntegrityTokenContinuation(this, continuation);
        }

        Object obj = cont.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        int label = cont.label;
        if (label == 0) {
            ResultUtils.throwOnFailure(obj);
        } else if (label == 1) {
            // The nonce is restored from the continuation, since it was saved there before the
            // prepare suspension.
            nonce = cont.nonce;
        } else if (label != 2) {
            throw new IllegalStateException(Strings.get("", ""));
        }

        Throwable throwable;
        tokenRequest:
        {
            if (label != 2) {
                IntegrityTokenProvider provider;
                try {
                    if (label == 0) {
                        cont.nonce = nonce;
                        cont.label = 1;
                        // Passing true makes prepare failures get logged as analytics events.
                        obj = prepareIntegrityManager(true, cont);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else {
                        ResultUtils.throwOnFailure(obj);
                    }
                    provider = (IntegrityTokenProvider) obj;
                } catch (Exception ex) {
                    Logger2.error(TAG, Strings.get("", ""), ex);
                    if (ex instanceof IntegrityException) {
                        integrityError = (IntegrityException) ex;
                    }
                    return null;
                }

                // A usable provider clears the previous error, so a stale dialog is not offered.
                integrityError = null;
                try {
                    VerdictOptOut verdictOptOut = VerdictOptOut.OPT_OUT;
                    if (verdictOptOut == null) {
                        throw new NullPointerException("Null verdictOptOut");
                    }
                    // The token request carries the nonce together with VerdictOptOut.OPT_OUT.
                    Task tokenTask = provider.request(new TokenRequest(nonce, verdictOptOut));
                    Intrinsics.checkNotNullExpressionValue(tokenTask, "request(...)");
                    // The nonce is not needed after this point, so it is dropped from the
                    // continuation before suspending.
                    cont.nonce = null;
                    cont.label = 2;
                    obj = CacheDirProvider.awaitTask(tokenTask, cont);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Throwable th) {
                    throwable = th;
                    // The labeled break jumps to the shared failure handling after the block.
                    break tokenRequest;
                }
            } else {
                try {
                    ResultUtils.throwOnFailure(obj);
                } catch (Throwable th) {
                    throwable = th;
                    break tokenRequest;
                }
            }

            try {
                IntegrityToken tokenResult = (IntegrityToken) obj;
                String token = tokenResult.token;
                ViewUtils2.logEvent(AnalyticsEvent2.IntegrityCheck, Strings.get("", ""));
                return token;
            } catch (Throwable th) {
                throwable = th;
            }
        }

        // This handles failure of the token request itself: it logs, records an event with the
        // error code or a fixed string, and keeps an IntegrityException for the dialog. It also
        // drops the cached provider so the next request prepares a new one.
        Logger2.error(TAG, Strings.get("", ""), throwable);
        boolean isIntegrityException = throwable instanceof IntegrityException;
        String errorCodeOrLiteral;
        if (isIntegrityException) {
            int errorCode = ((IntegrityException) throwable).getErrorCode();
            errorCodeOrLiteral = String.valueOf(errorCode);
        } else {
            errorCodeOrLiteral = Strings.get("", "");
        }

        ViewUtils2.logEvent(
                AnalyticsEvent2.IntegrityCheck,
                Strings.get("", "") + errorCodeOrLiteral
        );

        if (isIntegrityException) {
            Logger2.error(TAG, Strings.get("", ""), throwable);
            integrityError = (IntegrityException) throwable;
        }
        IntegrityChecker2.integrityManager = null;
        return null;
    }

    /**
     * Warms the provider cache when isIntegrityEnabled allows it. Prepare errors are not logged as
     * events, and any failure is passed to logFailure and swallowed, so the method completes with
     * Unit unless it suspends.
     */
    public final Object checkIntegrity(Continuation continuation) {
        CheckIntegrityContinuation cont;
        if (continuation instanceof CheckIntegrityContinuation) {
            cont = (CheckIntegrityContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
                cont.label -= Integer.MIN_VALUE;
            } else {
                cont = new CheckIntegrityContinuation(this, continuation);
            }
        } else {
            cont = new CheckIntegrityContinuation(this, continuation);
        }
        Object obj = cont.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        switch (cont.label) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                if (!isIntegrityEnabled()) {
                    return unit;
                }
                try {
                    cont.label = 1;
                    obj = prepareIntegrityManager(false, cont);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Throwable th) {
                    ResultUtils.logFailure(th);
                    return unit;
                }
                break;
            case 1:
                try {
                    ResultUtils.throwOnFailure(obj);
                } catch (Throwable th) {
                    ResultUtils.logFailure(th);
                    return unit;
                }
                break;
            default:
                throw new IllegalStateException(Strings.get("", ""));
        }
        try {
            IntegrityTokenProvider preparedManager = (IntegrityTokenProvider) obj;
            return unit;
        } catch (Throwable th) {
            ResultUtils.logFailure(th);
            return unit;
        }
    }

    static {
        // The static fields are set here before any method can run; the session itself is created
        // lazily on the first use of integrityManagerLazy.
        TAG = Strings.get("", "");
        INSTANCE = new IntegrityChecker2();
        LOCK = new Object();
        integrityManagerLazy = ViewUtils2.lazy(new IndexedSupplier(22));
        isRequesting = new AtomicBoolean(false);
    }
}
