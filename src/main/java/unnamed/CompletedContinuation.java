/*
 * Holds the immutable outcome of a resumed continuation: the result, an optional cancel handler,
 * an onCancellation callback, an idempotent-resume token and the cause of cancellation. A
 * mask-driven constructor and copy build instances, where set bits drop fields or take them from a
 * source. equals, hashCode and toString cover all five fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

/**
 * Represents a completed continuation with additional bookkeeping information
 * for cancellation.
 *
 */
public final class CompletedContinuation {
   /**
    * A null cause means no cancellation has been recorded for this result.
    */
   public final Throwable cancelCause;
   public final ErrorListener cancelHandler;
   public final TriFunction onCancellation;
   public final Object idempotentResume;
   public final Object result;

   public CompletedContinuation(Object result, ErrorListener cancelHandler, TriFunction onCancellation, Object idempotentResume, Throwable cancelCause) {
      this.result = result;
      this.cancelHandler = cancelHandler;
      this.onCancellation = onCancellation;
      this.idempotentResume = idempotentResume;
      this.cancelCause = cancelCause;
   }

   // bits of mask: 2 drops the handler, 4 the cancellation callback, 16 the cause
   public CompletedContinuation(Object result, ErrorListener cancelHandler, TriFunction onCancellation, CancellationException cancelCause, int mask) {
      // Here idempotentResume is always null. For example, mask 6 sets bits 2 and 4, so both the
      // handler and onCancellation become null while the cause is kept. A mask of 0 keeps all
      // three arguments.
      this(result,
              (mask & 2) != 0 ? null : cancelHandler,
              (mask & 4) != 0 ? null : onCancellation,
              null,
              (mask & 16) != 0 ? null : cancelCause);
   }

   // bits of mask: 2 keeps the source's handler, 16 the source's cause
   public static CompletedContinuation copy(CompletedContinuation source, ErrorListener cancelHandler, CancellationException cancelCause, int mask) {
      // The result, onCancellation and idempotentResume always come from the source. Only the
      // handler and the cause can be replaced. With mask 18, bits 2 and 16 are both set, so both
      // arguments are ignored and the copy equals the source.
      Object result = source.result;
      ErrorListener handler = (mask & 2) != 0 ? source.cancelHandler : cancelHandler;
      TriFunction onCancellation = source.onCancellation;
      Object idempotentResume = source.idempotentResume;
      Throwable cause = (mask & 16) != 0 ? source.cancelCause : cancelCause;
      return new CompletedContinuation(result, handler, onCancellation, idempotentResume, cause);
   }

   public String toString() {
      return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
   }

   public int hashCode() {
      int causeHash = 0;
      Object value = this.result;
      int resultHash;
      if (value != null) {
         resultHash = value.hashCode();
      } else {
         resultHash = 0;
      }

      value = this.cancelHandler;
      int handlerHash;
      if (value != null) {
         handlerHash = value.hashCode();
      } else {
         handlerHash = 0;
      }

      value = this.onCancellation;
      int cancellationHash;
      if (value != null) {
         cancellationHash = value.hashCode();
      } else {
         cancellationHash = 0;
      }

      value = this.idempotentResume;
      int resumeHash;
      if (value != null) {
         resumeHash = value.hashCode();
      } else {
         resumeHash = 0;
      }

      value = this.cancelCause;
      if (value != null) {
         causeHash = value.hashCode();
      }

      // Folds the fields with factor 31 in the order result, handler, onCancellation, resume,
      // cause, with null fields counting as 0. If only result is set and has hash 1, the value is
      // 31^4 = 923521.
      return (((handlerHash + resultHash * 31) * 31 + cancellationHash) * 31 + resumeHash) * 31 + causeHash;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CompletedContinuation) {
            CompletedContinuation continuation = (CompletedContinuation)other;
            // Intrinsics.areEqual is a null-safe equals, so two null fields count as equal.
            if (!Intrinsics.areEqual(this.result, continuation.result) || !Intrinsics.areEqual(this.cancelHandler, continuation.cancelHandler) || !Intrinsics.areEqual(this.onCancellation, continuation.onCancellation) || !Intrinsics.areEqual(this.idempotentResume, continuation.idempotentResume) || !Intrinsics.areEqual(this.cancelCause, continuation.cancelCause)) {
               return false;
            }

            return true;
         }

         return false;
      } else {
         return true;
      }
   }
}
